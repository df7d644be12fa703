/*
 * Binds the bookings screen layout. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up the submit button, vehicle-number field, list, toolbar and printer
 * label by id and wraps them, with the root, in one immutable object. If any of these views is
 * absent, bind throws instead of returning a partial binding.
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
import com.developer.digital_parking.util.MyEditText;

public final class ActivityMyBookingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button mButtonSubmit;

  @NonNull
  public final MyEditText mEditTextVehNumber;

  @NonNull
  public final RecyclerView mRecyclerVehicleHistry;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as LinearLayout despite its name because it is the root itself; it and rootView refer to
   * the same view.
   */
  @NonNull
  public final LinearLayout topMainRelativeLayout;

  @NonNull
  public final TextView tvSelectPrinter;

  private ActivityMyBookingsBinding(@NonNull LinearLayout rootView, @NonNull Button mButtonSubmit,
      @NonNull MyEditText mEditTextVehNumber, @NonNull RecyclerView mRecyclerVehicleHistry,
      @NonNull Toolbar toolbar, @NonNull LinearLayout topMainRelativeLayout,
      @NonNull TextView tvSelectPrinter) {
    this.rootView = rootView;
    this.mButtonSubmit = mButtonSubmit;
    this.mEditTextVehNumber = mEditTextVehNumber;
    this.mRecyclerVehicleHistry = mRecyclerVehicleHistry;
    this.toolbar = toolbar;
    this.topMainRelativeLayout = topMainRelativeLayout;
    this.tvSelectPrinter = tvSelectPrinter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBookingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBookingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's root, never the
    // parent. The parent only supplies layout params, and attaching happens just below when asked.
    View root = inflater.inflate(R.layout.activity_my_bookings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBookingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.mButtonSubmit;
      Button mButtonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (mButtonSubmit == null) {
        break missingId;
      }

      id = R.id.mEditTextVehNumber;
      MyEditText mEditTextVehNumber = ViewBindings.findChildViewById(rootView, id);
      if (mEditTextVehNumber == null) {
        break missingId;
      }

      id = R.id.mRecyclerVehicleHistry;
      RecyclerView mRecyclerVehicleHistry = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerVehicleHistry == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root view is this field, so it is cast, not looked up. A root that is not a
      // LinearLayout throws a ClassCastException here.
      LinearLayout topMainRelativeLayout = (LinearLayout) rootView;

      id = R.id.tvSelectPrinter;
      TextView tvSelectPrinter = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPrinter == null) {
        break missingId;
      }

      return new ActivityMyBookingsBinding((LinearLayout) rootView, mButtonSubmit,
          mEditTextVehNumber, mRecyclerVehicleHistry, toolbar, topMainRelativeLayout,
          tvSelectPrinter);
    }
    // id still holds the first id whose lookup returned null. For example, it holds R.id.toolbar
    // if the three earlier views were found but the toolbar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
