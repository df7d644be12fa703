/*
 * Collects a mobile number, asks VerifyMobileService whether it is registered, and on success
 * passes it on to ConfirmOTP. The click handler trims the input and stores it in a map under
 * "MobNo". It calls the service only when NetworkConnection reports a connection. The service
 * answers through the three listener callbacks this activity implements: success opens the OTP
 * screen and closes this one, while failure and exception only show a toast.
 */
package com.developer.digital_parking.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.developer.digital_parking.R;
import com.developer.digital_parking.model.VerifyMobileNoModel;
import com.developer.digital_parking.transaction.apis.VerifyMobileService;
import com.developer.digital_parking.util.MyEditText;
import com.developer.digital_parking.util.NetworkConnection;

import java.util.LinkedHashMap;
import java.util.Map;

public class CheckMobileActivity extends AppCompatActivity implements VerifyMobileService.OnVerifyMObileServiceListener{
    MyEditText editTextMobile = null;
    String mobileNo = "";
    Intent intent = null;
    Button button ;

    /**
     * The map is reused across clicks, so each click overwrites the single "MobNo" entry rather
     * than adding another.
     */
    Map<String, String> mapMobileNo = new LinkedHashMap<String, String>();

    VerifyMobileService verifyMobileService = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_mobile);

        editTextMobile  = findViewById(R.id.editTextMobile);
        // The service is given this activity as its listener, which is how the
        // on...Success/Failure/Exception callbacks below get called.
        verifyMobileService = new VerifyMobileService(this);

        button = (Button) findViewById(R.id.btn3);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input count as empty, so it gets the "Please
                // Enter" toast below.
                mobileNo = editTextMobile.getText() .toString().trim();

                if (mobileNo != null && !mobileNo.equals("") ){

                    mapMobileNo.put("MobNo", mobileNo);

                    // When there is no connection, the else branch checks again and shows the
                    // network toast instead of sending.
                    if (mapMobileNo.size() > 0 && NetworkConnection.checkConnection() ) {

                        // verifyMobileNo returns the service itself, so showLoadingDialog can be
                        // chained onto the same call.
                        verifyMobileService.verifyMobileNo(mapMobileNo).showLoadingDialog(CheckMobileActivity.this, false);

                    }else {
                        if (!NetworkConnection.checkConnection()){

                            Toast.makeText(getApplicationContext(), "Check Network Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                }else {

                    Toast.makeText(getApplicationContext(), "Please Enter your mobile number !", Toast.LENGTH_SHORT).show();
                }

            }
        });


    }


    @Override
    public void onVerifyMobileServiceSuccess(VerifyMobileNoModel verifyMobileNoModel) {

        Toast.makeText(getApplicationContext(), "Mobile No Verified Success", Toast.LENGTH_SHORT).show();

        intent = new Intent(this, ConfirmOTP.class);
        // The number is read again from the field and trimmed the same way, then passed under the
        // key "mobileNo", which ConfirmOTP reads.
        intent.putExtra("mobileNo",editTextMobile.getText() .toString().trim());
        startActivity(intent);
        // Finishing here means Back from the OTP screen does not return to this form.
        finish();

    }

    @Override
    public void onVerifyMobileServiceFailure(VerifyMobileNoModel verifyMobileNoModel) {
        Toast.makeText(getApplicationContext(), "This Mobile No. is Not Registered with Us", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onVerifyMobileServiceException(String txnmessage) {
        Toast.makeText(getApplicationContext(), "Verify Mobile Ex", Toast.LENGTH_SHORT).show();
    }






}
