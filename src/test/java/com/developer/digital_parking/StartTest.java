/*
 * Launches the app as the launcher does, with no user stored, and checks that the first activity
 * it starts within 5000 ms is LoginActivity.
 */
package com.developer.digital_parking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.developer.digital_parking.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The app's start, as the launcher starts it. */
@RunWith(AppTestRunner.class)
public class StartTest {
    @Test
    public void launcherOpensLoginWhenNoUserIsStored() throws Exception {
        Activity launch = AppDriver.launch();
        Intent next = AppDriver.nextStarted(launch, 5000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
