/*
 * Builds a one-button screen in code, with no layout resource. Pressing the button composes a
 * deletion request from whatever staff details PrefManager holds and hands it to an email app
 * through a mailto intent. When no email app can take it, a toast is shown instead.
 */
package com.developer.digital_parking.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.developer.digital_parking.model.LoginModel;
import com.developer.digital_parking.util.PrefManager;

/**
 * Explains how a staff account is deleted and opens a prefilled email request. Reachable while
 * signed out (login screen), so the staff details are added only when a user is stored.
 */
public class AccountDeletionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Delete account");
        // Converts 16 dp to pixels with the screen density; at density 2.0 this gives 32 px of
        // padding on each side.
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);

        TextView message = new TextView(this);
        message.setTextSize(16);
        message.setText("To delete your account and the personal data stored with it, "
                + "send a deletion request by email.");
        content.addView(message);

        Button request = new Button(this);
        request.setText("Request account deletion");
        request.setOnClickListener(v -> sendRequest());
        content.addView(request);

        // The column sits in a ScrollView, so the message and button stay reachable on short
        // screens or with large text.
        ScrollView scroll = new ScrollView(this);
        scroll.addView(content);
        setContentView(scroll);
    }

    private void sendRequest() {
        // The mail always opens with this fixed sentence, so it has a body even when no user is
        // stored.
        StringBuilder body = new StringBuilder("Please delete my staff account and its personal data.\n");
        LoginModel.ResponseBean.ResultBean user = PrefManager.getUser();
        if (user != null) {
            // StringBuilder writes a null field as the text "null", so a missing detail shows up
            // that way in the mail.
            body.append("\nStaff ID: ").append(user.getStaff_id())
                    .append("\nName: ").append(user.getStaff_name())
                    .append("\nMobile: ").append(user.getStaff_mobile_number());
            if (user.getVendor_details() != null) {
                body.append("\nParking: ").append(user.getVendor_details().getParking_name());
            }
        }
        // No recipient is filled in: the request goes to the vendor, whose address the user knows.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, "Account deletion request")
                .putExtra(Intent.EXTRA_TEXT, body.toString());
        // ACTION_SENDTO with a bare mailto: URI only matches apps that handle mailto links, so
        // startActivity throws ActivityNotFoundException when none is installed.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No email app found. Please ask your vendor to delete your account.",
                    Toast.LENGTH_LONG).show();
        }
    }
}
