/*
 * Shows today's vehicle totals per type, with the fare and advance amounts, and adds each row's
 * numbers into the hosting TodayInVehicleActivity's running totals. Row 0 is drawn in a distinct
 * ink color. Other rows restore the colors captured when their holder was built, so recycled
 * holders do not keep row 0's look. Rows add their totals when they bind, once per position as
 * tracked by mCountedPositions, so the activity's sums cover only rows that have been bound at
 * least once. The context passed in must be that activity for anything to be added.
 */
package com.developer.digital_parking.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.digital_parking.R;
import com.developer.digital_parking.model.TotalVehicleInModel;
import com.developer.digital_parking.model.VehicleHistryModel;
import com.developer.digital_parking.ui.activity.TodayInVehicleActivity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import android.content.res.ColorStateList;

public class TotalHistoryPaymentAdapter extends RecyclerView.Adapter<TotalHistoryPaymentAdapter.MyViewHolder> {
    private Context mContext;
    public GetButtonClickListener getButtonClickListener;
    private List<TotalVehicleInModel.TotalVehicleInResponse.VehicleHistoryLatest> mListVehicleHistry;
    /**
     * Positions already added to the activity totals. Nothing in this adapter clears it, so it
     * lasts as long as the adapter.
     */
    private final Set<Integer> mCountedPositions = new HashSet<>();

    public TotalHistoryPaymentAdapter(List<TotalVehicleInModel.TotalVehicleInResponse.VehicleHistoryLatest> mListVehicleHistry,
                                      Context context, GetButtonClickListener getButtonClickListener
    ) {
        this.mListVehicleHistry = mListVehicleHistry;
        this.mContext = context;
        this.getButtonClickListener = getButtonClickListener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The advance field is set visible on every bind, whatever visibility the inflated layout
        // gave it.
        holder.tvAdvanceAmount.setVisibility(View.VISIBLE);
        // Both branches set all four colors, so a recycled holder never keeps row 0's ink color.
        if (position==0){
            holder.tvTitle.setTextColor(mContext.getColor(R.color.vp_ink));
            holder.tvTotal.setTextColor(mContext.getColor(R.color.vp_ink));
            holder.tvAmount.setTextColor(mContext.getColor(R.color.vp_ink));
            holder.tvAdvanceAmount.setTextColor(mContext.getColor(R.color.vp_ink));
        } else {
            holder.tvTitle.setTextColor(holder.defaultTitleColors);
            holder.tvTotal.setTextColor(holder.defaultTotalColors);
            holder.tvAmount.setTextColor(holder.defaultAmountColors);
            holder.tvAdvanceAmount.setTextColor(holder.defaultAdvanceColors);
        }
        holder.tvTitle.setText(mListVehicleHistry.get(position).getVehType());
        holder.tvTotal.setText(mListVehicleHistry.get(position).getTotalVehicles());
        holder.tvAmount.setText(mContext.getString(R.string.currency)+mListVehicleHistry.get(position).getBsFareAmount());
        // Fare and advance are shown as the currency string followed by the raw text from the
        // model.
        holder.tvAdvanceAmount.setText(mContext.getString(R.string.currency)+mListVehicleHistry.get(position).getAdvance_amount());

        // Every row after the first adds its fare, vehicle count and advance to the
        // TodayInVehicleActivity totals once per position. For example, rows with fares "50" and "30"
        // and vehicles "2" and "1" add 80 and 3. The additions happen in order, so a parse failure
        // keeps the earlier additions and skips the later ones and calculateTotal.
        if (position>0 && mCountedPositions.add(position)){
            try {
                ((TodayInVehicleActivity)mContext).totalAmount+=Integer.parseInt(mListVehicleHistry.get(position).getBsFareAmount());
                ((TodayInVehicleActivity)mContext).totalVehicle+=Integer.parseInt(mListVehicleHistry.get(position).getTotalVehicles());
                ((TodayInVehicleActivity)mContext).totalAdvanceAmount+=Integer.parseInt(mListVehicleHistry.get(position).getAdvance_amount());
                ((TodayInVehicleActivity)mContext).calculateTotal();
            }catch (Exception e){
                e.getMessage();
            }

        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTotal;
        TextView tvAmount;
        TextView tvAdvanceAmount;
        ColorStateList defaultTitleColors;
        ColorStateList defaultTotalColors;
        ColorStateList defaultAmountColors;
        ColorStateList defaultAdvanceColors;

        MyViewHolder(View view) {
            super(view);

            tvTitle = view.findViewById(R.id.tvTitle);
            tvTotal = view.findViewById(R.id.tvTotal);
            tvAmount = view.findViewById(R.id.tvAmount);
            tvAdvanceAmount = view.findViewById(R.id.tvAdvanceAmount);
            defaultTitleColors = tvTitle.getTextColors();
            defaultTotalColors = tvTotal.getTextColors();
            defaultAmountColors = tvAmount.getTextColors();
            // Each default is captured before any bind changes the color, so it holds the layout's
            // own color.
            defaultAdvanceColors = tvAdvanceAmount.getTextColors();



        }
    }




    @Override
    public TotalHistoryPaymentAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.paymentslist, null);
        TotalHistoryPaymentAdapter.MyViewHolder myViewHolder = new TotalHistoryPaymentAdapter.MyViewHolder(view);

        return myViewHolder;
    }

    @Override
    public int getItemCount() {
        return mListVehicleHistry.size();
    }

    public interface GetButtonClickListener {
        void onReceiptClickListener(View view, int pos, List<VehicleHistryModel.ResponseBean.VehicleHistoryBean> list);

        void onVehicleOutClickListener(View view, int pos, List<VehicleHistryModel.ResponseBean.VehicleHistoryBean> list);
    }
}
