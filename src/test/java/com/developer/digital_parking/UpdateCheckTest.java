package com.developer.digital_parking;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.developer.digital_parking.ui.activity.PlayUpdateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The update check from home's drawer runs through Play's in-app update library. With no
 * Play Store on the device the library answers InstallException ERROR_PLAY_STORE_NOT_FOUND (-9),
 * which the screen shows as a failed check with the store button.
 */
@RunWith(AppTestRunner.class)
public class UpdateCheckTest {
    @Test
    public void updateCheckShowsTheLibrarysAnswer() throws Exception {
        Backend.fresh();
        Activity home = AppDriver.logIn();
        AppDriver.tap(home, R.id.nav_version);
        PlayUpdateActivity update = AppDriver.start(AppDriver.nextStarted(home, 5000));
        TextView status = update.findViewById(R.id.update_status);
        String checking = update.getString(R.string.update_checking);
        AppDriver.waitFor(() -> !checking.contentEquals(status.getText()), 10000, "the library's answer");
        assertEquals(update.getString(R.string.update_failed), status.getText().toString());
        assertEquals(View.VISIBLE, update.findViewById(R.id.update_store).getVisibility());
    }
}
