/*
 * Gives typed access to the payment history screen: the toolbar, print and submit buttons, a
 * payments list, and text views for dates, parking and staff details and totals. inflate builds
 * the layout, and bind resolves each view by id. bind throws on the first id it cannot find, so a
 * returned binding always has every field set. mRelativeLayoutTop is not looked up but taken from
 * the root, so it is the same object that getRoot returns.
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

public final class ActivityPaymentHistryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btPrint;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final LinearLayout llTotalDetails;

  /**
   * Typed as LinearLayout despite its name because it is the root view itself; bind assigns it
   * from the cast root.
   */
  @NonNull
  public final LinearLayout mRelativeLayoutTop;

  @NonNull
  public final RecyclerView rvPayments;

  @NonNull
  public final Toolbar toolbar;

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

  /**
   * Private, so bind's lookups are the only way to get an instance; the arguments are stored
   * unchanged in the public final fields.
   */
  private ActivityPaymentHistryBinding(@NonNull LinearLayout rootView, @NonNull Button btPrint,
      @NonNull Button btSubmit, @NonNull LinearLayout llTotalDetails,
      @NonNull LinearLayout mRelativeLayoutTop, @NonNull RecyclerView rvPayments,
      @NonNull Toolbar toolbar, @NonNull TextView tvDates, @NonNull TextView tvEndDate,
      @NonNull TextView tvParkingAddress, @NonNull TextView tvParkingName,
      @NonNull TextView tvSelectPrinter, @NonNull TextView tvStaffName,
      @NonNull TextView tvStartDate, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalVehicle) {
    this.rootView = rootView;
    this.btPrint = btPrint;
    this.btSubmit = btSubmit;
    this.llTotalDetails = llTotalDetails;
    this.mRelativeLayoutTop = mRelativeLayoutTop;
    this.rvPayments = rvPayments;
    this.toolbar = toolbar;
    this.tvDates = tvDates;
    this.tvEndDate = tvEndDate;
    this.tvParkingAddress = tvParkingAddress;
    this.tvParkingName = tvParkingName;
    this.tvSelectPrinter = tvSelectPrinter;
    this.tvStaffName = tvStaffName;
    this.tvStartDate = tvStartDate;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalVehicle = tvTotalVehicle;
  }

  /**
   * Returns the same LinearLayout object that mRelativeLayoutTop holds.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentHistryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentHistryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root proper layout params without
    // attaching it, and keeps the returned view the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_payment_histry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentHistryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // The order of the checks below decides which id is reported when several views are missing:
    // btPrint is checked first and tvTotalVehicle last.
    missingId: {
      id = R.id.btPrint;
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

      // The root is this view, so no search or null check is done. The cast throws a
      // ClassCastException if bind receives a root of another type.
      LinearLayout mRelativeLayoutTop = (LinearLayout) rootView;

      id = R.id.rvPayments;
      RecyclerView rvPayments = ViewBindings.findChildViewById(rootView, id);
      if (rvPayments == null) {
        break missingId;
      }

      // The search is limited to this root, so only this layout's toolbar is returned, even though
      // the bookings binding also looks up R.id.toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      // Reached only when every lookup above succeeded.
      return new ActivityPaymentHistryBinding((LinearLayout) rootView, btPrint, btSubmit,
          llTotalDetails, mRelativeLayoutTop, rvPayments, toolbar, tvDates, tvEndDate,
          tvParkingAddress, tvParkingName, tvSelectPrinter, tvStaffName, tvStartDate, tvTotalAmount,
          tvTotalVehicle);
    }
    // Builds the error text from the failed id's resource name. For example, a missing tvStaffName
    // gives a message ending in id/tvStaffName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
