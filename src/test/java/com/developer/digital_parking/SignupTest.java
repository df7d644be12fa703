/*
 * Opens the signup screen from the login screen on a reset backend, fills the form and checks both
 * what the app shows and what the backend stored. A successful signup shows an AlertDialog, stores
 * the registration under its email and leads back to login after OK. An empty email shows the
 * login-failed text with no AlertDialog, and nothing is stored under an empty email.
 */
package com.developer.digital_parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.developer.digital_parking.ui.activity.LoginActivity;
import com.developer.digital_parking.ui.activity.SignupActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/** A vendor signs up from the login screen; the backend keeps the registration. */
@RunWith(AppTestRunner.class)
public class SignupTest {
    private SignupActivity signup;

    /**
     * The backend is reset before the app launches, so no registration from an earlier test can
     * satisfy the lookups.
     */
    @Before
    public void openSignup() throws Exception {
        Backend.fresh();
        LoginActivity login = AppDriver.launchToFirstScreen();
        AppDriver.tap(login, R.id.signup);
        signup = AppDriver.start(AppDriver.nextStarted(login, 5000));
    }

    /**
     * The city is always "Pune", so tests vary only name, email and mobile. The final tap submits
     * the form.
     */
    private void fill(String name, String email, String mobile) {
        AppDriver.type(signup, R.id.et_name, name);
        AppDriver.type(signup, R.id.et_email, email);
        AppDriver.type(signup, R.id.et_mobile, mobile);
        AppDriver.type(signup, R.id.et_city, "Pune");
        AppDriver.tap(signup, R.id.btn_sign_up);
    }

    @Test
    public void signUpCreatesTheVendorAndLeadsToLogin() throws Exception {
        fill("Lakeview Parking", "owner@lakeview.test", "9000000099");
        // The success dialog appears only after the request returns, so the test waits up to 10 s
        // for an AlertDialog to become the latest dialog before casting it.
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 10000, "the success dialog");
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) done.findViewById(android.R.id.message)).getText().toString()
                .startsWith("Registration made Successfully"));
        JSONObject vendor = new JSONObject(Backend.get().registration("owner@lakeview.test"));
        assertEquals("Lakeview Parking", vendor.getString("name"));
        assertEquals("Pune", vendor.getString("city"));
        // The positive button of the success dialog is what leads to the login screen.
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(),
                AppDriver.nextStarted(signup, 5000).getComponent().getClassName());
    }

    @Test
    public void emptyRequiredFieldIsRefused() throws Exception {
        // The email, a required field, is left empty.
        fill("Lakeview Parking", "", "9000000099");
        String failed = signup.getString(R.string.login_failed);
        AppDriver.waitFor(() -> AppDriver.shownTexts(signup).contains(failed), 10000, "the failure message");
        Dialog latest = ShadowDialog.getLatestDialog();
        // Accepts either no dialog at all or a dialog that is not an AlertDialog, such as a
        // progress dialog. Only the success AlertDialog is ruled out.
        assertTrue(latest == null || !(latest instanceof AlertDialog));
        // The backend's lookup returns null when nothing was stored under that email.
        assertNull(Backend.get().registration(""));
    }
}
