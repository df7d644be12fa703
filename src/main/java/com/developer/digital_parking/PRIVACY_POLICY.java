/*
 * Shows the privacy policy layout and opens AccountDeletionActivity when the
 * account_deletion_policy view is tapped, keeping this screen beneath it.
 */
package com.developer.digital_parking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.developer.digital_parking.ui.activity.AccountDeletionActivity;

public class PRIVACY_POLICY extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy__policy);

        // The layout must contain this id; a null result would make the next line throw
        // NullPointerException.
        View accountDeletion = findViewById(R.id.account_deletion_policy);
        accountDeletion.setOnClickListener(v -> {
            startActivity(new Intent(
                    this,
                    AccountDeletionActivity.class));
        });
    }

}
