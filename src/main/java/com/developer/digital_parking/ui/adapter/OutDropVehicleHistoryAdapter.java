/*
 * Lists vehicle history entries as rows titled with the vehicle number and type, and lets the user
 * narrow them by typing part of a vehicle number. The adapter keeps the full list and a filtered
 * view of it. Binding, the item count and clicks all read the filtered view, which starts as the
 * very same list object as the full one. The filter builds the matching sublist in
 * performFiltering, and publishResults swaps it in 100 ms later and redraws the rows. A row click
 * passes its position and the current filtered list to the listener given to the constructor.
 */
package com.developer.digital_parking.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.developer.digital_parking.R;
import com.developer.digital_parking.model.VehicleHistryModel;

import java.util.ArrayList;
import java.util.List;

public class OutDropVehicleHistoryAdapter extends RecyclerView.Adapter<OutDropVehicleHistoryAdapter.MyViewHolder> implements Filterable {
    private Context mContext;
    public GetButtonClickListener getButtonClickListener;
    private List<VehicleHistryModel.ResponseBean.VehicleHistoryBean> mListVehicleHistry;
    /**
     * Rows shown now. Positions handed to the listener index this list, not mListVehicleHistry.
     */
    private List<VehicleHistryModel.ResponseBean.VehicleHistoryBean> mFilteredList;

    public OutDropVehicleHistoryAdapter(List<VehicleHistryModel.ResponseBean.VehicleHistoryBean> mListVehicleHistry,
                                        Context context, GetButtonClickListener getButtonClickListener
    ) {
        this.mListVehicleHistry = mListVehicleHistry;
        this.mContext = context;
        this.getButtonClickListener=getButtonClickListener;
        // Both fields point at one list until the first filter result arrives. No copy is made.
        mFilteredList=mListVehicleHistry;
    }

    @Override
    public void onBindViewHolder(OutDropVehicleHistoryAdapter.MyViewHolder holder, int position) {

        // For example, number "KA01" and type "Car" show as "KA01  [Car]", with two spaces before
        // the bracket.
        holder.tvTitle.setText(mFilteredList.get(position).getVehicle_number()+"  ["+mFilteredList.get(position).getVehicle_type()+"]");


    }

    @Override
    public OutDropVehicleHistoryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listviewtest, null);
        OutDropVehicleHistoryAdapter.MyViewHolder myViewHolder = new OutDropVehicleHistoryAdapter.MyViewHolder(view);

        return myViewHolder;
    }

    @Override
    public int getItemCount() {
        return mFilteredList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                List<VehicleHistryModel.ResponseBean.VehicleHistoryBean> resultList;
                if (charString.isEmpty()) {
                    // An empty query returns the full list itself, so clearing the search restores
                    // every row.
                    resultList = mListVehicleHistry;
                } else {
                    List<VehicleHistryModel.ResponseBean.VehicleHistoryBean> filteredList = new ArrayList<>();
                    for (VehicleHistryModel.ResponseBean.VehicleHistoryBean row : mListVehicleHistry) {

                        // case-insensitive match on the vehicle number
                        if (row.getVehicle_number().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    resultList = filteredList;
                }

                // The result carries the list built above; mFilteredList is updated on the main thread.
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // values holds the list that performFiltering set.
                final List<VehicleHistryModel.ResponseBean.VehicleHistoryBean> newList = (List<VehicleHistryModel.ResponseBean.VehicleHistoryBean>) results.values;

                // The swap and notifyDataSetChanged run 100 ms later on this Handler's thread.
                // Until then the old rows and count stay in place.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mFilteredList = newList;
                        notifyDataSetChanged();
                    }
                },100);
            }
        };
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout ccRoot;
        TextView tvTitle;

        MyViewHolder(View view) {
            super(view);

            tvTitle=view.findViewById(R.id.tvTitle);

            ccRoot=view.findViewById(R.id.ccRoot);
            // getAdapterPosition is read at click time, so it matches the row's current place in
            // mFilteredList.
            ccRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getButtonClickListener.onReceiptClickListener(v,getAdapterPosition(),mFilteredList);
                }
            });



        }
    }


    public interface GetButtonClickListener {
        void onReceiptClickListener(View view,int pos,List<VehicleHistryModel.ResponseBean.VehicleHistoryBean> list);
    }


    /**
     * Returns true only for a non-null string with at least one character.
     */
    public boolean checkEmptyNull(String string) {
        if (string != null && !string.isEmpty())
            return true;
        return false;
    }
}
