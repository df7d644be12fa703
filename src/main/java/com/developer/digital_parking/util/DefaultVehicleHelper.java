/*
 * Lets the user pick one or more default vehicle types from those the stored user's fare info
 * supports, and saves each tick at once through PrefManager. checkForVehicleSelected opens the
 * dialog only when nothing is saved yet. chooseDefault builds a multi-choice dialog whose Done
 * button stays disabled while the saved list is empty, so the user cannot leave without choosing
 * at least one type. getVehicleTypes supplies the options, and the optional listener runs after
 * Done.
 */
package com.developer.digital_parking.util;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.developer.digital_parking.R;
import com.developer.digital_parking.model.LoginModel;

import java.util.ArrayList;

public class DefaultVehicleHelper {

    public static void checkForVehicleSelected(Context context){
        if(PrefManager.getDefaultVehicles().size()==0){
            chooseDefault(context,null);
        }
    }

    public static void chooseDefault(Context context,OnVehicleSelectedListener listener){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.AlertDialogTheme1);

        alertDialog.setTitle("Please Select Default Vehicle");
        // Not cancelable, so a back press or an outside tap cannot dismiss it, and Done is the
        // only way out.
        alertDialog.setCancelable(false);

        String[] items = getItems();
        boolean[] checkedItems = new boolean[items.length];
        ArrayList<String> stringArrayList=PrefManager.getDefaultVehicles();

        // Pre-checks the options that are already saved. Saved codes that are no longer offered
        // stay in preferences but are not shown.
        for(int i=0;i<items.length;i++){
           checkedItems[i]=stringArrayList.contains(items[i]);
        }


        alertDialog.setMultiChoiceItems(items, checkedItems,
                (dialog, which, isChecked) -> {
                    // Re-reads the saved list on every toggle and edits a copy, so each click is
                    // written immediately. For example, with [2W] saved, ticking 4W saves [2W, 4W]
                    // and unticking 2W then saves [4W].
                    ArrayList<String> arrayList=PrefManager.getDefaultVehicles();
                    ArrayList<String> temp=new ArrayList<>(arrayList);
                    if (isChecked) {
                            temp.add(items[which]);
                    } else {
                            temp.remove(items[which]);
                    }

                    PrefManager.saveDefaultVehicles(temp);
                    boolean isEnabled=!temp.isEmpty();
                    ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(isEnabled);
                });
        alertDialog.setPositiveButton("Done",
                (dialog, id) -> {
                    // The listener runs only through Done, after the dialog is dismissed. A null
                    // listener, as passed by checkForVehicleSelected, just closes the dialog.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onSelected();
                    }
                });
        AlertDialog alert = alertDialog.create();

        // The positive button exists only once the dialog is shown, so its starting enabled state
        // is set here rather than on the builder.
        alert.setOnShowListener(dialog -> {
            boolean isEnabled=!PrefManager.getDefaultVehicles().isEmpty();

            ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(isEnabled);
        });
        alert.show();
    }

    private static String[] getItems() {
       return getVehicleTypes().toArray(new String[0]);
    }


    /**
     * Returns an empty list when no user is stored, which leaves the dialog with nothing to
     * choose.
     */
    public static ArrayList<String> getVehicleTypes() {
        ArrayList<String> vehicleTypes = new ArrayList<>();
        LoginModel.ResponseBean.ResultBean user=PrefManager.getUser();

        if (user == null) {
            Log.e("DefaultVehicleHelper", "User is null");
            return vehicleTypes;
        }

        LoginModel.ResponseBean.ResultBean.FareInfoPriceBean fareInfoPrice = user.getFare_info_price();

        // Without fare info, falls back to offering 2W and 4W.
        if(fareInfoPrice==null){
            vehicleTypes.add(Constants.VEHICLE_TYPE_2W);
            vehicleTypes.add(Constants.VEHICLE_TYPE_4W);
            return vehicleTypes;
        }

        if (fareInfoPrice == null) {
            Log.e("DefaultVehicleHelper", "FareInfoPrice is null");
            return vehicleTypes;
        }

        // Each type is offered only when its fare field is non-null and non-empty, in the fixed
        // order 2W, 3W, 4W, BUS, TRUCK.
        if (fareInfoPrice.get_$2W() != null && !fareInfoPrice.get_$2W().isEmpty()) {
            vehicleTypes.add(Constants.VEHICLE_TYPE_2W);
        }

        if (fareInfoPrice.get_$3W() != null && !fareInfoPrice.get_$3W().isEmpty()) {
            vehicleTypes.add(Constants.VEHICLE_TYPE_3W);
        }

        if (fareInfoPrice.get_$4W() != null && !fareInfoPrice.get_$4W().isEmpty()) {
            vehicleTypes.add(Constants.VEHICLE_TYPE_4W);
        }

        if (fareInfoPrice.get_$BUS() != null && !fareInfoPrice.get_$BUS().isEmpty()) {
            vehicleTypes.add(Constants.VEHICLE_TYPE_BUS);
        }

        if (fareInfoPrice.get_$TRUCK() != null && !fareInfoPrice.get_$TRUCK().isEmpty()) {
            vehicleTypes.add(Constants.VEHICLE_TYPE_TRUCK);
        }

        return vehicleTypes;
    }

    public interface OnVehicleSelectedListener{
        void onSelected();
    }
}
