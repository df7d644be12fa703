/*
 * Shows the logged-in staff member and the parking vendor from the user stored in PrefManager. It
 * fills the screen at once from that stored user in init, then asks ProfileService for the profile
 * on every resume. On success, setData reads PrefManager again rather than the returned model; on
 * failure or exception the screen keeps what it already shows. The screen also leads to profile
 * editing and account deletion, and to a chooser for default vehicles whose count is shown in a
 * label.
 */
package com.developer.digital_parking.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.developer.digital_parking.R;
import com.developer.digital_parking.model.LoginModel;
import com.developer.digital_parking.transaction.ApiUrls;
import com.developer.digital_parking.transaction.apis.ProfileService;
import com.developer.digital_parking.util.ConnectivityReceiver;
import com.developer.digital_parking.util.DefaultVehicleHelper;
import com.developer.digital_parking.util.PrefManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UserProfileActivity extends AppCompatActivity implements ProfileService.OnProfileService, ConnectivityReceiver.ConnectivityReceiverListener {
    TextView tvName, tvNumber, tvJoining, tvEmail, tvParkingName, tvParkingNumber, tvParkingEmail, tvParkingType, tvDefaultVehicle;
    ImageView ivProfile, ivParkingProfile, ivEdit;
    private ProfileService profileService;

    /**
     * Captured once at construction and used as the context for image loading and for the
     * edit-profile intent.
     */
    Activity activity = UserProfileActivity.this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        findViewById(R.id.account_deletion_profile).setOnClickListener(view ->
                startActivity(new Intent(UserProfileActivity.this, AccountDeletionActivity.class)));

        init();
        profileService = new ProfileService(this);
        tvDefaultVehicle = findViewById(R.id.tv_default_vehicle);
        tvDefaultVehicle.setOnClickListener(view1 -> {
            // refreshDefaultVehicle is passed as the callback so the label shows the new count
            // once a choice is made.
            DefaultVehicleHelper.chooseDefault(this, this::refreshDefaultVehicle);
        });

        refreshDefaultVehicle();
    }

    /**
     * Shows only how many default vehicles are stored: none gives "Not Selected" and three gives
     * "3 Vehicles Selected".
     */
    private void refreshDefaultVehicle() {
        ArrayList defaultVehicles = PrefManager.getDefaultVehicles();
        String s;
        if (defaultVehicles.size() == 0)
            s = "Not Selected";
        else {
            s = defaultVehicles.size() + " Vehicles Selected";
        }
        tvDefaultVehicle.setText(s);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from EditProfileActivity, so changes made
        // there are fetched again.
        getProfile();
    }

    /**
     * Sends staff_id as one JSON string under the key "request"; if the put fails the error is
     * logged and an empty JSON object is sent.
     */
    private void getProfile() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("staff_id", PrefManager.getUser().getStaff_id());

        } catch (Exception ex) {
            Log.e("onLoginServiceSuccess: ", ex.getLocalizedMessage());
        }

        Map<String, String> request = new HashMap<>();
        request.put("request", jsonObject.toString());
        profileService.getLoginDetails(request).showLoadingDialog(this,false);
    }

    private void setData() {
        // Images load only when a path is present and non-empty; otherwise the ImageView keeps the
        // image it already had.
        if (PrefManager.getUser().getVendor_details().getParking_logo()!=null&&
                !PrefManager.getUser().getVendor_details().getParking_logo().equalsIgnoreCase("")) {
            ApiUrls.setImage(activity,PrefManager.getUser().getVendor_details().getParking_logo(),ivParkingProfile);
        }
        if (PrefManager.getUser().getProfile_image()!=null&&
                !PrefManager.getUser().getProfile_image().equalsIgnoreCase("")){
            ApiUrls.setImage(activity,PrefManager.getUser().getProfile_image(),ivProfile);
        }
        tvName.setText(PrefManager.getUser().getStaff_name());
        tvNumber.setText(PrefManager.getUser().getStaff_mobile_number());
        tvEmail.setText(PrefManager.getUser().getStaff_email());
        tvEmail.setText(PrefManager.getUser().getStaff_email());
        tvJoining.setText("Joining: "+PrefManager.getUser().getStaff_added());
        // The parking name field shows the vendor's first and last names joined by a space.
        tvParkingName.setText(PrefManager.getUser().getVendor_details().getFirst_name()+" "+  PrefManager.getUser().getVendor_details().getLast_name());
        tvParkingNumber.setText(PrefManager.getUser().getVendor_details().getMobile_number());
        tvParkingEmail.setText(PrefManager.getUser().getVendor_details().getUser_email());
        tvParkingType.setText(PrefManager.getUser().getVendor_details().getParking_type());
    }

    public void init(){
        ivEdit=findViewById(R.id.ivEdit);
        ivProfile=findViewById(R.id.ivProfile);
        ivParkingProfile=findViewById(R.id.ivParkingProfile);
        tvName=findViewById(R.id.tvName);
        tvParkingName=findViewById(R.id.tvParkingName);
        tvNumber=findViewById(R.id.tvNumber);
        tvJoining=findViewById(R.id.tvJoining);
        tvParkingNumber=findViewById(R.id.tvParkingNumber);
        tvEmail=findViewById(R.id.tvEmail);
        tvParkingEmail=findViewById(R.id.tvParkingEmail);
        tvParkingType=findViewById(R.id.tvParkingType);
        setData();
        ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(activity,EditProfileActivity.class));
            }
        });
    }

    //////// ONRESPONSE///////
    @Override
    public void onSuccess(LoginModel loginModel) {
        setData();
    }

    @Override
    public void onException(String exception) {

    }

    @Override
    public void onFailure(LoginModel loginModel) {

    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {

    }
}
