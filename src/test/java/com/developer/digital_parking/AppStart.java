package com.developer.digital_parking;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The app's start (README): the backend stand-in, the launcher activity from the manifest, then
 * the screen it opens, whose visible texts and fields are printed. Run with -Dtest=AppStart.
 */
@RunWith(AppTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Backend.get();
        Activity launch = AppDriver.launch();
        Activity next = AppDriver.start(AppDriver.nextStarted(launch, 5000));
        System.out.println("== " + next.getClass().getName());
        print(next.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof EditText) {
            EditText field = (EditText) view;
            System.out.println(indent + "[field] " + field.getText() + " (hint: " + field.getHint() + ")");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + " ");
        }
    }
}
