/*
 * Binds the activity_total_invehicle layout to a holder of typed view references under a
 * LinearLayout root: buttons, RecyclerViews, a toolbar, a details layout and text fields. inflate
 * builds the view detached, attaches it to the parent on request and hands it to bind. bind looks
 * up each view by ID in a fixed order and stops at the first one not found, reporting that ID's
 * resource name in a NullPointerException. Every field is final and set once in the private
 * constructor, so a holder either has all its views or is never created.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.digital_parking.R;

public final class ActivityTotalInvehicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btPrint;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final LinearLayout llTotalDetails;

  /**
   * This is not a child view: bind fills it with the root itself, so it and getRoot refer to the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout mRelativeLayoutTop;

  @NonNull
  public final RecyclerView recyclerViewTotalVehicleIn;

  @NonNull
  public final RecyclerView rvPayments;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAdvanceTotalAmount;

  @NonNull
  public final TextView tvDates;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvParkingAddress;

  @NonNull
  public final TextView tvParkingName;

  @NonNull
  public final TextView tvSelectPrinter;

  @NonNull
  public final TextView tvStaffName;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalVehicle;

  @NonNull
  public final TextView txtEmptyView;

  /**
   * Private, so instances come only from bind, after every reference has been found non-null.
   */
  private ActivityTotalInvehicleBinding(@NonNull LinearLayout rootView, @NonNull Button btPrint,
      @NonNull Button btSubmit, @NonNull LinearLayout llTotalDetails,
      @NonNull LinearLayout mRelativeLayoutTop, @NonNull RecyclerView recyclerViewTotalVehicleIn,
      @NonNull RecyclerView rvPayments, @NonNull Toolbar toolbar,
      @NonNull TextView tvAdvanceTotalAmount, @NonNull TextView tvDates,
      @NonNull TextView tvEndDate, @NonNull TextView tvParkingAddress,
      @NonNull TextView tvParkingName, @NonNull TextView tvSelectPrinter,
      @NonNull TextView tvStaffName, @NonNull TextView tvStartDate,
      @NonNull TextView tvTotalAmount, @NonNull TextView tvTotalVehicle,
      @NonNull TextView txtEmptyView) {
    this.rootView = rootView;
    this.btPrint = btPrint;
    this.btSubmit = btSubmit;
    this.llTotalDetails = llTotalDetails;
    this.mRelativeLayoutTop = mRelativeLayoutTop;
    this.recyclerViewTotalVehicleIn = recyclerViewTotalVehicleIn;
    this.rvPayments = rvPayments;
    this.toolbar = toolbar;
    this.tvAdvanceTotalAmount = tvAdvanceTotalAmount;
    this.tvDates = tvDates;
    this.tvEndDate = tvEndDate;
    this.tvParkingAddress = tvParkingAddress;
    this.tvParkingName = tvParkingName;
    this.tvSelectPrinter = tvSelectPrinter;
    this.tvStaffName = tvStaffName;
    this.tvStartDate = tvStartDate;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalVehicle = tvTotalVehicle;
    this.txtEmptyView = txtEmptyView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTotalInvehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTotalInvehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false because inflate with true would return the parent instead
    // of the new root; when attachment is wanted, the root is added just below.
    View root = inflater.inflate(R.layout.activity_total_invehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTotalInvehicleBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    // Each lookup sets id first and breaks out of this block on null. The block ends only by
    // returning, so the code after it runs only when a view is missing.
    missingId: {
      id = R.id.btPrint;
      // findChildViewById searches the root's descendants for the ID. A view with the right ID but
      // the wrong class throws ClassCastException at this assignment instead of taking the break.
      Button btPrint = ViewBindings.findChildViewById(rootView, id);
      if (btPrint == null) {
        break missingId;
      }

      id = R.id.btSubmit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.llTotalDetails;
      LinearLayout llTotalDetails = ViewBindings.findChildViewById(rootView, id);
      if (llTotalDetails == null) {
        break missingId;
      }

      // Taken from the root by cast rather than looked up, so this step cannot take the missing-ID
      // path.
      LinearLayout mRelativeLayoutTop = (LinearLayout) rootView;

      // Lookups run in field order. If both rvPayments and toolbar were absent, only rvPayments
      // would be reported, because the first null ends the search.
      id = R.id.recyclerViewTotalVehicleIn;
      RecyclerView recyclerViewTotalVehicleIn = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTotalVehicleIn == null) {
        break missingId;
      }

      id = R.id.rvPayments;
      RecyclerView rvPayments = ViewBindings.findChildViewById(rootView, id);
      if (rvPayments == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAdvanceTotalAmount;
      TextView tvAdvanceTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvanceTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvDates;
      TextView tvDates = ViewBindings.findChildViewById(rootView, id);
      if (tvDates == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvParkingAddress;
      TextView tvParkingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingAddress == null) {
        break missingId;
      }

      id = R.id.tvParkingName;
      TextView tvParkingName = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingName == null) {
        break missingId;
      }

      id = R.id.tvSelectPrinter;
      TextView tvSelectPrinter = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPrinter == null) {
        break missingId;
      }

      id = R.id.tvStaffName;
      TextView tvStaffName = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffName == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalVehicle;
      TextView tvTotalVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalVehicle == null) {
        break missingId;
      }

      id = R.id.txtEmptyView;
      TextView txtEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyView == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the root is passed twice, as rootView and
      // as mRelativeLayoutTop.
      return new ActivityTotalInvehicleBinding((LinearLayout) rootView, btPrint, btSubmit,
          llTotalDetails, mRelativeLayoutTop, recyclerViewTotalVehicleIn, rvPayments, toolbar,
          tvAdvanceTotalAmount, tvDates, tvEndDate, tvParkingAddress, tvParkingName,
          tvSelectPrinter, tvStaffName, tvStartDate, tvTotalAmount, tvTotalVehicle,
          txtEmptyView);
    }
    // getResourceName turns the failed integer ID into its resource name, so the exception message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
