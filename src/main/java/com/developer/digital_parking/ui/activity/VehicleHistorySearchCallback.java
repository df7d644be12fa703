/*
 * Retrofit callback for a vehicle-history search that writes straight into a FragmentVehicleOut's
 * list and adapter. Every outcome dismisses the given progress dialog. A success code replaces the
 * list with the returned record. Code 400 shows the server message, and any other code or a null
 * body shows a generic toast.
 */
package com.developer.digital_parking.ui.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.developer.digital_parking.model.VehicleHistorySearchModel;
import com.developer.digital_parking.transaction.ApiUrls;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VehicleHistorySearchCallback implements Callback<VehicleHistorySearchModel> {
    final FragmentVehicleOut fragment;
    final ProgressDialog progressDialog;

    public VehicleHistorySearchCallback(FragmentVehicleOut fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<VehicleHistorySearchModel> call, Response<VehicleHistorySearchModel> response) {
        progressDialog.dismiss();
        if (response.body() == null) {
            Toast.makeText(fragment.activity, "Unexpected response from server", Toast.LENGTH_SHORT).show();
        } else {
            if (response.body().getResponse().getError_code() == ApiUrls.Sucess) {
                fragment.list.clear();
                // getVehicle_history returns a single record here, so on success the list holds
                // exactly one entry.
                fragment.list.add(response.body().getResponse().getVehicle_history());
                fragment.mVehicleHistoryAdapter.notifyDataSetChanged();
            } else if (response.body().getResponse().getError_code() == 400) {
                Toast.makeText(fragment.activity, "" + response.body().getResponse().getMessage(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(fragment.activity, "Unexpected response from server", Toast.LENGTH_SHORT).show();
            }
        }
        // Uses the static field, so it changes the most recently created fragment's list view.
        // onFailure leaves visibility unchanged.
        FragmentVehicleOut.rvHist.setVisibility(fragment.list.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onFailure(Call<VehicleHistorySearchModel> call, Throwable t) {
        progressDialog.dismiss();
        Toast.makeText(fragment.activity, "Failed to get response from server", Toast.LENGTH_SHORT).show();
    }
}
