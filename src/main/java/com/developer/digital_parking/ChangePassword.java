/*
 * Checks the two password fields when the button is tapped. Only when they are non-empty and equal
 * does it send the Intent's mobileNo extra and the new password through RestAdapter's
 * changePassword call. A reply whose info is "success" shows a toast and finishes the activity.
 * Any other reply shows the server's message or a fixed text, and a network failure shows a short
 * toast.
 */
package com.developer.digital_parking;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.developer.digital_parking.model.ChangePasswordModel;
import com.developer.digital_parking.transaction.RestAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Last step of the password reset (after ConfirmOTP): the new password, typed twice, goes to
 * UpdateStaffPassword for the mobile number whose OTP was confirmed; on success back to login.
 */
public class ChangePassword extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password2);
        EditText password = findViewById(R.id.newPasswd);
        EditText confirm = findViewById(R.id.newCnfPasswd);
        findViewById(R.id.btn4).setOnClickListener(v -> {
            String newPassword = password.getText().toString();
            // Only emptiness is tested; a value of any length or content goes on to the match
            // check.
            if (newPassword.isEmpty()) {
                password.setError(getString(R.string.check_password));
            } else if (!newPassword.equals(confirm.getText().toString())) {
                confirm.setError(getString(R.string.password_not_match));
            } else {
                // LinkedHashMap keeps MobNo before password in iteration order.
                Map<String, String> params = new LinkedHashMap<>();
                params.put("MobNo", getIntent().getStringExtra("mobileNo"));
                params.put("password", newPassword);
                RestAdapter.getAdapter().changePassword(params).enqueue(new Callback<ChangePasswordModel>() {
                    @Override
                    public void onResponse(Call<ChangePasswordModel> call, Response<ChangePasswordModel> response) {
                        ChangePasswordModel reply = response.body();
                        // The literal comes first, so a null info gives false. Retrofit's body()
                        // is null for non-2xx responses, and those also land in the else branch.
                        if (reply != null && "success".equals(reply.getInfo())) {
                            Toast.makeText(getApplicationContext(), "Password changed. Please login.", Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            // Falls back to the fixed text when there is no body or the body has
                            // no response object.
                            Toast.makeText(getApplicationContext(), reply != null && reply.getResponse() != null
                                    ? reply.getResponse().getMessage() : "Password not changed", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ChangePasswordModel> call, Throwable t) {
                        // Uses the application context, so the toast does not depend on this
                        // activity still being shown.
                        Toast.makeText(getApplicationContext(), "Check Network Connection", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
