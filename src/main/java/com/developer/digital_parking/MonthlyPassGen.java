/*
 * Menu screen whose two buttons lead to pass screens: monthpbtn opens MonthlyPassActivity and
 * chechstbtn opens ShowPassList. Neither Intent carries extras.
 */
package com.developer.digital_parking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.developer.digital_parking.ui.activity.MonthlyPassActivity;
import com.developer.digital_parking.ui.activity.ShowPassList;

public class MonthlyPassGen extends AppCompatActivity {
    Button chechstbtn;
    Button monthpbtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monthly_pass_gen);

        monthpbtn = findViewById(R.id.monthpbtn);
        chechstbtn = findViewById(R.id.chechstbtn);

        monthpbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MonthlyPassGen.this, MonthlyPassActivity.class));
                // finish() runs right after startActivity, so this menu leaves the back stack and
                // back from MonthlyPassActivity does not return here.
                finish();
            }
        });
        chechstbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(MonthlyPassGen.this, ShowPassList.class));
                // Same finish() pattern, so back from ShowPassList skips this menu as well.
                finish();
            }
        });


    }
}
