/*
 * Builds a staff-status URL from the stored staff id and shows a cancelable spinner dialog as soon
 * as the screen is created. When the activity is destroyed, the dialog is dismissed if it is still
 * showing.
 */
package com.developer.digital_parking.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.developer.digital_parking.R;
import com.developer.digital_parking.customprefs.Config;
import com.developer.digital_parking.transaction.apis.LoginService;

import java.util.Map;

import org.json.JSONObject;

public class StatusCheckActivity extends AppCompatActivity {

    private static final String TAG = LaunchActivity.class.getName();
    private Button btnRequest;
    LoginService loginService;
    //View snackbar
    View viewSnackbar;
    String myResponse = "";
    private RequestQueue mRequestQueue;
    private StringRequest mStringRequest;
    private String uri="";
    ProgressDialog loading = null;
    JSONObject json = null;
    String val = "";
    Map<String, String> map;
    EditText username, password;
    String vid = "";
    Thread thr;



    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps a visible dialog from outliving its window.
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_check);


        vid = Config.getStaffId(this);
        // The staff id read above becomes the vid query parameter.
        uri="http://parking.example:8080/TestParkingData/GetStaffStatus?vid="+vid;

        loading = new ProgressDialog(this);
        // Cancelable, so the back button can dismiss the spinner.
        loading.setCancelable(true);
        loading.setMessage("Status Checking...");
        loading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loading.show();




    }
}
