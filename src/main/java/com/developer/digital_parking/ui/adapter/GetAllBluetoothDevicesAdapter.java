/*
 * Shows a fixed set of Bluetooth devices in a RecyclerView, one row per device with its name and
 * hardware address. The constructor copies the set into a list once. Row order therefore follows
 * the set's iteration order, and later changes to the set do not reach the adapter.
 */
package com.developer.digital_parking.ui.adapter;

import android.bluetooth.BluetoothDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.digital_parking.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class GetAllBluetoothDevicesAdapter extends RecyclerView.Adapter<GetAllBluetoothDevicesAdapter.MyViewHolder> {


    private List<BluetoothDevice> mListDevices = null;

    public GetAllBluetoothDevicesAdapter(Set<BluetoothDevice> listDevices) {
        // Copying into a list gives positions that get(position) can index, which a set cannot do.
        this.mListDevices = new ArrayList<>(listDevices);
    }

    @Override
    public void onBindViewHolder(GetAllBluetoothDevicesAdapter.MyViewHolder holder, int position) {
        holder.mTextViewName.setText(mListDevices.get(position).getName());
        holder.mTextViewAddress.setText(mListDevices.get(position).getAddress());
    }

    @Override
    public GetAllBluetoothDevicesAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_paired_devices, null);
        return new GetAllBluetoothDevicesAdapter.MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mListDevices.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * These lookups are field initializers, so they run after super(itemView) has set
         * itemView.
         */
        TextView mTextViewName = (TextView) itemView.findViewById(R.id.textViewDeviceName);
        TextView mTextViewAddress = (TextView) itemView.findViewById(R.id.textViewDeviceMacAddr);

        MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
