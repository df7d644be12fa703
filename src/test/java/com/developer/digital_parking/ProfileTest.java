/*
 * Tests the profile screen opened from home: the default vehicle chooser and an edited profile
 * that is stored. Each test logs in afresh, and openProfile taps the home card and starts whatever
 * screen that tap launched. Choosing the first vehicle type updates the label and PrefManager's
 * saved list. A JPEG is written to a temp file and its path is placed in the imagepicker.image
 * system property. The edit screen then gets a new name, city and picture, and the test waits for
 * the screen to finish. Reopening the profile must show the new name, and PrefManager's user must
 * hold the new city and a stored picture name.
 */
package com.developer.digital_parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.developer.digital_parking.ui.activity.EditProfileActivity;
import com.developer.digital_parking.ui.activity.UserProfileActivity;
import com.developer.digital_parking.util.PrefManager;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/** The profile from home, its default vehicle types, and an edit the backend stores. */
@RunWith(AppTestRunner.class)
public class ProfileTest {
    private Activity home;

    @Before
    public void logIn() throws Exception {
        Backend.fresh();
        home = AppDriver.logIn();
    }

    @After
    public void noPickedImage() {
        // The picked-image path lives in a JVM-wide system property, so it is cleared after each
        // test; otherwise a later test would get this test's picture.
        System.clearProperty("imagepicker.image");
    }

    private UserProfileActivity openProfile() throws Exception {
        AppDriver.tap(home, R.id.dashboard_profile);
        return AppDriver.start(AppDriver.nextStarted(home, 5000));
    }

    @Test
    public void defaultVehicleAndEditedProfileAreKept() throws Exception {
        UserProfileActivity profile = openProfile();
        AppDriver.tap(profile, R.id.tv_default_vehicle);
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the first entry of the multi-choice list and confirms with OK, so exactly one type
        // is chosen; that is why the label reads 1 and the saved list has size 1.
        choose.getListView().performItemClick(null, 0, 0);
        choose.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Closing the dialog and saving are not immediate, so the test waits up to 2 seconds
        // before reading the label.
        AppDriver.waitFor(() -> !choose.isShowing(), 2000, "the chooser to close");
        assertEquals("1 Vehicles Selected", ((TextView) profile.findViewById(R.id.tv_default_vehicle)).getText().toString());
        assertEquals(1, PrefManager.getDefaultVehicles().size());

        // Makes a real 40 by 40 JPEG on disk, so the picture the edit screen picks is a readable
        // image file rather than an empty path.
        File photo = File.createTempFile("profile", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        System.setProperty("imagepicker.image", photo.getPath());
        AppDriver.tap(profile, R.id.ivEdit);
        EditProfileActivity edit = AppDriver.start(AppDriver.nextStarted(profile, 5000));
        AppDriver.tap(edit, R.id.ivEdit);
        AppDriver.type(edit, R.id.etName, "Asha Rao");
        AppDriver.type(edit, R.id.etCity, "Nashik");
        AppDriver.tap(edit, R.id.buttonRegister);
        // Saving goes to the backend and ends by finishing the edit screen, so isFinishing is
        // polled for up to 10 seconds as the sign that the save completed.
        AppDriver.waitFor(edit::isFinishing, 10000, "the edit to be saved");

        // A new profile screen is opened from home, so the name shown comes from what was stored,
        // not from the screen that was edited.
        UserProfileActivity again = openProfile();
        AppDriver.waitFor(() -> AppDriver.shownTexts(again).contains("Asha Rao"), 10000, "the new name");
        assertEquals("Nashik", PrefManager.getUser().getCity());
        // Only the ending is checked because the stored name of the picture has a prefix the test
        // cannot know.
        assertTrue("the picked picture is kept", PrefManager.getUser().getProfile_image().endsWith("-profile.jpg"));
    }
}
