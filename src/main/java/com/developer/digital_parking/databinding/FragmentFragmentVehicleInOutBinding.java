/*
 * Wraps the root LinearLayout of the tabbed in/out layout with typed references to its TabLayout
 * and ViewPager. inflate loads the layout and always goes through bind. bind looks up both views
 * under the root, and either builds the binding or throws, naming the first id it could not find.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.developer.digital_parking.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentFragmentVehicleInOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tablayoutId;

  @NonNull
  public final ViewPager viewpger;

  private FragmentFragmentVehicleInOutBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tablayoutId, @NonNull ViewPager viewpger) {
    this.rootView = rootView;
    this.tablayoutId = tablayoutId;
    this.viewpger = viewpger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFragmentVehicleInOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFragmentVehicleInOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root; attaching is then done by hand below.
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_fragment_vehicle_in_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFragmentVehicleInOutBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    // Example: if tablayout_id is found but viewpger is not, id still holds R.id.viewpger at the
    // break, so the message names that view.
    missingId: {
      id = R.id.tablayout_id;
      TabLayout tablayoutId = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutId == null) {
        break missingId;
      }

      id = R.id.viewpger;
      ViewPager viewpger = ViewBindings.findChildViewById(rootView, id);
      if (viewpger == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentFragmentVehicleInOutBinding((LinearLayout) rootView, tablayoutId, viewpger);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
