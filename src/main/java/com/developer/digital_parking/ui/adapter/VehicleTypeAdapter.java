/*
 * Shows the vehicle types as a single-choice grid of chips, where each chip has an icon, a label
 * and a check mark. Each constructor attaches the adapter to the given RecyclerView with a
 * GridLayoutManager and loads the type list once, either from PrefManager or from
 * DefaultVehicleHelper. The chosen type string is the shared state here: a tap or restoreSelection
 * sets it, the whole grid is redrawn, and the optional listener is run so the caller can read
 * getSelectedVehicle.
 */
package com.developer.digital_parking.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.developer.digital_parking.R;
import com.developer.digital_parking.util.DefaultVehicleHelper;
import com.developer.digital_parking.util.PrefManager;

import java.util.ArrayList;

public class VehicleTypeAdapter extends RecyclerView.Adapter<VehicleTypeAdapter.ItemHolder> {

    /**
     * Matches the type code ignoring case, so "bus" and "BUS" both give the bus drawable; any
     * other string, or null, falls back to the bike icon.
     */
    public static int getVehicleIcon(String type) {
        if ("2W".equalsIgnoreCase(type)) return R.drawable.vp_ic_bike;
        if ("3W".equalsIgnoreCase(type)) return R.drawable.auto;
        if ("4W".equalsIgnoreCase(type)) return R.drawable.vp_ic_car;
        if ("BUS".equalsIgnoreCase(type)) return R.drawable.bus;
        if ("TRUCK".equalsIgnoreCase(type)) return R.drawable.truck;
        return R.drawable.vp_ic_bike;
    }

    private ArrayList<String> defaultVehicles;
    /**
     * Holds the type string itself rather than a position, and null means nothing is chosen.
     */
    private String selectedVehicle = null;
    /**
     * Gets no arguments, so the callback must call getSelectedVehicle to learn the new choice.
     */
    private Runnable selectionListener;

    public void setSelectionListener(Runnable r) { this.selectionListener = r; }

    /**
     * Uses a five-column grid. The type list is read only here, so later preference changes are
     * not picked up by this adapter.
     */
    public VehicleTypeAdapter(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 5));
        recyclerView.setAdapter(this);
        defaultVehicles = PrefManager.getDefaultVehicles();
    }

    /**
     * Same as the default constructor, but the caller chooses the number of grid columns.
     */
    public VehicleTypeAdapter(RecyclerView recyclerView, int spanCount) {
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), spanCount));
        recyclerView.setAdapter(this);
        defaultVehicles = PrefManager.getDefaultVehicles();
    }

    /**
     * When ignorePrefs is true, the full list from DefaultVehicleHelper is used instead of the
     * saved preferences.
     */
    public VehicleTypeAdapter(RecyclerView recyclerView, boolean ignorePrefs) {
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 5));
        recyclerView.setAdapter(this);
        if (ignorePrefs) {
            defaultVehicles = DefaultVehicleHelper.getVehicleTypes();
        } else {
            defaultVehicles = PrefManager.getDefaultVehicles();
        }
    }

    /** Restore a previously selected vehicle. */
    public void restoreSelection(String vehicle) {
        // A null value, or a type absent from the current list, is ignored and leaves any earlier
        // choice in place, so a hidden type can never be marked.
        if (vehicle != null && defaultVehicles.contains(vehicle)) {
            this.selectedVehicle = vehicle;
            // The whole grid is refreshed because the chip that was marked before is not tracked
            // by position.
            notifyDataSetChanged();
        }
    }

    /** Retrieve the currently selected vehicle type string, or null. */
    public String getSelectedVehicle() {
        return selectedVehicle;
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        View checked;

        public ItemHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            checked = itemView.findViewById(R.id.checked);
        }
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater li = LayoutInflater.from(parent.getContext());
        return new ItemHolder(li.inflate(R.layout.item_vehicle_type, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        final String type = defaultVehicles.get(position);
        // This comparison is case-sensitive, unlike getVehicleIcon, so the stored string must
        // match the list entry exactly.
        boolean isSelected = selectedVehicle != null && selectedVehicle.equals(type);
        int vis = isSelected ? View.VISIBLE : View.GONE;
        holder.checked.setVisibility(vis);
        // Highlight label + chip background for the selected type
        android.widget.TextView label = holder.itemView.findViewById(R.id.type_label);
        label.setText(type);
        label.setTextColor(androidx.core.content.ContextCompat.getColor(
                holder.itemView.getContext(),
                isSelected ? R.color.white : R.color.vp_ink));
        View chip = holder.itemView.findViewById(R.id.type_chip);
        chip.setBackgroundResource(isSelected ? R.drawable.vp_primary : R.drawable.vp_card);
        holder.icon.setColorFilter(androidx.core.content.ContextCompat.getColor(
                holder.itemView.getContext(),
                isSelected ? R.color.white : R.color.colorPrimary));
        holder.icon.setImageResource(getVehicleIcon(defaultVehicles.get(position)));
        // Each bind replaces the listener with one for this row's type, so a recycled view never
        // selects a stale entry.
        holder.itemView.setOnClickListener(v -> {
            selectedVehicle = type;
            // Redrawing clears the old check mark. The callback runs after the state is updated,
            // so it sees the new choice.
            notifyDataSetChanged();
            if (selectionListener != null) selectionListener.run();
        });
    }

    @Override
    public int getItemCount() {
        return defaultVehicles.size();
    }

}
