/*
 * Binds the item_vehicle_type layout, whose FrameLayout root holds two image views, a LinearLayout
 * and a label. Both inflate overloads funnel into bind, which requires all four children and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.digital_parking.R;

public final class ItemVehicleTypeBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final ImageView checked;

  @NonNull public final ImageView icon;

  @NonNull public final LinearLayout typeChip;

  @NonNull public final TextView typeLabel;

  private ItemVehicleTypeBinding(
      @NonNull FrameLayout rootView,
      @NonNull ImageView checked,
      @NonNull ImageView icon,
      @NonNull LinearLayout typeChip,
      @NonNull TextView typeLabel) {
    this.rootView = rootView;
    this.checked = checked;
    this.icon = icon;
    this.typeChip = typeChip;
    this.typeLabel = typeLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below, and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_vehicle_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleTypeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the break leaves it on the failing view. For example,
    // a missing type_chip leaves id at R.id.type_chip and type_label is never searched.
    missingId: {
      id = R.id.checked;
      ImageView checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.type_chip;
      LinearLayout typeChip = ViewBindings.findChildViewById(rootView, id);
      if (typeChip == null) {
        break missingId;
      }

      id = R.id.type_label;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout and throws ClassCastException otherwise.
      return new ItemVehicleTypeBinding((FrameLayout) rootView, checked, icon, typeChip, typeLabel);
    }
    // Converts the failing id to its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
