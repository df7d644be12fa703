/*
 * Shows activity_confirm_otp. A conbtn tap opens ChangePassword with a plain Intent, and this
 * screen stays on the back stack beneath it.
 */
package com.developer.digital_parking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class ConfirmOTP extends AppCompatActivity {
    Button conbtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_otp);

        conbtn = findViewById(R.id.conbtn);
        conbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Intent carries no extras, and the tap does not finish this activity.
                Intent intent = new Intent(ConfirmOTP.this, ChangePassword.class);
                startActivity(intent);
            }
        });

    }
}
