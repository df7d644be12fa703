/*
 * Shows a full-screen splash for three seconds, then opens WelcomeActivity if PrefManager holds a
 * stored user, or LoginActivity otherwise, and closes itself either way. The wait runs on a
 * background thread. onDestroy interrupts that thread, so leaving the splash early ends the sleep
 * and skips navigation.
 */
package com.developer.digital_parking.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

import androidx.appcompat.app.AppCompatActivity;

import com.developer.digital_parking.R;
import com.developer.digital_parking.transaction.apis.LoginService;
import com.developer.digital_parking.util.ConnectivityReceiver;
import com.developer.digital_parking.util.PrefManager;
import com.developer.digital_parking.util.ShowMessage;

import java.util.Map;

public class LaunchActivity extends AppCompatActivity {

    View viewSnackbar;

    LoginService loginService;
    Map<String, String> map;

    Thread thr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, or the window has already
        // been set up without it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_launch);


        thr = new Thread(){
            @Override
            public void run() {
                try {

                    // Sleeps 3000 ms, which is three seconds of splash before deciding where to
                    // go.
                    sleep(3000);

                    // A non-null stored user sends the app to WelcomeActivity and skips the login
                    // screen.
                    if (PrefManager.getUser()!=null){
                        Intent i = new Intent(LaunchActivity.this, WelcomeActivity.class);

                        startActivity(i);
                        // Finishing removes the splash from the back stack, so Back does not
                        // return to it.
                        finish();
                    }else {
                        Intent i = new Intent(LaunchActivity.this, LoginActivity.class);

                        startActivity(i);
                        finish();

                    }


                }

                catch (InterruptedException e) {
                    // Interrupting the sleep lands here, so no next screen is started.
                    e.printStackTrace();
                }
            }
        };
        thr.start();


    }

    @Override
    protected void onDestroy() {
        if (thr != null) {
            // interrupt wakes the sleeping thread with InterruptedException, which stops it from
            // navigating after this activity is gone.
            thr.interrupt();
        }
        super.onDestroy();
    }

    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        ShowMessage.showSnackConnection(isConnected, viewSnackbar);
    }
}
