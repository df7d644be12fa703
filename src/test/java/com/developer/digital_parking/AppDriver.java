package com.developer.digital_parking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.developer.digital_parking.customprefs.Config;
import com.developer.digital_parking.util.MyApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Drives the app as the launcher and a user would: intents from the manifest, typing, taps. */
public final class AppDriver {
    private AppDriver() {
    }

    /** Starts the activity that the manifest names for MAIN/LAUNCHER. */
    public static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Follows the launcher to the screen it opens (login, or home with a stored user). */
    public static <T extends Activity> T launchToFirstScreen() throws Exception {
        return start(nextStarted(launch(), 5000));
    }

    /** Logs in through the login screen, as the seeded staff member with every permission. */
    public static <T extends Activity> T logIn() throws Exception {
        return logIn("asha@standin.test", "Parking@123");
    }

    /** Logs in through the login screen and returns the home screen it opens. */
    public static <T extends Activity> T logIn(String user, String password) throws Exception {
        Activity login = launchToFirstScreen();
        type(login, R.id.txtUserName, user);
        type(login, R.id.txtPassword, password);
        tap(login, R.id.btnlogin);
        return start(nextStarted(login, 10000));
    }

    /** Turns Bluetooth on, with its permissions granted, and pairs a printer with the phone. */
    public static BluetoothDevice pairPrinter() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        return printer;
    }

    /** Pairs a printer, saves it as the app's printer and connects it as the app does at start. */
    public static void connectPrinter() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        Config.setPrinterMacAddress(pairPrinter().getAddress(), app);
        app.connectPrinter();
        shadowOf(Looper.getMainLooper()).idle();
        if (app.disconnected) throw new AssertionError("the printer did not connect");
    }

    /** Waits, running the main looper, until the activity starts another one. */
    public static Intent nextStarted(Activity from, long timeoutMillis) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null, timeoutMillis,
                "nothing was started from " + from.getClass().getSimpleName());
        return next[0];
    }

    /** Waits until the activity starts that screen, passing over what else it starts. */
    public static Intent nextStarted(Activity from, Class<? extends Activity> screen, long timeoutMillis)
            throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> {
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                    next[0] = i;
                    return true;
                }
            }
            return false;
        }, timeoutMillis, screen.getSimpleName() + " from " + from.getClass().getSimpleName());
        return next[0];
    }

    /**
     * Waits until a slip has reached the printer stand-in whole: PrintUtil sends it on a
     * background thread, and every slip ends with a line feed.
     */
    public static void waitForSlip(String what) throws InterruptedException {
        waitFor(() -> com.hoin.btsdk.BluetoothService.printed().endsWith("\n"), 10000, what);
    }

    /** Runs the main looper until the condition holds (network answers arrive on it). */
    public static void waitFor(BooleanSupplier condition, long timeoutMillis, String what)
            throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out: " + what);
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts a user sees in the activity's window, snackbars included. */
    public static List<String> shownTexts(Activity activity) {
        return shownTexts(activity.getWindow().getDecorView());
    }

    /** The texts a user sees under that view (a dialog's window, say). */
    public static List<String> shownTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
