/*
 * Generates a random one-time code, sends it by SMS through an HTTP GET to a gateway, and lets the
 * user go on to ChangePassword only when the typed code equals it. onCreate reads the mobile
 * number passed by CheckMobileActivity and then calls sendOTP. sendOTP stores the code in
 * randomNumber before starting the background request, so the click handler compares input against
 * that stored value. The mobile number is passed on to ChangePassword unchanged.
 */
package com.developer.digital_parking.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.developer.digital_parking.ChangePassword;
import com.developer.digital_parking.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.SecureRandom;

public class ConfirmOTP extends AppCompatActivity {

    Button button = null;
    String mobileNo = "";
    EditText editText = null;
    /**
     * Holds the code from sendOTP, in the range 0 to 999998. It stays 0 until sendOTP runs.
     */
    int randomNumber = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_otp2);



        Intent intent = getIntent();
        mobileNo = intent.getStringExtra("mobileNo");
        Toast.makeText(this, "Mobile"+mobileNo, Toast.LENGTH_SHORT).show();

        editText = (EditText)findViewById(R.id.textOTP);

        button = (Button)findViewById(R.id.conbtn);

        // permitAll builds a policy that flags no StrictMode violations at all on the thread it is
        // set for.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();

        StrictMode.setThreadPolicy(policy);

        // sendOTP runs before the click listener is set up, so randomNumber already holds the code
        // by the time the user can confirm.
        sendOTP();

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int enteredOtp;
                try {
                    // Integer.valueOf accepts leading zeros, so a typed "042" becomes 42 and
                    // matches a code of 42, which is sent unpadded.
                    enteredOtp = Integer.valueOf(editText.getText().toString());
                } catch (NumberFormatException e) {
                    // non-numeric or empty input never matches the generated OTP
                    enteredOtp = -1;
                }

                // The comparison is numeric, not textual, which is why leading zeros in the input
                // do not matter.
                if (randomNumber == enteredOtp){

                     Intent intent = new Intent(ConfirmOTP.this, ChangePassword.class);
                    intent.putExtra("mobileNo",mobileNo);
                    startActivity(intent);
                    // Finishing removes the OTP screen from the back stack once the code is
                    // accepted.
                    finish();

                }else {
                    Toast.makeText(getApplicationContext(), "Wrong OTP", Toast.LENGTH_LONG).show();
                }


            }
        });
    }


    public void sendOTP(){

        SecureRandom rand = new SecureRandom();
        // nextInt(999999) excludes its bound, so codes run from 0 to 999998 and may have fewer
        // than six digits.
        randomNumber = rand.nextInt(999999);



        String METHOD = "GET";

        String msg;


        if(METHOD.equals("POST")) {

            msg = "Namaskar! "+randomNumber+ "is One Time Password (OTP)"+
                    " for Login to Sample Garage, " +
                    "pls do not share it with anyone.";
        }else{

            // The text goes into the query string, so it is URL-encoded: spaces become "+" and "!"
            // and "(" are percent-escaped.
            msg = URLEncoder.encode("Namaskar! "+randomNumber+" is One Time " +
                    "Password (OTP) to reset your password for Sample Garage, pls do not " +
                    "share it with anyone.");


        }

        // Every parameter fragment after AUTH_KEY starts with "&", so the fragments can be joined
        // in any order.
        String message = "&message=" + msg;

        String sender = "SMPGAR";

        String senderId = "&senderId=" + sender;



        // String.valueOf turns a null mobileNo into "null", so the encode call itself does not
        // fail when the extra is missing.
        String mobileNos = "&mobileNos=" + URLEncoder.encode(String.valueOf(mobileNo));

        String charset = "english";

        String route = "8";

        String routId = "&routeId=" + route;

        String authkey = "YOUR_AUTH_KEY";

        String mainUrl="https://sms.sample-garage.example/rest/services/sendSMS/sendGroupSms?";


        // The URL is the base ending in "?", then AUTH_KEY, message, senderId, routeId, mobileNos
        // and smsContentType.
        String finalURL = mainUrl + "AUTH_KEY=" + authkey+message+ senderId+routId + mobileNos+"&smsContentType="+charset;



        // This toast appears before the request starts, so it shows whether or not the SMS is
        // sent.
        Toast.makeText(getApplicationContext(), "OTP in process...", Toast.LENGTH_LONG).show();

        // The SMS gateway is called off the main thread, so a slow gateway does not freeze the screen.
        new Thread(() -> {
            try {


                URL url = new URL(finalURL);

                // open connection

                URLConnection urlcon = url.openConnection();

                urlcon.connect();

                //get the input stream response

                BufferedReader br = new BufferedReader(new InputStreamReader(urlcon.getInputStream()));


                String a = null;

                // Response lines are only logged; their content is not checked, so any response
                // that can be read ends in the success path.
                while ((a = br.readLine()) != null) {



                    Log.e("resp", a);
                }

                br.close();




            } catch (Exception e) {

                Log.e("error : ", String.valueOf(e.getMessage()));
                // Toast needs the main thread, so the failure message is posted there from the
                // worker thread.
                runOnUiThread(() -> Toast.makeText(getApplicationContext(), "OTP not sent. Check Network Connection", Toast.LENGTH_LONG).show());

            }
        }).start();


    }

}
