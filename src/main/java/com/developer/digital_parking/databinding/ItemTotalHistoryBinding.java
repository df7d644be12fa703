/*
 * Binds the item_total_history layout and exposes its print button, payments RecyclerView and six
 * text views as final fields. Both inflate overloads end in bind. bind looks up every required
 * child by id and throws as soon as one is absent, so a built instance never holds a null view.
 * The fields are the same view instances that live inside the root LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.digital_parking.R;

public final class ItemTotalHistoryBinding implements ViewBinding {
  /**
   * Holds the view bind received; getRoot returns it so callers can place the row in a list or
   * parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btPrint;

  @NonNull
  public final RecyclerView rvPayments;

  @NonNull
  public final TextView tvDates;

  @NonNull
  public final TextView tvParkingAddress;

  @NonNull
  public final TextView tvParkingName;

  @NonNull
  public final TextView tvStaffName;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalVehicle;

  /**
   * Private, so instances come only from bind, after every child view has been found.
   */
  private ItemTotalHistoryBinding(@NonNull LinearLayout rootView, @NonNull Button btPrint,
      @NonNull RecyclerView rvPayments, @NonNull TextView tvDates, @NonNull TextView tvParkingAddress,
      @NonNull TextView tvParkingName, @NonNull TextView tvStaffName, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalVehicle) {
    this.rootView = rootView;
    this.btPrint = btPrint;
    this.rvPayments = rvPayments;
    this.tvDates = tvDates;
    this.tvParkingAddress = tvParkingAddress;
    this.tvParkingName = tvParkingName;
    this.tvStaffName = tvStaffName;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalVehicle = tvTotalVehicle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTotalHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTotalHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params suit it, and attaching happens below.
    // A null parent is fine when attachToParent is false, but true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_total_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTotalHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The id is stored before each lookup, so after a break it names the first view not found. For
    // example, if tvDates is absent, id stays R.id.tvDates and the later lookups never run.
    missingId: {
      id = R.id.btPrint;
      Button btPrint = ViewBindings.findChildViewById(rootView, id);
      if (btPrint == null) {
        break missingId;
      }

      id = R.id.rvPayments;
      RecyclerView rvPayments = ViewBindings.findChildViewById(rootView, id);
      if (rvPayments == null) {
        break missingId;
      }

      id = R.id.tvDates;
      TextView tvDates = ViewBindings.findChildViewById(rootView, id);
      if (tvDates == null) {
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

      id = R.id.tvStaffName;
      TextView tvStaffName = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffName == null) {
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

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ItemTotalHistoryBinding((LinearLayout) rootView, btPrint, rvPayments, tvDates,
          tvParkingAddress, tvParkingName, tvStaffName, tvTotalAmount, tvTotalVehicle);
    }
    // Converts the numeric id to its resource name, in package:type/entry form, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
