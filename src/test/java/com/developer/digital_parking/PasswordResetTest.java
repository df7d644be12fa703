/*
 * Tests the forgot-password path end to end. Each test starts from a fresh backend and the login
 * screen, drives the login, mobile-check and OTP screens through AppDriver, and reads the OTP the
 * backend recorded as texted to MOBILE. The helpers build on each other: otpScreenIntent stops
 * before the OTP screen starts, openOtpScreen starts it and waits for the text, and
 * newPasswordScreen enters that OTP to reach the change screen. Success is judged by which
 * activity the next login starts.
 */
package com.developer.digital_parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.developer.digital_parking.ui.activity.CheckMobileActivity;
import com.developer.digital_parking.ui.activity.ConfirmOTP;
import com.developer.digital_parking.ui.activity.LoginActivity;
import com.developer.digital_parking.ui.activity.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;
import standin.backend.StandInServer;

/** A forgotten password is reset from the login screen through an OTP sent by SMS. */
@RunWith(AppTestRunner.class)
public class PasswordResetTest {
    /**
     * The same number is the login user name and the number the OTP is texted to, so a reset for
     * it changes the password that logIn then uses.
     */
    private static final String MOBILE = "9000000001";
    private LoginActivity login;

    @Before
    public void openLogin() throws Exception {
        Backend.fresh();
        login = AppDriver.launchToFirstScreen();
    }

    /** Login's "forgot" -> the mobile check -> the OTP screen, which has texted its OTP. */
    private ConfirmOTP openOtpScreen() throws Exception {
        ConfirmOTP otp = AppDriver.start(otpScreenIntent());
        StandInServer gateway = Backend.get();
        // The OTP goes out in the background after the screen starts, so the test polls the
        // backend until it holds one for MOBILE.
        AppDriver.waitFor(() -> gateway.lastOtp(MOBILE) != null, 10000, "the OTP text");
        return otp;
    }

    /**
     * Returns the OTP screen's intent without starting it, so a test can change the backend first,
     * as the gateway-failure test does.
     */
    private Intent otpScreenIntent() throws Exception {
        AppDriver.tap(login, R.id.forgotPassword);
        CheckMobileActivity check = AppDriver.start(AppDriver.nextStarted(login, 5000));
        AppDriver.type(check, R.id.editTextMobile, MOBILE);
        AppDriver.tap(check, R.id.btn3);
        return AppDriver.nextStarted(check, 10000);
    }

    private ChangePassword newPasswordScreen() throws Exception {
        ConfirmOTP otp = openOtpScreen();
        AppDriver.type(otp, R.id.textOTP, Backend.get().lastOtp(MOBILE));
        AppDriver.tap(otp, R.id.conbtn);
        return AppDriver.start(AppDriver.nextStarted(otp, 5000));
    }

    private Intent logIn(String password) throws InterruptedException {
        AppDriver.type(login, R.id.txtUserName, MOBILE);
        AppDriver.type(login, R.id.txtPassword, password);
        AppDriver.tap(login, R.id.btnlogin);
        return AppDriver.nextStarted(login, 10000);
    }

    @Test
    public void resetPasswordIsTheOneTheNextLoginTakes() throws Exception {
        ChangePassword change = newPasswordScreen();
        AppDriver.type(change, R.id.newPasswd, "Fresh#2025");
        AppDriver.type(change, R.id.newCnfPasswd, "Fresh#2025");
        AppDriver.tap(change, R.id.btn4);
        AppDriver.waitFor(change::isFinishing, 10000, "the reset to finish");
        assertEquals(WelcomeActivity.class.getName(), logIn("Fresh#2025").getComponent().getClassName());
    }

    @Test
    public void wrongOtpIsRefused() throws Exception {
        ConfirmOTP otp = openOtpScreen();
        int sent = Integer.parseInt(Backend.get().lastOtp(MOBILE));
        // For a sent 123456 this types 123457, and the modulo turns 999998 into 0, so the typed
        // value never equals the sent one.
        AppDriver.type(otp, R.id.textOTP, String.valueOf((sent + 1) % 999999));
        AppDriver.tap(otp, R.id.conbtn);
        assertEquals("Wrong OTP", ShadowToast.getTextOfLatestToast());
        // A refused OTP must not move on to the change-password screen.
        assertNull(shadowOf(otp).getNextStartedActivity());
    }

    @Test
    public void anOtpTheGatewayCannotTakeIsReported() throws Exception {
        Intent otpScreen = otpScreenIntent();
        // Set after the intent exists but before the screen starts, so the send made on start is
        // the one that fails.
        Backend.get().setUnreachable(true);
        AppDriver.start(otpScreen);
        AppDriver.waitFor(() -> "OTP not sent. Check Network Connection".equals(ShadowToast.getTextOfLatestToast()),
                10000, "the failure to be shown");
    }

    @Test
    public void mismatchedNewPasswordIsRefusedAndTheOldOneStays() throws Exception {
        ChangePassword change = newPasswordScreen();
        AppDriver.type(change, R.id.newPasswd, "Fresh#2025");
        AppDriver.type(change, R.id.newCnfPasswd, "Fresh#2026");
        AppDriver.tap(change, R.id.btn4);
        assertEquals(change.getString(R.string.password_not_match),
                String.valueOf(((EditText) change.findViewById(R.id.newCnfPasswd)).getError()));
        assertFalse(change.isFinishing());
        // The password the fresh backend accepts still logs in, so the refused change left it in
        // place.
        assertEquals(WelcomeActivity.class.getName(), logIn("Parking@123").getComponent().getClassName());
    }
}
