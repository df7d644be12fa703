/*
 * Holds typed references to the views of the activity_vehicle_in_out layout, whose root is a
 * RelativeLayout. inflate inflates the layout and passes its root to bind. bind looks up the
 * keyboard, tab layout, toolbar, printer label and frame container by id, in that order. It then
 * builds the object or throws, naming the first id it could not find.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.digital_parking.R;
import com.developer.digital_parking.util.NumberKeyboard;
import com.google.android.material.tabs.TabLayout;

public final class ActivityVehicleInOutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NumberKeyboard numberKeyboard;

  /**
   * Refers to the same RelativeLayout as rootView, taken from the root itself rather than found by
   * id.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TabLayout tablayoutId;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSelectPrinter;

  @NonNull
  public final FrameLayout viewpger;

  private ActivityVehicleInOutBinding(@NonNull RelativeLayout rootView,
      @NonNull NumberKeyboard numberKeyboard, @NonNull RelativeLayout rootLayout,
      @NonNull TabLayout tablayoutId, @NonNull Toolbar toolbar, @NonNull TextView tvSelectPrinter,
      @NonNull FrameLayout viewpger) {
    this.rootView = rootView;
    this.numberKeyboard = numberKeyboard;
    this.rootLayout = rootLayout;
    this.tablayoutId = tablayoutId;
    this.toolbar = toolbar;
    this.tvSelectPrinter = tvSelectPrinter;
    this.viewpger = viewpger;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleInOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleInOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root even when a parent is given. The
    // parent still provides layout params, and attaching happens through addView.
    View root = inflater.inflate(R.layout.activity_vehicle_in_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleInOutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // The labeled block lets every failed lookup jump straight to the error path with id already
    // set. The return inside is reached only when all five lookups succeed.
    missingId: {
      id = R.id.number_keyboard;
      NumberKeyboard numberKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (numberKeyboard == null) {
        break missingId;
      }

      // No lookup is made for rootLayout. A root that is not a RelativeLayout throws
      // ClassCastException here, after number_keyboard was found.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tablayout_id;
      TabLayout tablayoutId = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutId == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSelectPrinter;
      TextView tvSelectPrinter = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPrinter == null) {
        break missingId;
      }

      id = R.id.viewpger;
      FrameLayout viewpger = ViewBindings.findChildViewById(rootView, id);
      if (viewpger == null) {
        break missingId;
      }

      return new ActivityVehicleInOutBinding((RelativeLayout) rootView, numberKeyboard, rootLayout,
          tablayoutId, toolbar, tvSelectPrinter, viewpger);
    }
    // Example: a layout that has every other view but lacks viewpger reaches this point with id
    // equal to R.id.viewpger, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
