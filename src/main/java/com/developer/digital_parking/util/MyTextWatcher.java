/*
 * Leaves only onTextChanged abstract by giving the other two TextWatcher callbacks empty defaults,
 * so a lambda can serve as the watcher.
 */
package com.developer.digital_parking.util;

import android.text.Editable;
import android.text.TextWatcher;

public interface MyTextWatcher extends TextWatcher {

    @Override
    void onTextChanged(CharSequence s, int start, int before, int count);

    @Override
    default void afterTextChanged(Editable s) {

    }

    @Override
    default void beforeTextChanged(CharSequence s, int start, int count,
                                   int after) {

    }
}
