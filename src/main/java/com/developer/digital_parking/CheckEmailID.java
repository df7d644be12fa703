/*
 * Shows activity_check_email_id. A btn3 tap opens ConfirmOTP with a plain Intent, and this screen
 * is not finished, so back returns to it.
 */
package com.developer.digital_parking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class CheckEmailID extends AppCompatActivity {
    Button btn3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_email_id);
        btn3 = findViewById(R.id.btn3);

        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing from this screen is attached; ConfirmOTP starts with no extras.
                Intent intent = new Intent(CheckEmailID.this, ConfirmOTP.class);
                startActivity(intent);
            }
        });
    }
}
