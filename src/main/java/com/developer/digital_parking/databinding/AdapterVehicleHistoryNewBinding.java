/*
 * Wraps the adapter_vehicle_history_new layout in typed view references. inflate builds the view
 * tree and passes its root to bind. bind finds each required child once, builds nested bindings
 * for the five cl_ sub-trees, and passes everything to the private constructor, so callers read
 * views through final fields. If any required child is absent, binding stops with a
 * NullPointerException that names the first missing ID.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.digital_parking.R;

public final class AdapterVehicleHistoryNewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the given view to LinearLayout only
   * after every lookup has succeeded, so a root of another type throws ClassCastException at that
   * point.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOutVehicle;

  @NonNull
  public final Button btnPayAmount;

  @NonNull
  public final Button btnPrintDetails;

  @NonNull
  public final Button btnViewDetails;

  /**
   * Unlike cl2 to cl5, this nested binding is a HistoryDetailItem1Binding, built by that class's
   * bind on the child with ID cl_1.
   */
  @NonNull
  public final HistoryDetailItem1Binding cl1;

  /**
   * cl2 through cl5 share the HistoryDetailItemBinding type, but each is bound to its own child
   * found under a different ID (cl_2 to cl_5).
   */
  @NonNull
  public final HistoryDetailItemBinding cl2;

  @NonNull
  public final HistoryDetailItemBinding cl3;

  @NonNull
  public final HistoryDetailItemBinding cl4;

  @NonNull
  public final HistoryDetailItemBinding cl5;

  @NonNull
  public final ImageView ic;

  @NonNull
  public final ImageView icVehicleIcon;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvVehicleNumber;

  private AdapterVehicleHistoryNewBinding(@NonNull LinearLayout rootView, @NonNull Button btnOutVehicle,
      @NonNull Button btnPayAmount, @NonNull Button btnPrintDetails, @NonNull Button btnViewDetails,
      @NonNull HistoryDetailItem1Binding cl1, @NonNull HistoryDetailItemBinding cl2,
      @NonNull HistoryDetailItemBinding cl3, @NonNull HistoryDetailItemBinding cl4,
      @NonNull HistoryDetailItemBinding cl5, @NonNull ImageView ic, @NonNull ImageView icVehicleIcon,
      @NonNull TextView tvCustomerName, @NonNull TextView tvVehicleNumber) {
    this.rootView = rootView;
    this.btnOutVehicle = btnOutVehicle;
    this.btnPayAmount = btnPayAmount;
    this.btnPrintDetails = btnPrintDetails;
    this.btnViewDetails = btnViewDetails;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.cl4 = cl4;
    this.cl5 = cl5;
    this.ic = ic;
    this.icVehicleIcon = icVehicleIcon;
    this.tvCustomerName = tvCustomerName;
    this.tvVehicleNumber = tvVehicleNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVehicleHistoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent from which to build layout params, so the
    // root's layout_ attributes are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVehicleHistoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but forcing attach to false lets the inflater build layout params for the
    // root from its layout_ attributes, and makes inflate return the layout root itself rather
    // than parent, which bind needs.
    View root = inflater.inflate(R.layout.adapter_vehicle_history_new, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVehicleHistoryNewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the exception
    // below, with id still holding the ID that was not found.
    missingId: {
      id = R.id.btn_out_vehicle;
      // findChildViewById searches the root's descendants and returns null when none has this ID;
      // a view of another type under this ID throws ClassCastException at the assignment.
      Button btnOutVehicle = ViewBindings.findChildViewById(rootView, id);
      if (btnOutVehicle == null) {
        break missingId;
      }

      id = R.id.btn_pay_amount;
      Button btnPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (btnPayAmount == null) {
        break missingId;
      }

      id = R.id.btn_print_details;
      Button btnPrintDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintDetails == null) {
        break missingId;
      }

      id = R.id.btn_view_details;
      Button btnViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnViewDetails == null) {
        break missingId;
      }

      id = R.id.cl_1;
      View cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so HistoryDetailItem1Binding.bind
      // never receives a null view.
      HistoryDetailItem1Binding binding_cl1 = HistoryDetailItem1Binding.bind(cl1);

      id = R.id.cl_2;
      View cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }
      HistoryDetailItemBinding binding_cl2 = HistoryDetailItemBinding.bind(cl2);

      id = R.id.cl_3;
      View cl3 = ViewBindings.findChildViewById(rootView, id);
      if (cl3 == null) {
        break missingId;
      }
      HistoryDetailItemBinding binding_cl3 = HistoryDetailItemBinding.bind(cl3);

      id = R.id.cl_4;
      View cl4 = ViewBindings.findChildViewById(rootView, id);
      if (cl4 == null) {
        break missingId;
      }
      HistoryDetailItemBinding binding_cl4 = HistoryDetailItemBinding.bind(cl4);

      id = R.id.cl_5;
      View cl5 = ViewBindings.findChildViewById(rootView, id);
      if (cl5 == null) {
        break missingId;
      }
      HistoryDetailItemBinding binding_cl5 = HistoryDetailItemBinding.bind(cl5);

      id = R.id.ic;
      ImageView ic = ViewBindings.findChildViewById(rootView, id);
      if (ic == null) {
        break missingId;
      }

      id = R.id.ic_vehicle_icon;
      ImageView icVehicleIcon = ViewBindings.findChildViewById(rootView, id);
      if (icVehicleIcon == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_number;
      TextView tvVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      return new AdapterVehicleHistoryNewBinding((LinearLayout) rootView, btnOutVehicle,
          btnPayAmount, btnPrintDetails, btnViewDetails, binding_cl1, binding_cl2, binding_cl3,
          binding_cl4, binding_cl5, ic, icVehicleIcon, tvCustomerName, tvVehicleNumber);
    }
    // getResourceName gives the package:type/entry form; for example, a missing btn_pay_amount
    // gives a message ending in :id/btn_pay_amount. Only the first missing ID is reported, because
    // the block exits at that point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
