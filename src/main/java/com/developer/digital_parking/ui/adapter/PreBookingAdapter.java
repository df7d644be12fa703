/*
 * Shows pre-bookings as cards with arrival time, status, mobile number, booker name, vehicle
 * number, vehicle type and the parking name from Config. Each text field falls back to "NA" when
 * its value is null or empty, as judged by checkEmptyNull. Status "Booked" is drawn in the primary
 * color and any other status in red. Vehicle type "TRACTOR" is shown as "STAFF". The print button
 * hands the bound booking object to the listener given to the constructor.
 */
package com.developer.digital_parking.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.digital_parking.R;
import com.developer.digital_parking.customprefs.Config;
import com.developer.digital_parking.model.MyBookingsModel;

import java.util.List;

public class PreBookingAdapter extends RecyclerView.Adapter<PreBookingAdapter.MyViewHolder> {
    private Context mContext;
    public GetButtonClickListener getButtonClickListener;
    private List<MyBookingsModel.ResponseBean.ResultBean> mListVehicleHistry;

    public PreBookingAdapter(List<MyBookingsModel.ResponseBean.ResultBean> mListVehicleHistry,
                                        Context context, GetButtonClickListener getButtonClickListener
    ) {
        this.mListVehicleHistry = mListVehicleHistry;
        this.mContext = context;
        this.getButtonClickListener = getButtonClickListener;
    }

    @Override
    public void onBindViewHolder(PreBookingAdapter.MyViewHolder holder, int position) {
        // Each getter is checked before use, so a null or empty value shows "NA" rather than being
        // set directly.
        if (checkEmptyNull(mListVehicleHistry.get(position).getArriving_time()))
            holder.mTextViewInTime.setText(mListVehicleHistry.get(position).getArriving_time());
        else
            holder.mTextViewInTime.setText("NA");

        if (checkEmptyNull(mListVehicleHistry.get(position).getStatus())) {
            // The match ignores case, so "booked" and "BOOKED" also get the primary color. Both
            // branches set a color, which resets it on recycled holders.
            if (mListVehicleHistry.get(position).getStatus().equalsIgnoreCase("Booked"))
                holder.mTextViewVehStatus.setTextColor(mContext.getColor(R.color.colorPrimary));
            else
                holder.mTextViewVehStatus.setTextColor(Color.RED);
            // When the status is null or empty, the text becomes "NA" but the color keeps whatever
            // the holder last had.
            holder.mTextViewVehStatus.setText(mListVehicleHistry.get(position).getStatus());
        } else
            holder.mTextViewVehStatus.setText("NA");

        if (checkEmptyNull(mListVehicleHistry.get(position).getMobile_number()))
            holder.mTextViewMobileNumber.setText(mListVehicleHistry.get(position).getMobile_number());
        else
            holder.mTextViewMobileNumber.setText("NA");

        // Only the first name is checked. The last name is appended as it stands, so a null last
        // name appears as the text "null" after a space.
        if (checkEmptyNull(mListVehicleHistry.get(position).getFirst_name()))
            holder.mTextViewBookedBy.setText(mListVehicleHistry.get(position).getFirst_name() + " " + mListVehicleHistry.get(position).getLast_name());
        else
            holder.mTextViewBookedBy.setText("NA");
        if (checkEmptyNull(mListVehicleHistry.get(position).getVehicle_number()))
            holder.mTextViewVehicleNum.setText(mListVehicleHistry.get(position).getVehicle_number());
        else
            holder.mTextViewVehicleNum.setText("NA");

        if (checkEmptyNull(mListVehicleHistry.get(position).getVehicle_type())) {
            // "TRACTOR" in any letter case is displayed as "STAFF". Every other type shows
            // unchanged.
            if (mListVehicleHistry.get(position).getVehicle_type().equalsIgnoreCase("TRACTOR"))
                holder.mTextViewVehicleType.setText("STAFF");
            else
                holder.mTextViewVehicleType.setText(mListVehicleHistry.get(position).getVehicle_type());
        } else
            holder.mTextViewVehicleType.setText("NA");

        // Config.getParkingName is called twice, once to test and once to display. Only a null
        // result falls back to "NA", and an empty name is shown as empty.
        if (Config.getParkingName(mContext) != null)
            holder.mTextViewParkingName.setText(Config.getParkingName(mContext));
        else
            holder.mTextViewParkingName.setText("NA");

        // This listener replaces the empty one set in the holder's constructor. It captures this
        // bind's position and passes the booking itself rather than its index.
        holder.mButtonPrintReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getButtonClickListener.onReceiptClickListener(mListVehicleHistry.get(position));
            }
        });
    }

    @Override
    public PreBookingAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.prebooking_item, null);
        PreBookingAdapter.MyViewHolder myViewHolder = new PreBookingAdapter.MyViewHolder(view);

        return myViewHolder;
    }

    @Override
    public int getItemCount() {
        return mListVehicleHistry.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mTextViewParkingName;
        TextView mTextViewMobileNumber;
        TextView mTextViewVehicleNum;
        TextView mTextViewBookedBy;
        TextView mTextViewInTime;
        TextView mTextViewVehStatus;
        TextView mTextViewVehicleType;
        Button mButtonPrintReceipt;

        MyViewHolder(View view) {
            super(view);
            mTextViewParkingName = (TextView) view.findViewById(R.id.mTextViewParkingName);
            mTextViewMobileNumber = (TextView) view.findViewById(R.id.mTextViewMobileNum);
            mTextViewVehicleNum = (TextView) view.findViewById(R.id.mTextViewVehicleNo);
            mTextViewBookedBy = (TextView) view.findViewById(R.id.mTextViewBookedBy);
            mTextViewInTime = (TextView) view.findViewById(R.id.mTextViewInTime);
            mTextViewVehStatus = (TextView) view.findViewById(R.id.mTextViewVehStatus);
            mTextViewVehicleType = (TextView) view.findViewById(R.id.mTextViewVehType);

            // The close icon of the item layout is hidden on every card in this list.
            ImageView ivClose = (ImageView) view.findViewById(R.id.ivClose);
            ivClose.setVisibility(View.GONE);
            mButtonPrintReceipt = (Button) view.findViewById(R.id.mButtonPrintRec);
            // onBindViewHolder replaces this empty handler on every bind before the row is shown.
            mButtonPrintReceipt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });


        }
    }


    public interface GetButtonClickListener {
        /**
         * Receives the booking bound to the card whose print button was pressed.
         */
        void onReceiptClickListener(MyBookingsModel.ResponseBean.ResultBean resultBean);

        void onVehicleOutClickListener(View view, int pos, List<MyBookingsModel.ResponseBean.ResultBean> list);
    }


    /**
     * Returns true only when the string is non-null and has at least one character.
     */
    public boolean checkEmptyNull(String string) {
        if (string != null && !string.isEmpty())
            return true;
        return false;
    }
}
