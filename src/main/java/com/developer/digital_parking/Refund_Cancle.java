/*
 * Displays activity_refund__cancle; the activity holds no state and registers no listeners beyond
 * the inflated layout.
 */
package com.developer.digital_parking;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Refund_Cancle extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund__cancle);
    }
}
