/*
 * A text field that adds nothing to AppCompatEditText. The three constructors only pass their
 * arguments up, covering creation from code, from layout inflation and with a default style
 * attribute.
 */
package com.developer.digital_parking.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The app's text field, declared in layouts as com.developer.digital_parking.util.MyEditText.
 */
public class MyEditText extends AppCompatEditText {

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
