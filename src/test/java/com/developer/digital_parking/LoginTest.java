package com.developer.digital_parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.developer.digital_parking.ui.activity.LoginActivity;
import com.developer.digital_parking.ui.activity.WelcomeActivity;
import com.developer.digital_parking.util.PrefManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** A staff member logs in through the login screen against the backend stand-in. */
@RunWith(AppTestRunner.class)
public class LoginTest {
    private LoginActivity login;

    @Before
    public void openLogin() throws Exception {
        Backend.fresh();
        // The launcher's target is cast to LoginActivity, so setup fails here if the launcher
        // opens another screen.
        login = AppDriver.launchToFirstScreen();
    }

    private void logIn(String user, String password) {
        AppDriver.type(login, R.id.txtUserName, user);
        AppDriver.type(login, R.id.txtPassword, password);
        AppDriver.tap(login, R.id.btnlogin);
    }

    @Test
    public void rightPasswordStoresUserAndTokenAndOpensHome() throws Exception {
        logIn("asha@standin.test", "Parking@123");
        Intent next = AppDriver.nextStarted(login, 10000);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("201", PrefManager.getUser().getStaff_id());
        assertTrue(PrefManager.getAuthToken().matches("[0-9a-f]{64}"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordStaysWithTheBackendsMessage() throws Exception {
        logIn("asha@standin.test", "wrong");
        AppDriver.waitFor(() -> AppDriver.shownTexts(login).contains("Invalid login or password."),
                10000, "the failure message");
        assertNull(PrefManager.getUser());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyFieldIsRefusedBeforeAnyRequest() throws Exception {
        // Checked without waiting, because the empty field is refused before any request goes out.
        logIn("asha@standin.test", "");
        assertTrue(AppDriver.shownTexts(login).contains(login.getString(R.string.invalid_user)));
        assertNull(PrefManager.getUser());
    }

    @Test
    public void vendorNotActivatedIsRefused() throws Exception {
        // Marks the vendor inactive. Login must then be refused with a toast even though the
        // password is right.
        Backend.get().setVendorStatus("0");
        logIn("asha@standin.test", "Parking@123");
        AppDriver.waitFor(() -> "Account not activated!".equals(ShadowToast.getTextOfLatestToast()),
                10000, "the not-activated toast");
        assertNull(PrefManager.getUser());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
