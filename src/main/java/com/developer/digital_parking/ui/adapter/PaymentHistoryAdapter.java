/*
 * Shows payment totals per vehicle type and feeds them into the hosting PaymentHistryActivity's
 * running totals. Row 0 is drawn in a distinct ink color. Other rows restore the colors saved when
 * their holder was created, which matters because holders are recycled. Each later row adds its
 * booking amount to the activity when it binds, at most once, then records the vehicle count
 * passed to the constructor and asks the activity to recompute. The totals therefore grow only as
 * rows are actually bound while scrolling, and countedPositions carries that state across binds.
 */
package com.developer.digital_parking.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.digital_parking.R;
import com.developer.digital_parking.model.PaymentHistoryModel;
import com.developer.digital_parking.model.VehicleHistryModel;
import com.developer.digital_parking.ui.activity.PaymentHistryActivity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PaymentHistoryAdapter extends RecyclerView.Adapter<PaymentHistoryAdapter.MyViewHolder> {
    private Context mContext;
    public GetButtonClickListener getButtonClickListener;
    private List<PaymentHistoryModel.ResponseBean.ResultBean> mListVehicleHistry;
    /**
     * Vehicle count supplied by the caller. It is written to the activity's totalVehicle on every
     * bind after row 0.
     */
    private int count;
    /**
     * Positions whose amount is already in the activity's totalAmount. This stops a row scrolled
     * back into view from being counted twice.
     */
    private Set<Integer> countedPositions = new HashSet<>();

    public PaymentHistoryAdapter(List<PaymentHistoryModel.ResponseBean.ResultBean> mListVehicleHistry,
                                 Context context,
                                 int count,
                                 GetButtonClickListener getButtonClickListener) {
        this.mListVehicleHistry = mListVehicleHistry;
        this.mContext = context;
        this.count=count;
        this.getButtonClickListener = getButtonClickListener;
    }

    @Override
    public void onBindViewHolder(PaymentHistoryAdapter.MyViewHolder holder, int position) {

        // Both branches set the colors, so a recycled holder never carries row 0's color onto
        // another row.
        if (position==0){
            holder.tvTitle.setTextColor(mContext.getColor(R.color.vp_ink));
            holder.tvTotal.setTextColor(mContext.getColor(R.color.vp_ink));
            holder.tvAmount.setTextColor(mContext.getColor(R.color.vp_ink));
        } else {
            holder.tvTitle.setTextColor(holder.defaultTitleColors);
            holder.tvTotal.setTextColor(holder.defaultTotalColors);
            holder.tvAmount.setTextColor(holder.defaultAmountColors);
        }
        holder.tvTitle.setText(mListVehicleHistry.get(position).getVehicle_type());
        holder.tvTotal.setText(mListVehicleHistry.get(position).getTotal_vehicles());
        // Shows the currency string followed by the raw amount text, for example the currency
        // symbol then "40".
        holder.tvAmount.setText(mContext.getString(R.string.currency)+mListVehicleHistry.get(position).getTotal_booking_amount());

        // Every row after the first adds its amount to the activity's totalAmount the first time it
        // binds. For example, rows 1 and 2 with "40" and "60" add 100 once both have bound. The
        // context must be a PaymentHistryActivity. A cast or parse failure is caught, and that row
        // then adds nothing and calculateTotal is skipped.
        if (position>0){
            try {
                // The position is recorded only after a successful parse, so a row that fails to
                // parse is tried again on each later bind.
                if (!countedPositions.contains(position)) {
                    ((PaymentHistryActivity)mContext).totalAmount+=Integer.parseInt(mListVehicleHistry.get(position).getTotal_booking_amount());
                    countedPositions.add(position);
                }
                ((PaymentHistryActivity)mContext).totalVehicle=count;
                ((PaymentHistryActivity)mContext).calculateTotal();
            }catch (Exception e){
                e.getMessage();
            }

        }
    }


    @Override
    public PaymentHistoryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.paymentslist, null);
        PaymentHistoryAdapter.MyViewHolder myViewHolder = new PaymentHistoryAdapter.MyViewHolder(view);

        return myViewHolder;
    }

    @Override
    public int getItemCount() {
        return mListVehicleHistry.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTotal;
        TextView tvAmount;
        ColorStateList defaultTitleColors;
        ColorStateList defaultTotalColors;
        ColorStateList defaultAmountColors;

        MyViewHolder(View view) {
            super(view);

            tvTitle = view.findViewById(R.id.tvTitle);
            tvTotal = view.findViewById(R.id.tvTotal);
            tvAmount = view.findViewById(R.id.tvAmount);
            // Colors are captured from the freshly inflated layout before any bind changes them,
            // so they hold the layout's own defaults.
            defaultTitleColors = tvTitle.getTextColors();
            defaultTotalColors = tvTotal.getTextColors();
            defaultAmountColors = tvAmount.getTextColors();

        }
    }


    public interface GetButtonClickListener {
        void onReceiptClickListener(View view, int pos, List<VehicleHistryModel.ResponseBean.VehicleHistoryBean> list);

        void onVehicleOutClickListener(View view, int pos, List<VehicleHistryModel.ResponseBean.VehicleHistoryBean> list);
    }
}
