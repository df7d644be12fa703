/*
 * Hides the soft keyboard attached to the given view's window; any exception, such as from a null
 * view or context, is printed and swallowed.
 */
package com.developer.digital_parking.util;

import android.content.Context;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

public class SystemKeyboard {


    public static void closeKeyboard(ViewGroup view, Context context) {

        try {
            InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
