/*
 * Binds the dialog_vehicle_type layout: a RelativeLayout root with a submit Button, a RecyclerView
 * and an included toolbar, which is exposed as its own nested ToolbarNewBinding. inflate creates
 * the views and passes them to bind, which resolves each child by id and fails on the first one
 * that is absent.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.digital_parking.R;

public final class DialogVehicleTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * A nested binding for the included toolbar rather than a raw View; the toolbar's own child
   * views are reached through it.
   */
  @NonNull
  public final ToolbarNewBinding layoutToolbar;

  @NonNull
  public final RecyclerView rvVehicleType;

  private DialogVehicleTypeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull ToolbarNewBinding layoutToolbar, @NonNull RecyclerView rvVehicleType) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.layoutToolbar = layoutToolbar;
    this.rvVehicleType = rvVehicleType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVehicleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVehicleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_vehicle_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVehicleTypeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups go btn_submit, layout_toolbar, then rv_vehicle_type; a break leaves id set to the
    // missing view, so the message below names it.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The toolbar is bound before rv_vehicle_type is checked, so any exception from
      // ToolbarNewBinding.bind leaves here and the RecyclerView is never looked up.
      ToolbarNewBinding binding_layoutToolbar = ToolbarNewBinding.bind(layoutToolbar);

      id = R.id.rv_vehicle_type;
      RecyclerView rvVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (rvVehicleType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new DialogVehicleTypeBinding((RelativeLayout) rootView, btnSubmit,
          binding_layoutToolbar, rvVehicleType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
