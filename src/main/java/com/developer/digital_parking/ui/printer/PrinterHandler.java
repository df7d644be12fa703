/*
 * Creates a Handler that turns printer connection messages into short toasts on the given context.
 * msg.what 1 carries a state in arg1, 5 means the connection was lost and 6 means it could not
 * connect. Any other what or arg1 value is ignored.
 */
package com.developer.digital_parking.ui.printer;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

public class PrinterHandler {

    /**
     * Each call returns a new Handler. The no-argument Handler constructor binds it to the calling
     * thread's Looper, so the call must be made on a thread that has one, such as the main thread.
     */
    public static Handler getHandler(Context mContext){
        return new Handler() {

            public void handleMessage(Message msg) {

                switch (msg.what) {
                    // state change
                    case 1:
                        switch (msg.arg1) {
                            // States 0 and 1 fall through to the same branch: a log line plus a
                            // "State Listen..." toast.
                            case 0:
                            case 1:
                                Log.d("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd",
                                        "\ufffd\u0234\ufffd\ufffd\ufffd\ufffd\ufffd.....");
                                Toast.makeText(mContext, "State Listen...", Toast.LENGTH_SHORT).show();
                                break;
                            case 2:
                                Log.d("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd",
                                        "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd.....");
                                Toast.makeText(mContext, "Connecting...", Toast.LENGTH_SHORT).show();
                                break;
                            // The connected state only shows a toast and, unlike states 0 to 2,
                            // writes no log line.
                            case 3:
                                Toast.makeText(mContext, "Connect successful", Toast.LENGTH_SHORT).show();

                                break;
                        }
                        break;
                    // connection lost
                    case 5:

                        Toast.makeText(mContext, "Connection Lost...", Toast.LENGTH_SHORT).show();
                        break;
                    // unable to connect
                    case 6:

                        Toast.makeText(mContext, "Unable to connect...", Toast.LENGTH_SHORT).show();
                        break;


                }
            }

        };
    }
}
