/*
 * Runs the sign-in screen. It checks the typed user name and password, then posts them through
 * LoginService as a JSON string under the "request" key. On a successful reply it copies the
 * vendor, staff and token details into Config and PrefManager, then asks FareApiService for the
 * vendor's fare list. Each of the three fare callbacks opens WelcomeActivity, so navigation waits
 * until the fare request ends. Login failures and exceptions clear both input fields and show the
 * server's message, or a fallback, in a snackbar. On each resume the activity registers itself
 * with MyApplication to show connectivity changes.
 */
package com.developer.digital_parking.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.developer.digital_parking.R;
import com.developer.digital_parking.customprefs.Config;
import com.developer.digital_parking.model.FareListResponse;
import com.developer.digital_parking.model.LoginModel;
import com.developer.digital_parking.transaction.apis.FareApiService;
import com.developer.digital_parking.transaction.apis.LoginService;
import com.developer.digital_parking.util.ConnectivityReceiver;
import com.developer.digital_parking.util.MyApplication;
import com.developer.digital_parking.util.MyEditText;
import com.developer.digital_parking.util.NetworkConnection;
import com.developer.digital_parking.util.PrefManager;
import com.developer.digital_parking.util.ShowMessage;
import com.developer.digital_parking.util.SystemKeyboard;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Implements three listener interfaces so that LoginService, FareApiService and the connectivity
 * receiver can all report back to this one activity.
 */
public class LoginActivity extends AppCompatActivity implements
        LoginService.OnLoginServiceListener, ConnectivityReceiver.ConnectivityReceiverListener, FareApiService.OnFareListResponseListener {

    public TextView forgotPass, signup;
    MyEditText mEditTextUserName, mEditTextPassword;
    Button login, submit;
    LoginService loginService;
    /**
     * Created once and reused on every login tap. Each tap puts the same "request" key again,
     * which replaces the previous value, so the map holds a single entry.
     */
    Map<String, String> map;
    View viewSnackbar;
    RelativeLayout mMainLayoutRelative;

    FareApiService fareApiService;
    /**
     * Holds only "vendor_id", filled just before the fare request that follows a successful login.
     */
    Map<String, String> fareMapList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Must run before the listeners below are attached, because it assigns forgotPass, signup
        // and login through findViewById.
        initParam();
        forgotPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this, CheckMobileActivity.class);
                startActivity(intent);
            }
        });

        signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this, SignupActivity.class);
                startActivity(intent);
            }
        });

        // Closes the keyboard, then stops early with a snackbar on empty input or no network. Only
        // when both checks pass does it build and send the request.
        login.setOnClickListener(v -> {
            SystemKeyboard.closeKeyboard(mMainLayoutRelative, LoginActivity.this);

            String userName = mEditTextUserName.getText().toString().trim();
            String password = mEditTextPassword.getText().toString().trim();

            // Check empty fields
            if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
                ShowMessage.showSnackMessage(-65536, viewSnackbar,
                        getString(R.string.invalid_user));
                return;
            }

            // Check internet connection
            if (!NetworkConnection.checkConnection()) {
                ShowMessage.showSnackMessage(-65536, viewSnackbar,
                        getString(R.string.check_network_connection));
                return;
            }

            // Post login request
            try {
                JSONObject requestBody = new JSONObject();
                requestBody.put("user_login", userName);
                requestBody.put("password", password);

                // The body is stored as a string, not as nested JSON. For user "u" and password
                // "p" the value is {"user_login":"u","password":"p"}.
                map.put("request", requestBody.toString());
            } catch (Exception e) {
                Log.e("LoginActivity", "JSON error: " + e.getLocalizedMessage());
                ShowMessage.showSnackMessage(-65536, viewSnackbar,
                        "Something went wrong, please try again.");
                return;
            }

            // The loading dialog opened here is dismissed at the start of each of the three
            // LoginService callbacks.
            loginService.getLoginDetails(map).showLoadingDialog(this, false);
        });
    }

    private void initParam() {

        SystemKeyboard.closeKeyboard(mMainLayoutRelative, LoginActivity.this);

        mMainLayoutRelative = findViewById(R.id.mainLayoutRelative);
        // Both fields point to the same layout, so every snackbar in this screen anchors to the
        // main relative layout.
        viewSnackbar = findViewById(R.id.mainLayoutRelative);

        forgotPass = findViewById(R.id.forgotPassword);
        signup = findViewById(R.id.signup);
        // Opens AccountDeletionActivity directly from the login screen, with no sign-in needed.
        findViewById(R.id.account_deletion_login).setOnClickListener(v -> startActivity(new android.content.Intent(this, AccountDeletionActivity.class)));
        // The string resource is parsed as HTML, so any markup in it is rendered in the signup
        // text.
        signup.setText(Html.fromHtml(getString(R.string.your_string_here)));
        mEditTextUserName = findViewById(R.id.txtUserName);
        mEditTextPassword = findViewById(R.id.txtPassword);

        login = findViewById(R.id.btnlogin);

        map = new LinkedHashMap<>();
        fareMapList = new LinkedHashMap<>();
        loginService = new LoginService(LoginActivity.this);
        fareApiService = new FareApiService(LoginActivity.this);
        // Shows the connectivity state once at start-up. Later changes arrive through
        // onNetworkConnectionChanged after onResume registers the listener.
        checkConnection();
    }

    @Override
    public void onLoginServiceSuccess(LoginModel loginModel) {
        loginService.dismissLoadingDialog();
        if (loginModel != null && loginModel.getResponse() != null) {
            try {
                // The status is compared as the string "0". On a match the method returns before
                // saving anything; the dialog is already closed and the typed fields are kept.
                if ("0".equals(loginModel.getResponse().getResult().getVendor_details().getUser_status())) {
                    Toast.makeText(this, "Account not activated!", Toast.LENGTH_LONG).show();
                    return;
                }
                // The credentials are read back from the input fields. They still hold the typed
                // values because the fields are cleared only after all saving is done.
                Config.setUserNameAndPassword(
                        mEditTextUserName.getText().toString().trim(),
                        mEditTextPassword.getText().toString().trim(),
                        LoginActivity.this
                );

                Config.setEmail(mEditTextUserName.getText().toString(), LoginActivity.this);

                Config.setVendorID(
                        loginModel.getResponse().getResult().getVendor_details().getId(),
                        LoginActivity.this
                );
                Config.setStaffID(
                        loginModel.getResponse().getResult().getStaff_id(),
                        LoginActivity.this
                );

                Config.setParkingName(
                        loginModel.getResponse().getResult().getVendor_details().getParking_name(),
                        LoginActivity.this
                );

                // Joins first and last name with one space, so first name "A" and last name "B"
                // give "A B".
                String vendorName = loginModel.getResponse().getResult().getVendor_details().getFirst_name()
                        + " "
                        + loginModel.getResponse().getResult().getVendor_details().getLast_name();

                Config.setVendorName(vendorName, LoginActivity.this);
                Config.setIsFirstTimeLogin(true, this);
                Config.setBaseFare("20", LoginActivity.this);

                // Save to SharedPreferences
                PrefManager.saveUserInfo(loginModel);
                PrefManager.saveAuthToken(loginModel.getResponse().getToken());

                PrefManager.saveBlockVehicle(loginModel);
                PrefManager.saveUserData(loginModel);

                // requireNonNull throws if PrefManager.getUser returns null after saveUserData.
                // That exception is caught below, which skips the success toast, the field
                // clearing and the fare request.
                Log.d("PrefDebug", "Fare info saved: " + new Gson().toJson(Objects.requireNonNull(PrefManager.getUser()).getFare_info_price()));

                Toast.makeText(LoginActivity.this, "Login Successful", Toast.LENGTH_SHORT).show();

                // Clear input fields
                mEditTextUserName.setText("");
                mEditTextPassword.setText("");

                // The fare callbacks cache the base fares for offline slips, then navigate to
                // WelcomeActivity and finish, so Back from WelcomeActivity does not return here.
                fareMapList.put("vendor_id", Config.getVendorID(LoginActivity.this));
                fareApiService.getFareList(fareMapList);

            } catch (Exception e) {
                Log.e("LoginActivity", "onLoginServiceSuccess error: " + e.getLocalizedMessage());
                ShowMessage.showSnackMessage(-65536, viewSnackbar,
                        "Something went wrong while processing login.");
            }

        } else {
            ShowMessage.showSnackMessage(-65536, viewSnackbar, "Invalid response from server");
        }
    }


    @Override
    public void onLoginServiceFailure(LoginModel loginModel) {
        loginService.dismissLoadingDialog();
        mEditTextUserName.setText("");
        mEditTextPassword.setText("");

        String errorMessage = "Login failed. Please try again.";

        // Agar server se koi proper message aaye
        if (loginModel != null
                && loginModel.getResponse() != null
                && loginModel.getResponse().getMessage() != null) {

            errorMessage = loginModel.getResponse().getMessage();
        }

        ShowMessage.showSnackMessage(-65536, viewSnackbar, errorMessage);
    }


    @Override
    public void onLoginServiceException(String message) {
        loginService.dismissLoadingDialog();
        Log.e("LoginActivity", "Login exception: " + message);

        String errorMessage = "Unable to connect to server. Please try again.";

        try {
            // Agar server se JSON error aaya ho tabhi parse karo
            org.json.JSONObject json = new org.json.JSONObject(message);

            if (json.has("response")) {
                org.json.JSONObject response = json.getJSONObject("response");
                errorMessage = response.optString(
                        "message",
                        "Unable to connect to server. Please try again."
                );
            } else if (json.has("message")) {
                errorMessage = json.getString("message");
            }

        } catch (Exception e) {
            // Agar message normal string (ex: unexpected character '<', connection refused)
            // toh directly use karo
            if (!TextUtils.isEmpty(message)) {
                errorMessage = message;
            }
        }

        ShowMessage.showSnackMessage(-65536, viewSnackbar, errorMessage);

        // Both fields are cleared after the snackbar, so the user must type the credentials again.
        mEditTextUserName.setText("");
        mEditTextPassword.setText("");
    }


    /**
     * Checking internet connection
     */
    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        ShowMessage.showSnackConnection(isConnected, viewSnackbar);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this activity as the connectivity listener on every resume, so network changes
        // reach onNetworkConnectionChanged while the screen is shown.
        MyApplication.getInstance().setConnectivityListener(this);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        ShowMessage.showSnackConnection(isConnected, viewSnackbar);
    }

    @Override
    public void onFareSuccess(FareListResponse message) {
        Log.d("System out", "FareListResponse success" + message.getInfo());
        // The whole FareListResponse is serialised with Gson into one JSON string and stored
        // through Config.
        Config.setBaseFareArray(new Gson().toJson(message), LoginActivity.this);
        startActivity(new Intent(LoginActivity.this, WelcomeActivity.class));
        finish();
    }

    @Override
    public void onFareFailure(FareListResponse message) {
        // Nothing is stored on failure, but the user still moves on to WelcomeActivity, just as on
        // success.
        Log.d("System out", "FareListResponse failure" + message.getInfo());
        startActivity(new Intent(LoginActivity.this, WelcomeActivity.class));
        finish();
    }

    @Override
    public void onFareException(String message) {
        Log.d("System out", "FareListResponse exception" + message);
        startActivity(new Intent(LoginActivity.this, WelcomeActivity.class));
        finish();
    }
}
