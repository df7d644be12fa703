/*
 * Holds typed references to the four TextViews of the parking_dashboard_nav layout so callers can
 * use them without repeated lookups. Callers get an instance from either inflate overload, which
 * inflates the layout and passes its root to bind, or by calling bind on a view that is already
 * inflated. bind looks up every child by ID and builds the binding only when all four are found.
 * Otherwise it throws a NullPointerException that names the first ID it could not find. The
 * references never change after construction.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.digital_parking.R;

public final class ParkingDashboardNavBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy. bind casts the supplied view to LinearLayout, so a root of any
   * other type fails with ClassCastException rather than a missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomHistory;

  @NonNull
  public final TextView bottomHome;

  @NonNull
  public final TextView bottomMore;

  @NonNull
  public final TextView bottomParking;

  private ParkingDashboardNavBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomHistory, @NonNull TextView bottomHome, @NonNull TextView bottomMore,
      @NonNull TextView bottomParking) {
    this.rootView = rootView;
    this.bottomHistory = bottomHistory;
    this.bottomHome = bottomHome;
    this.bottomMore = bottomMore;
    this.bottomParking = bottomParking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkingDashboardNavBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater applies no container layout params to the root element,
    // so its layout_ attributes are dropped until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParkingDashboardNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always refused here so that a given parent only supplies layout params.
    // Attaching happens explicitly below, so bind always receives the layout's own root and never
    // the parent.
    View root = inflater.inflate(R.layout.parking_dashboard_nav, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParkingDashboardNavBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported.
    int id;
    // Any break below skips the return and lands on the throw, with id still holding the ID that
    // failed.
    missingId: {
      id = R.id.bottom_history;
      TextView bottomHistory = ViewBindings.findChildViewById(rootView, id);
      if (bottomHistory == null) {
        break missingId;
      }

      id = R.id.bottom_home;
      TextView bottomHome = ViewBindings.findChildViewById(rootView, id);
      if (bottomHome == null) {
        break missingId;
      }

      id = R.id.bottom_more;
      TextView bottomMore = ViewBindings.findChildViewById(rootView, id);
      if (bottomMore == null) {
        break missingId;
      }

      id = R.id.bottom_parking;
      TextView bottomParking = ViewBindings.findChildViewById(rootView, id);
      if (bottomParking == null) {
        break missingId;
      }

      return new ParkingDashboardNavBinding((LinearLayout) rootView, bottomHistory, bottomHome,
          bottomMore, bottomParking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
