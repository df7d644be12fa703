/*
 * Lets the signed-in staff user edit name, address, city, state and profile photo, then submits
 * them as a multipart request. initParam binds the views, fills the fields from the user stored in
 * PrefManager, shows the connectivity state and wires the photo picker. onActivityResult
 * compresses the chosen image into file. validEdiTextField stops at the first empty field;
 * otherwise it builds a JSON "request" part plus an optional "profile_image" part and hands them
 * to UpdateProfileService. The service callbacks close the screen on success, or show a red
 * snackbar on failure or exception.
 */
package com.developer.digital_parking.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.developer.digital_parking.R;
import com.developer.digital_parking.model.LoginModel;
import com.developer.digital_parking.transaction.ApiUrls;
import com.developer.digital_parking.transaction.apis.UpdateProfileService;
import com.developer.digital_parking.util.ConnectivityReceiver;
import com.developer.digital_parking.util.MyApplication;
import com.developer.digital_parking.util.MyEditText;
import com.developer.digital_parking.util.PrefManager;
import com.developer.digital_parking.util.ShowMessage;
import com.nguyenhoanglam.imagepicker.model.Image;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class EditProfileActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener, UpdateProfileService.OnRegisterationServiceListener {
    Button mButtonRegisteration;
    UpdateProfileService mRegisterationService;
    MyEditText etName;
    MyEditText etAddress;
    MyEditText etCity;
    MyEditText etState;
    TextView textView1;
    ImageView ivEdit;
    View mRelativeViewLayout;
    /**
     * Holds this activity so the anonymous listeners and helper calls can pass it as a Context.
     */
    Activity activity = EditProfileActivity.this;

    /**
     * Stays null until a photo is picked and compressed. While it is null, the update is sent
     * without an image part.
     */
    private File file = null;
    CircleImageView ivProfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        textView1 = findViewById(R.id.textView1);
        // Html.fromHtml renders the markup inside the string resource, so the TextView shows it
        // formatted rather than as raw tags.
        textView1.setText(Html.fromHtml(getString(R.string.create_acc)));
        initParam();
        etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The error appears only when focus leaves the name field while it is blank after
                // trimming.
                if (!hasFocus && TextUtils.isEmpty(etName.getText().toString().trim())) {
                    int ecolor = getResources().getColor(R.color.white); // whatever color you want
                    ForegroundColorSpan fgcspan = new ForegroundColorSpan(ecolor);
                    SpannableStringBuilder ssbuilder = new SpannableStringBuilder("This field cannot be empty");
                    // The span covers the whole message, so all of the error text is drawn in
                    // white.
                    ssbuilder.setSpan(fgcspan, 0, "This field cannot be empty".length(), 0);
                    etName.setError(ssbuilder);

                }
            }
        });


        mButtonRegisteration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validEdiTextField();
            }
        });

    }

    public void initParam() {
        // The service is created with this activity as its listener, so the three
        // onRegisteration... callbacks below receive its results.
        mRegisterationService = new UpdateProfileService(this);
        ivEdit = findViewById(R.id.ivEdit);
        ivProfile = findViewById(R.id.ivProfile);
        // The top layout is cast to LinearLayout and used as the anchor view for every snackbar on
        // this screen.
        mRelativeViewLayout = (LinearLayout) findViewById(R.id.mainTopRelativeLayout);

        mButtonRegisteration = (Button) findViewById(R.id.buttonRegister);
        etName = (MyEditText) findViewById(R.id.etName);
        etAddress = (MyEditText) findViewById(R.id.etAddress);
        etCity = (MyEditText) findViewById(R.id.etCity);
        etState = (MyEditText) findViewById(R.id.etState);


        mButtonRegisteration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validEdiTextField();
            }
        });

        // setData has to run after the findViewById calls above, because it writes straight into
        // the bound fields and the image view.
        setData();

        // Shows the connection snackbar once at startup. Later changes arrive through
        // onNetworkConnectionChanged.
        checkConnection();
        ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onActivityResult handles the picker result under request code 100, reading the
                // "ImagePickerImages" extra.
                ApiUrls.pickImage(activity);
            }
        });

    }

    private void setData() {

        // The remote image is loaded only when the stored path is neither null nor empty.
        // Otherwise ivProfile keeps whatever the layout gives it.
        if (PrefManager.getUser().getProfile_image() != null && !PrefManager.getUser().getProfile_image().equalsIgnoreCase("")) {

            ApiUrls.setImage(activity, PrefManager.getUser().getProfile_image(), ivProfile);
        }
        etName.setText(PrefManager.getUser().getStaff_name());
        etAddress.setText(PrefManager.getUser().getAddress());
        etCity.setText(PrefManager.getUser().getCity());
        etState.setText(PrefManager.getUser().getState());
    }

    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        ShowMessage.showSnackConnection(isConnected, mRelativeViewLayout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is registered on every resume, so network-change callbacks go to this
        // activity while it is in the foreground.
        MyApplication.getInstance().setConnectivityListener(this);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {

        // The same snackbar helper as checkConnection, driven by broadcast changes instead of a
        // one-time query.
        ShowMessage.showSnackConnection(isConnected, mRelativeViewLayout);
    }

    @Override
    public void onRegisterationServiceSuccess(LoginModel loginModel) {
        // Concatenating with "" turns a null server message into the text "null" instead of
        // throwing.
        Toast.makeText(activity, "" + loginModel.getResponse().getMessage(), Toast.LENGTH_SHORT).show();
        finish();

    }

    @Override
    public void onRegisterationServiceFailure(LoginModel loginModel) {
        // The loading dialog opened by validEdiTextField is dismissed before the red failure
        // snackbar is shown.
        mRegisterationService.dismissLoadingDialog();
        ShowMessage.showSnackMessage(Color.RED, mRelativeViewLayout, getString(R.string.login_failed));
    }

    @Override
    public void onRegisterationServiceException(String txnMessage) {
        mRegisterationService.dismissLoadingDialog();
        // An exception gets the same handling as a failure, but with a different message string.
        ShowMessage.showSnackMessage(Color.RED, mRelativeViewLayout, getString(R.string.login_failed_Ex));
    }

    public void validEdiTextField() {
        String name = etName.getText().toString();
        String address = etAddress.getText().toString();
        String city = etCity.getText().toString();
        String state = etState.getText().toString();

        // Fields are checked in order (name, address, city, state), and only the first empty one
        // produces a centered toast.
        if (name.equals(null) || name.equals("")) {

            Toast toast = Toast.makeText(activity, "Please enter full name !", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else if (address.equals(null) || address.equals("")) {

            Toast toast = Toast.makeText(activity, "Please enter address !", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else if (city.equals(null) || city.equals("")) {

            Toast toast = Toast.makeText(activity, "Please enter city !", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else if (state.equals(null) || state.equals("")) {

            Toast toast = Toast.makeText(activity, "Please enter state", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {

            JSONObject jsonObject = new JSONObject();
            try {
                // staff_id comes from the stored user, not from the form, so the server can tell
                // which record to update.
                jsonObject.put("staff_id", PrefManager.getUser().getStaff_id());
                jsonObject.put("staff_name", name);
                jsonObject.put("address", address);
                jsonObject.put("city", city);
                jsonObject.put("state", state);

            } catch (Exception e) {
                // A JSON error is only logged, and the request is still sent with whatever keys
                // were put before it.
                e.printStackTrace();
            }

            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            // The whole JSON object travels as a single text form field named "request".
            builder.addFormDataPart("request", jsonObject.toString());
            if (file != null) {

                // Takes the text after the last dot as the image subtype. For example,
                // "/data/photo.jpg" gives "jpg" and a media type of "image/jpg". With no dot,
                // lastIndexOf returns -1 and the whole path is used.
                String filePath = file.getPath().substring(file.getPath().lastIndexOf(".") + 1);
                Log.e("validEdiTextField: ", filePath);
                builder.addFormDataPart("profile_image", file.getName(), RequestBody.create(MediaType.parse("image/" + filePath), file));
            }


            // Both the JSON object and the built multipart body go to the service, and the loading
            // dialog is chained onto the returned service.
            mRegisterationService.userRegister(jsonObject, builder.build()).showLoadingDialog(activity, false);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // The result is acted on only when it is OK, carries data, and answers request code 100.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                if (requestCode == 100) {
                    ArrayList<Image> images = data.getParcelableArrayListExtra("ImagePickerImages");
                    // Only the first picked image is used.
                    Image selectImage = images.get(0);

                    // The compressed file returned here is the one later uploaded by
                    // validEdiTextField.
                    file = ApiUrls.compressImage(selectImage.getPath(), activity);

                    // Glide shows the compressed file as a preview before anything is uploaded.
                    Glide.with(activity).load(file).into(ivProfile);


                }
            }
        }


    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
