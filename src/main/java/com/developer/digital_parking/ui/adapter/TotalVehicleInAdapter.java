/*
 * Shows one row per vehicle-history entry with its parking name, parking address and staff name,
 * using the item_total_history layout. onCreateViewHolder inflates the row and MyViewHolder finds
 * its text views once. onBindViewHolder then fills that row from the list entry at the same
 * position. The row count is the size of the list passed to the constructor, and that list is read
 * at bind time rather than copied.
 */
package com.developer.digital_parking.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.digital_parking.R;
import com.developer.digital_parking.model.VehicleHistryModel;

import java.util.List;

public class TotalVehicleInAdapter extends RecyclerView.Adapter<TotalVehicleInAdapter.MyViewHolder> {

    /**
     * Kept by reference, so getItemCount and onBindViewHolder always read the caller's list as it
     * is now.
     */
    private List<VehicleHistryModel.ResponseBean.VehicleHistoryBean> mListVehicleHistry;
    private Context mContext;

    //Adapter Constructor
    public TotalVehicleInAdapter(List<VehicleHistryModel.ResponseBean.VehicleHistoryBean> mListVehicleHistry, Context mContext) {
        this.mListVehicleHistry = mListVehicleHistry;
        this.mContext = mContext;
    }

    @Override
    public TotalVehicleInAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; passing
        // the parent still lets the layout's own layout parameters apply.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_total_history, parent, false);

        return new TotalVehicleInAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final TotalVehicleInAdapter.MyViewHolder holder, final int position) {

        holder.tvParkingName.setText(mListVehicleHistry.get(position).getParking_name());
        holder.tvParkingAddress.setText(mListVehicleHistry.get(position).getParking_address());
        // Only null becomes "NA"; an empty staff name is set as is and shows a blank field.
        if (mListVehicleHistry.get(position).getStaff_name() != null) {
            holder.tvStaffName.setText(mListVehicleHistry.get(position).getStaff_name());
        } else {
            holder.tvStaffName.setText("NA");
        }

    }

    @Override
    public int getItemCount() {
        return mListVehicleHistry.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvParkingName, tvStaffName, tvParkingAddress,
                tvTotalVehicle, tvTotalAmount;

        /**
         * Runs once per inflated row, so the findViewById lookups are not repeated each time a
         * recycled row is bound again.
         */
        MyViewHolder(View view) {
            super(view);

            tvParkingName = view.findViewById(R.id.tvParkingName);
            tvStaffName = view.findViewById(R.id.tvStaffName);
            tvParkingAddress = view.findViewById(R.id.tvParkingAddress);
            tvTotalVehicle = view.findViewById(R.id.tvTotalVehicle);
            tvTotalAmount = view.findViewById(R.id.tvTotalAmount);


        }
    }


}
