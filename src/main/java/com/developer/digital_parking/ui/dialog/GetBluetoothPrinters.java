/*
 * Builds a plain Android dialog that uses the dialog_bluetooth_printers layout as its content.
 */
package com.developer.digital_parking.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.developer.digital_parking.R;

public class GetBluetoothPrinters extends Dialog {

    private Context mContext;

    public GetBluetoothPrinters(Context context) {
        super(context);
        this.mContext = context;
    }


    /**
     * Only constructs the dialog, and the caller must still call show().
     */
    public static GetBluetoothPrinters newInstance(String inst_name, Context context) {
        GetBluetoothPrinters f = new GetBluetoothPrinters(context);
        Bundle args = new Bundle();
        args.putString("Val", inst_name);
        return f;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android runs this the first time the dialog is shown, and the layout is set here.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bluetooth_printers);
        initComponents();

    }

    private void initComponents() {

    }
}
