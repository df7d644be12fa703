/*
 * Lists paired Bluetooth devices with their name, address, bond state and type, and gives each row
 * a test-print button and a connect button. The constructor copies the device set into a list
 * once. Both buttons hand the clicked position and that whole list to the listener from the
 * constructor, which acts on the chosen device.
 */
package com.developer.digital_parking.ui.adapter;

import android.bluetooth.BluetoothDevice;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.digital_parking.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class PairedDeviceAdapter extends RecyclerView.Adapter<PairedDeviceAdapter.MyViewHolder> {

    private List<BluetoothDevice> mListDevices = null;
    private GetButtonOnClickListener getButtonOnClickListener;

    public PairedDeviceAdapter(Set<BluetoothDevice> listDevices, GetButtonOnClickListener getButtonOnClickListener) {
        this.mListDevices = new ArrayList<>(listDevices);
        this.getButtonOnClickListener = getButtonOnClickListener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Logs the device name at error level on every bind. String.valueOf turns a null name into
        // "null".
        Log.e("xxxxxxx ", String.valueOf(mListDevices.get(position).getName()));
        holder.mTextViewDevName.setText(mListDevices.get(position).getName());
        holder.mTextViewMacAddress.setText(mListDevices.get(position).getAddress());
        // Bond state and type are BluetoothDevice int codes shown as raw numbers with a space
        // between them, for example "12 1" for a bonded classic device.
        holder.mTextViewDevState.setText(mListDevices.get(position).getBondState() + " " + mListDevices.get(position).getType());

        // Each bind replaces the listeners, so a recycled holder reports the position captured by
        // this bind's final parameter.
        holder.mButtonTestPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getButtonOnClickListener.getTestPrintButtonClick(v, position, mListDevices);
            }
        });

        holder.mButtonConnectBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getButtonOnClickListener.getConnectBT(v, position, mListDevices);
            }
        });


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_paired_devices, null);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mListDevices.size();
    }

    /**
     * These lookups are field initializers, so they run after super(itemView) sets itemView. Any
     * of the five ids missing from the layout leaves that field null.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mTextViewDevName = (TextView) itemView.findViewById(R.id.textViewDeviceName);
        TextView mTextViewMacAddress = (TextView) itemView.findViewById(R.id.textViewDeviceMacAddr);
        TextView mTextViewDevState = (TextView) itemView.findViewById(R.id.textViewDeviceStat);
        Button mButtonTestPrint = (Button) itemView.findViewById(R.id.mButtonTestPrint);
        Button mButtonConnectBT = (Button) itemView.findViewById(R.id.mButtonConnect);

        MyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Both callbacks receive the adapter's own list, so listDevices.get(position) gives the device
     * of the clicked row.
     */
    public interface GetButtonOnClickListener {
        void getTestPrintButtonClick(View view, int position, List<BluetoothDevice> listDevices);

        void getConnectBT(View view, int position, List<BluetoothDevice> listDevices);

    }
}
