/*
 * Serves as the application object: it keeps a static instance, registers for activity lifecycle
 * callbacks and two connectivity receivers, and owns one Bluetooth printer service whose handler
 * turns connection messages into a toast, the disconnected flag and a call to the registered
 * OnConnectedListener. Each created activity gets the surface colour on its system bars and, from
 * API 35, padding for system bar, cutout and keyboard insets. Each resumed activity may trigger a
 * profile refresh, guarded by an in-flight flag and a 30-second window. A login status of "0" or
 * error code 401 clears stored data and returns to LoginActivity.
 */
package com.developer.digital_parking.util;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Insets;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.multidex.MultiDex;

import com.developer.digital_parking.R;
import com.developer.digital_parking.customprefs.Config;
import com.developer.digital_parking.model.LoginModel;
import com.developer.digital_parking.model.VehicleInRequestModel;
import com.developer.digital_parking.model.VehicleOutRequestFinalModel;
import com.developer.digital_parking.model.VehicleOutRequestModel;
import com.developer.digital_parking.transaction.apis.ProfileService;
import com.developer.digital_parking.ui.ParkingUi;
import com.developer.digital_parking.ui.activity.LoginActivity;
import com.facebook.stetho.Stetho;
import com.hoin.btsdk.BluetoothService;
import com.orm.SugarApp;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MyApplication extends SugarApp implements Application.ActivityLifecycleCallbacks {
    private static MyApplication mInstance;
    /**
     * Static so screens can reach the printer connection; created in onCreate before
     * connectPrinter, which calls methods on it.
     */
    public static BluetoothService mBluetoothService;
    /**
     * Starts true and is set false only by the handler's connect-success case; nothing in this
     * class sets it back to true.
     */
    public Boolean disconnected = true;
    public static String connectPrinterName = "";
    public static String addr;
    public static boolean checkBtOpen = false;
    public static Activity Allactivity;
    OnConnectedListener onConnectedListener;
    private boolean profileRefreshInFlight = false;
    /**
     * The no-argument Handler binds to the looper of the thread constructing the application, so
     * printer messages are handled there; only what == 1 is acted on, with arg1 choosing the case.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    switch (msg.arg1) {

                        // States 0, 1 and 2 only log and change no state.
                        case 0:
                        case 1:
                            Log.d("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd",
                                    "\ufffd\u0234\ufffd\ufffd\ufffd\ufffd\ufffd.....");
                            break;
                        case 2:
                            Log.d("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd",
                                    "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd.....");
                            break;
                        // connect success
                        case 3:
                            // State 3 is the only case that updates disconnected and notifies the
                            // listener, always with true.
                            Toast.makeText(getApplicationContext(),
                                    "Printer Connected successful",
                                    Toast.LENGTH_SHORT)
                                    .show();
                            disconnected = false;
                            if (onConnectedListener != null) {
                                onConnectedListener.connected(true);
                            }

                            break;

                    }
                    break;
            }
        }
    };
    /**
     * Returns null until onCreate has run.
     */
    public static synchronized MyApplication getInstance() {
        return mInstance;
    }
    @Override
    public void onCreate() {
        super.onCreate();

        mInstance = this;
        registerActivityLifecycleCallbacks(this);
        // Connectivity broadcasts reach only receivers registered at run time (API 24 and up).
        IntentFilter connectivity = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Both receivers use the same filter, so each connectivity broadcast reaches both of them.
        registerReceiver(new ConnectivityReceiver(), connectivity);
        registerReceiver(new ConnectivityChangeReceiver(), connectivity);

        Stetho.initializeWithDefaults(this);

        // Must exist before connectPrinter below, which calls methods on it.
        mBluetoothService = new BluetoothService(getApplicationContext(), mHandler);
        // Reconnect to the saved printer, if any
        connectPrinter();

    }

    public void setOnConnectedListener(OnConnectedListener onConnectedListener) {
        this.onConnectedListener = onConnectedListener;
    }

    /**
     * Connects only when the service is available, a MAC address is saved, a device is found for
     * it and Bluetooth is on; the outcome arrives later as a handler message.
     */
    public void connectPrinter() {


        if (mBluetoothService.isAvailable()) {

            String macAddress = Config.getPrinterMacAddress(this);
            if (macAddress != null) {
                BluetoothDevice bluetoothDevice = mBluetoothService.getDevByMac(macAddress);
                if (bluetoothDevice != null) {
                    boolean Open = mBluetoothService.isBTopen();
                    if (Open) {
                        mBluetoothService.connect(bluetoothDevice);
                    } else {
                        // With Bluetooth off no connection is attempted; the user is told and
                        // checkBtOpen is reset.
                        Toast.makeText(mInstance, "Please On Bluetooth First", Toast.LENGTH_SHORT).show();
                        checkBtOpen = false;
                    }

                }
            } else {
                // Reached only when no address is saved, so addr is set to null.
                addr = macAddress;
            }


        }


    }

    public void setConnectivityListener(
            ConnectivityReceiver.ConnectivityReceiverListener listener) {
        // The listener lives in a static field of ConnectivityReceiver, so each call replaces the
        // one set before.
        ConnectivityReceiver.connectivityReceiverListener = listener;
    }

    public static void changeStatusBarColor(Activity activity) {
        Window window = activity.getWindow();

        // The bar colours below take effect only with this flag set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(activity.getResources().getColor(R.color.vp_surface));
        window.setNavigationBarColor(activity.getResources().getColor(R.color.vp_surface));
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, window.getDecorView());
        controller.setAppearanceLightStatusBars(true);
        controller.setAppearanceLightNavigationBars(true);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after the base context is attached so the secondary dex files are loaded before the
        // rest of the app's code is used.
        MultiDex.install(this);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        changeStatusBarColor(activity);
        // Holds the most recently created activity.
        Allactivity = activity;
    }

    @Override
    public void onActivityPostCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Below API 35 the decor view keeps its padding and no insets listener is set.
        if (Build.VERSION.SDK_INT < 35) return;
        View content = activity.getWindow().getDecorView();
        // Original padding is captured once, so each dispatch adds insets to it rather than to
        // padding already raised; with top padding 0 and a 24-pixel status bar the top stays 24 on
        // every dispatch instead of growing to 48.
        int l = content.getPaddingLeft(), t = content.getPaddingTop();
        int r = content.getPaddingRight(), b = content.getPaddingBottom();
        content.setOnApplyWindowInsetsListener((v, insets) -> {
            android.graphics.Insets i = insets.getInsets(
                    WindowInsets.Type.systemBars()
                            | WindowInsets.Type.displayCutout()
                            | WindowInsets.Type.ime());
            v.setPadding(l + i.left, t + i.top, r + i.right, b + i.bottom);
            // Consuming the insets stops them from reaching the child views, which already sit
            // inside the padding.
            return WindowInsets.CONSUMED;
        });
        // Asks for a first dispatch so the padding applies without waiting for an inset change.
        content.requestApplyInsets();
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        ParkingUi.navigation(activity);

        // Refreshes only for a signed-in user with a staff id.
        if(PrefManager.getUser() !=null && PrefManager.getUser().getStaff_id()!=null) {
            getProfile(activity);
        }
    }

    public void getProfile(Activity activity){
        // Skips while a request is pending, with no user, or when less than 30000 ms of
        // elapsedRealtime separate now from ProfileService.lastRefresh; with lastRefresh 100000
        // and now 120000, 20000 ms have passed and nothing is sent.
        if(profileRefreshInFlight || PrefManager.getUser()==null
                || SystemClock.elapsedRealtime()-ProfileService.lastRefresh<30000) return;
        // Every callback below clears this flag, so a later resume can retry after success,
        // failure or exception.
        profileRefreshInFlight = true;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("staff_id",PrefManager.getUser().getStaff_id());
        } catch (Exception e) {
            // If the put fails, the request goes out with an empty JSON object.
            Log.e("onLoginServiceSuccess: ", e.getLocalizedMessage());
        }
        final Map<String, String> map = new HashMap<>();

        // The server receives the staff id as a JSON string under the single key "request".
        map.put("request", jsonObject.toString());

        ProfileService profileService=new ProfileService(new ProfileService.OnProfileService() {
            @Override
            public void onSuccess(LoginModel loginModel) {
                profileRefreshInFlight = false;
                // The profile is saved before the status check, so it is stored even when the
                // session then ends.
                PrefManager.saveUserInfo(loginModel);
                if(loginModel.getResponse().getResult()!=null &&
                        loginModel.getResponse().getResult().getLogin_status()!=null &&
                        loginModel.getResponse().getResult().getLogin_status().equalsIgnoreCase("0")){
                    // Status "0" in any letter case ends the session; a missing result or status
                    // keeps it.
                    logoutAction(activity);
                }
            }

            @Override
            public void onFailure(LoginModel loginModel) {
                profileRefreshInFlight = false;
                // Only error code 401 ends the session; other failures keep the user signed in.
                if (loginModel.getResponse().getError_code() == 401) {
                    logoutAction(activity);
                }
            }

            @Override
            public void onException(String message) {
                profileRefreshInFlight = false;
            }
        });

            profileService.getLoginDetails(map);

    }

    private void logoutAction(Activity activity) {
        // Clears the stored user, the saved username and password, and all local vehicle in and
        // out records before opening the login screen.
        PrefManager.clear();
        Config.removeOrClearPerferance(activity, "username");
        Config.removeOrClearPerferance(activity, "password");
        VehicleOutRequestFinalModel.deleteAll(VehicleOutRequestFinalModel.class);
        VehicleInRequestModel.deleteAll(VehicleInRequestModel.class);
        VehicleOutRequestModel.deleteAll(VehicleOutRequestModel.class);
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
        // Finishes this activity and those below it in its task, so Back cannot return to a
        // signed-in screen.
        activity.finishAffinity();
    }
    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }


    /**
     * Called by the handler with true when the printer reports a connection.
     */
    interface OnConnectedListener {
        void connected(boolean connected);
    }

}
