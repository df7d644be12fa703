/*
 * Shows a vehicle-history list in which null entries become ad rows and every other entry becomes
 * a detailed booking card. getItemViewType maps null to view type 1, and onCreateViewHolder
 * inflates the ad layout or the card layout to match. onBindViewHolder loads an ad, or fills the
 * per-field text views with "NA" fallbacks and then calls setupUI. setupUI fills five label/value
 * groups through setupValues and setupColumn; three of those groups appear only while the bean's
 * expanded flag is set. Print, vehicle-out and details clicks go to the GetButtonClickListener
 * passed at construction, with a position and the whole list.
 */
package com.developer.digital_parking.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.digital_parking.R;
import com.developer.digital_parking.customprefs.Config;
import com.developer.digital_parking.model.VehicleHistryModel;
import com.developer.digital_parking.util.AdManager;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class VehicleHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null elements are allowed and mark ad slots. Every other element must be a bean, because the
     * card binding dereferences it.
     */
    private List<VehicleHistryModel.ResponseBean.VehicleHistoryBean> mListVehicleHistry;


    private Context mContext;
    /**
     * Receives every receipt and vehicle-out click from every row.
     */
    public GetButtonClickListener getButtonClickListener;

    //Adapter Constructor
    public VehicleHistoryAdapter(List<VehicleHistryModel.ResponseBean.VehicleHistoryBean> mListVehicleHistry, Context mContext, GetButtonClickListener getButtonClickListener) {
        this.mListVehicleHistry = mListVehicleHistry;
        this.mContext = mContext;
        this.getButtonClickListener = getButtonClickListener;
    }

    /**
     * Only swaps the reference and calls no notify method, so rows already on screen keep their
     * old content until the caller notifies the adapter.
     */
    public void setList(List<VehicleHistryModel.ResponseBean.VehicleHistoryBean> mListVehicleHistry) {
        this.mListVehicleHistry = mListVehicleHistry;
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Ad rows hold a null entry, so binding must stop here before any code reads fields from
        // the list element.
        if (holder instanceof MyViewHolderAd) {
            AdManager.loadAdd(((MyViewHolderAd) holder).adView);
            return;
        }

        final MyViewHolder myHolder = (MyViewHolder) holder;

        // The comparison is case-sensitive and a null type simply does not match.
        // Only "STAFF" exactly forces both amounts to "<currency> 0".
        if ("STAFF".equals(mListVehicleHistry.get(position).getVehicle_type())) {
            myHolder.mTextViewDueAmount.setText(mContext.getResources().getString(R.string.currency) + " " + "0");
            myHolder.mTextViewTotalAmount.setText(mContext.getResources().getString(R.string.currency) + " " + "0");
        } else {
            myHolder.mTextViewDueAmount.setText(mContext.getResources().getString(R.string.currency) + " " + mListVehicleHistry.get(position).getDue_parking_price());
            myHolder.mTextViewTotalAmount.setText(mContext.getResources().getString(R.string.currency) + " " + mListVehicleHistry.get(position).getTotal_parking_price());
        }
        myHolder.mTextViewTotalTiming.setText(mListVehicleHistry.get(position).getVehicle_in_diff());


        // checkEmptyNull treats null and "" alike, so either one shows "NA" rather than a blank
        // field.
        if (checkEmptyNull(mListVehicleHistry.get(position).getVehicle_in_date_time())) {
            myHolder.mTextViewInTime.setText(mListVehicleHistry.get(position).getVehicle_in_date_time());
        } else {
            myHolder.mTextViewInTime.setText("NA");

        }

        if (checkEmptyNull(mListVehicleHistry.get(position).getVehicle_out_date_time())) {
            myHolder.mTextViewOutTime.setText(mListVehicleHistry.get(position).getVehicle_out_date_time());
        } else {
            myHolder.mTextViewOutTime.setText("NA");

        }

        if (checkEmptyNull(mListVehicleHistry.get(position).getVehicle_status())) {

            // Any casing of "IN" gets the primary colour, and every other non-empty status is
            // drawn red, e.g. "OUT".
            if (mListVehicleHistry.get(position).getVehicle_status().equalsIgnoreCase("IN")) {
                myHolder.mTextViewVehStatus.setTextColor(mContext.getColor(R.color.colorPrimary));

            } else {
                myHolder.mTextViewVehStatus.setTextColor(Color.RED);

            }
            myHolder.mTextViewVehStatus.setText(mListVehicleHistry.get(position).getVehicle_status());
        } else {
            myHolder.mTextViewVehStatus.setText("NA");

        }

        // Without customer details, both the mobile number and the booked-by name fall back to
        // "NA".
        if (mListVehicleHistry.get(position).getCustomer_details() != null) {

            if (checkEmptyNull(mListVehicleHistry.get(position).getCustomer_details().getMobile_number())) {
                myHolder.mTextViewMobileNumber.setText(mListVehicleHistry.get(position).getCustomer_details().getMobile_number());
            } else {
                myHolder.mTextViewMobileNumber.setText("NA");
            }

            if (checkEmptyNull(mListVehicleHistry.get(position).getCustomer_details().getFirst_name())) {
                myHolder.mTextViewBookedBy.setText(mListVehicleHistry.get(position).getCustomer_details().getFirst_name());
            } else {
                myHolder.mTextViewBookedBy.setText("NA");
            }


        } else {
            myHolder.mTextViewMobileNumber.setText("NA");
            myHolder.mTextViewBookedBy.setText("NA");

        }

        if (checkEmptyNull(mListVehicleHistry.get(position).getVehicle_number())) {
            myHolder.mTextViewVehicleNum.setText(mListVehicleHistry.get(position).getVehicle_number());
        } else {
            myHolder.mTextViewVehicleNum.setText("NA");
        }

        if (checkEmptyNull(mListVehicleHistry.get(position).getVehicle_type())) {

            // The match ignores case, so "tractor" is also displayed as "STAFF"; every other
            // non-empty type is shown unchanged.
            if (mListVehicleHistry.get(position).getVehicle_type().equalsIgnoreCase("TRACTOR")) {
                myHolder.mTextViewVehicleType.setText("STAFF");
            } else {
                myHolder.mTextViewVehicleType.setText(mListVehicleHistry.get(position).getVehicle_type());
            }
        } else {
            myHolder.mTextViewVehicleType.setText("NA");
        }

        // The parking name comes from Config for this context rather than from the bean, so every
        // card shows the same value.
        if (Config.getParkingName(mContext) != null) {
            myHolder.mTextViewParkingName.setText(Config.getParkingName(mContext));
        } else {
            myHolder.mTextViewParkingName.setText("NA");
        }

        myHolder.mTextViewGSTAMT.setText("NA");


        myHolder.mTextViewAdvAMT.setText(mContext.getResources().getString(R.string.currency) + " " + mListVehicleHistry.get(position).getAdvance_amount());

        // Each payment amount goes through Integer.parseInt, so a null or non-numeric amount
        // throws NumberFormatException while the row is being bound.
        if (mListVehicleHistry.get(position).getPayment_history() != null) {
            int i_advance = 0;
            for (int p = 0; p < mListVehicleHistry.get(position).getPayment_history().size(); p++) {
                i_advance = Integer.parseInt(mListVehicleHistry.get(position).getPayment_history().get(p).getAmount());
            }

        }


        myHolder.mTextViewBaseFare.setText(mContext.getResources().getString(R.string.currency) + " " + mListVehicleHistry.get(position).getBase_fare_amount());

        // Button for print
        myHolder.btPrintNOut.setOnClickListener(view ->
                getButtonClickListener.onReceiptClickListener(view, position, mListVehicleHistry)
        );

        // The due price is read when the button is clicked, using the position captured at bind
        // time.
        myHolder.buttonSubmit.setOnClickListener(view -> getButtonClickListener.onVehicleOutClickListener(view, position, mListVehicleHistry, mListVehicleHistry.get(position).getDue_parking_price()));
        // The cast holds because ad holders returned at the top of this method.
        setupUI((MyViewHolder) holder, position);
    }

    /**
     * Fills the compact card: header text, vehicle icon, the five value groups, button visibility
     * and the expanded state.
     */
    private void setupUI(MyViewHolder holder, int position) {
        VehicleHistryModel.ResponseBean.VehicleHistoryBean bean = mListVehicleHistry.get(position);
        holder.tv_vehicle_number.setText(bean.getVehicle_number());
        // With no customer details, the name is "" so the name view is hidden, and the mobile
        // number becomes "N/A".
        String name = bean.getCustomer_details() == null ? "" : bean.getCustomer_details().getName();
        String mobileNumber = bean.getCustomer_details() == null ? "N/A" : bean.getCustomer_details().getMobile_number();
        holder.tv_customer_name.setText(name);
        holder.tv_customer_name.setVisibility(TextUtils.isEmpty(name.trim()) ? View.GONE : View.VISIBLE);

        // A result of -1 from getVehicleIcon is treated as "no icon", and the bike drawable is
        // used instead.
        int vehicle_drawable = VehicleTypeAdapter.getVehicleIcon(bean.getVehicle_type());
        holder.ic_vehicle_icon.setImageResource(vehicle_drawable == -1 ? R.drawable.bike : vehicle_drawable);

        // A null label hides that column, so this group shows only the booking number and the
        // mobile number.
        setupValues(holder.cl_1, "Booking Number", bean.getId(), null, null, "Mobile Number", mobileNumber);
        setupValues(holder.cl_2, "In Time", bean.getVehicle_in_date_time(), "Out Time", bean.getVehicle_out_date_time(), "Total Amount", mContext.getResources().getString(R.string.rupee) + bean.getTotal_parking_price());
        setupValues(holder.cl_3, "Booked By", bean.getStaff_name(), "Parking Time", bean.getVehicle_in_diff(), "Parking Name", bean.getParking_name());
        setupValues(holder.cl_4, "Vehicle Status", bean.getVehicle_status(), "Vehicle Type", bean.getVehicle_type(), "Advance AMT", mContext.getString(R.string.rupee) + bean.getAdvance_amount());
        setupValues(holder.cl_5, "Base Fare", mContext.getString(R.string.rupee) + bean.getBase_fare_amount(), "Due Amount", mContext.getString(R.string.rupee) + bean.getDue_parking_price(), "S/C-GST/AMT", "N/A");

        // One listener serves all four buttons and tells them apart by comparing the clicked view
        // with this holder's button fields.
        View.OnClickListener click = view -> {
            if(view == holder.btn_view_details){
                // The flag lives on the bean rather than on the holder, so it stays correct when
                // holders are recycled. notifyDataSetChanged rebinds every row, so this card's
                // text and group visibility are refreshed.
                bean.expanded = !bean.expanded;
                notifyDataSetChanged();
            }else if(view == holder.btn_print_details){
                Log.d("CLICK_TEST", "Print button clicked");
                // Reads the position at click time. It is NO_POSITION (-1) while the holder is not
                // attached to a current adapter position, and the click is ignored then.
                int vehiclePosition = holder.getAdapterPosition();

                if (vehiclePosition == RecyclerView.NO_POSITION) {
                    Log.d("CLICK_TEST", "Invalid position");
                    return;
                }
                Log.d("CLICK_TEST", "Position: " + vehiclePosition);

                if (vehiclePosition == RecyclerView.NO_POSITION) {
                    Log.d("CLICK_TEST", "Invalid position");
                    return;
                }
                Log.d("CLICK_TEST", "Vehicle: " + mListVehicleHistry.get(vehiclePosition).getVehicle_number());


                getButtonClickListener.onReceiptClickListener(view, vehiclePosition, mListVehicleHistry);
            }else if(view == holder.btn_out_vehicle){
                // If getAdapterPosition returns -1, list.get throws, and the exception is caught
                // and printed, so the click does nothing.
                try {
                    getButtonClickListener.onVehicleOutClickListener(view,
                            holder.getAdapterPosition(), mListVehicleHistry,
                            mListVehicleHistry.get(holder.getAdapterPosition()).getDue_parking_price());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if(view == holder.btn_pay_amount){

            }
        };
        // Set on every bind, which replaces the listener from this holder's previous binding so
        // the click targets the current bean.
        holder.btn_view_details.setOnClickListener(click);
        holder.btn_print_details.setOnClickListener(click);
        holder.btn_out_vehicle.setOnClickListener(click);
        holder.btn_pay_amount.setOnClickListener(click);
        // The literal comes first, so a null status does not throw and simply hides both buttons.
        // Any casing of "in" shows them.
        if ("in".equalsIgnoreCase(bean.getVehicle_status())) {
            holder.btn_out_vehicle.setVisibility(View.VISIBLE);
            holder.btn_pay_amount.setVisibility(View.VISIBLE);
        } else {
            holder.btn_out_vehicle.setVisibility(View.GONE);
            holder.btn_pay_amount.setVisibility(View.GONE);
        }
        // When collapsed, only cl_1 and cl_2 remain visible; the button text switches with the
        // flag.
        if(bean.expanded){
            holder.btn_view_details.setText("Hide Details");
            holder.cl_3.setVisibility(View.VISIBLE);
            holder.cl_4.setVisibility(View.VISIBLE);
            holder.cl_5.setVisibility(View.VISIBLE);
        }else{
            holder.btn_view_details.setText("Show Details");
            holder.cl_3.setVisibility(View.GONE);
            holder.cl_4.setVisibility(View.GONE);
            holder.cl_5.setVisibility(View.GONE);
        }
    }


    /**
     * Each group layout holds three columns, ll1 to ll3, and each column contains the same label_1
     * and value_1 ids. That is why setupColumn can fill any of them the same way.
     */
    private void setupValues(View include, String label1, String value1, String label2, String value2, String label3, String value3) {
        setupColumn(include.findViewById(R.id.ll1), label1, value1);
        setupColumn(include.findViewById(R.id.ll2), label2, value2);
        setupColumn(include.findViewById(R.id.ll3), label3, value3);
    }

    /**
     * A null label hides the whole column. Otherwise the column is shown again, which undoes a
     * hide left over from a recycled row, and a null or empty value is displayed as "N/A".
     */
    private void setupColumn(View view, String label1, String value1) {
        if (label1 == null) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        TextView txt_label = view.findViewById(R.id.label_1);
        TextView txt_value = view.findViewById(R.id.value_1);
        txt_label.setText(label1);
        txt_value.setText(TextUtils.isEmpty(value1) ? "N/A" : value1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // View type 1 comes from getItemViewType for null entries; every other type inflates the
        // booking card.
        if (viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_vehicle_history_ads, parent, false);
            return new MyViewHolderAd(itemView);
        } else {

            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_vehicle_history_new, parent, false);
            return new MyViewHolder(itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {

        // A null entry is the only signal for an ad row; the list carries no separate marker.
        if (mListVehicleHistry.get(position) == null)
            return 1;
        else
            return 0;
    }


    @Override
    public int getItemCount() {
        // The count includes ad slots, because null entries are list elements too.
        return mListVehicleHistry.size();
    }

    /**
     * Holds only the AdView, which AdManager.loadAdd loads each time an ad row is bound.
     */
    public class MyViewHolderAd extends RecyclerView.ViewHolder {
        AdView adView;

        public MyViewHolderAd(View view) {
            super(view);
            adView = view.findViewById(R.id.adView);
        }
    }

    /**
     * Holds both the per-field text views filled in onBindViewHolder and the card views filled in
     * setupUI. Every id it looks up must exist in adapter_vehicle_history_new, because these views
     * are used without null checks.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_vehicle_number, tv_customer_name;

        View cl_1, cl_2, cl_3, cl_4, cl_5;
        Button btn_view_details, btn_print_details, btn_out_vehicle, btn_pay_amount;
        ImageView ic_vehicle_icon;

        TextView mTextViewParkingName, mTextViewMobileNumber, mTextViewVehicleNum, mTextViewBookedBy, mTextViewInTime,
                mTextViewOutTime, mTextViewVehStatus, mTextViewVehicleType, mTextViewAdvAMT, mTextViewBaseFare,
                mTextViewGSTAMT, mTextViewTotalTiming,
                mTextViewDueAmount, mTextViewTotalAmount;
        Button mButtonPrintReceipt, mButtonVehicleOut;
        LinearLayout linearlayout;
        Button btPrintNOut, buttonSubmit;

        MyViewHolder(View view) {
            super(view);

            tv_vehicle_number = view.findViewById(R.id.tv_vehicle_number);
            tv_customer_name = view.findViewById(R.id.tv_customer_name);
            cl_1 = view.findViewById(R.id.cl_1);
            cl_2 = view.findViewById(R.id.cl_2);
            cl_3 = view.findViewById(R.id.cl_3);
            cl_4 = view.findViewById(R.id.cl_4);
            cl_5 = view.findViewById(R.id.cl_5);
            btn_view_details = view.findViewById(R.id.btn_view_details);
            btn_print_details = view.findViewById(R.id.btn_print_details);
            btn_out_vehicle = view.findViewById(R.id.btn_out_vehicle);
            btn_pay_amount = view.findViewById(R.id.btn_pay_amount);
            ic_vehicle_icon = view.findViewById(R.id.ic_vehicle_icon);

            mTextViewParkingName = view.findViewById(R.id.mTextViewParkingName);
            mTextViewMobileNumber = view.findViewById(R.id.mTextViewMobileNum);
            mTextViewVehicleNum = view.findViewById(R.id.mTextViewVehicleNo);
            mTextViewBookedBy = view.findViewById(R.id.mTextViewBookedBy);
            mTextViewInTime = view.findViewById(R.id.mTextViewInTime);
            mTextViewOutTime = view.findViewById(R.id.mTextViewOutTime);
            mTextViewVehStatus = view.findViewById(R.id.mTextViewVehStatus);
            mTextViewVehicleType = view.findViewById(R.id.mTextViewVehType);
            mTextViewAdvAMT = view.findViewById(R.id.mTextViewAdvAMT);
            mTextViewBaseFare = view.findViewById(R.id.mTextViewBaseFare);
            mTextViewGSTAMT = view.findViewById(R.id.mTextViewGSTAMT);
            mTextViewTotalTiming = view.findViewById(R.id.mTextViewTotalTiming);
            mTextViewDueAmount = view.findViewById(R.id.mTextViewDueAmount);
            mTextViewTotalAmount = view.findViewById(R.id.mTextViewTotalAmount);
            ImageView ivClose = view.findViewById(R.id.ivClose);


            mButtonPrintReceipt = view.findViewById(R.id.mButtonPrintRec);
            mButtonVehicleOut = view.findViewById(R.id.mButtonVehicleOut);
            linearlayout = view.findViewById(R.id.linearlayout);
            btPrintNOut = view.findViewById(R.id.btPrintNOut);
            buttonSubmit = view.findViewById(R.id.buttonSubmit);
            // This listener is attached once per holder, so it reads the position at click time
            // instead of capturing it.
            mButtonPrintReceipt.setVisibility(View.VISIBLE);
            mButtonPrintReceipt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getButtonClickListener.onReceiptClickListener(view, MyViewHolder.this.getAdapterPosition(), mListVehicleHistry);
                }
            });

            mButtonVehicleOut.setVisibility(View.VISIBLE);
            // The linearlayout section is hidden for every card, while both buttons above are
            // shown.
            linearlayout.setVisibility(View.GONE);
            mButtonVehicleOut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This path always passes 0 as the due price, unlike the other vehicle-out
                    // clicks, which read the bean's due price.
                    getButtonClickListener.onVehicleOutClickListener(view, MyViewHolder.this.getAdapterPosition(), mListVehicleHistry, 0);
                }
            });


        }
    }

    /**
     * Callbacks receive the position together with the whole list, so the host looks up the bean
     * itself; positions from getAdapterPosition can be -1.
     */
    public interface GetButtonClickListener {
        void onReceiptClickListener(View view, int position, List<VehicleHistryModel.ResponseBean.VehicleHistoryBean> mListVehicleHistory);

        void onVehicleOutClickListener(View view, int position, List<VehicleHistryModel.ResponseBean.VehicleHistoryBean> mListVehicleHistory, int due_parking_price);
    }


    /**
     * Returns true only for a non-null, non-empty string. For example, "" gives false and " "
     * gives true, since whitespace is not trimmed.
     */
    public boolean checkEmptyNull(String s) {
        if (s != null && !s.isEmpty())
            return true;
        else
            return false;
    }


}
