/*
 * Binds the parking_bottom_nav layout, a LinearLayout holding four TextView entries named for
 * history, home, more and parking. Callers inflate it or bind an existing view, and both paths
 * meet in bind. bind looks the entries up in a fixed order and throws a NullPointerException
 * naming the first missing id.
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

public final class ParkingBottomNavBinding implements ViewBinding {
  /**
   * The LinearLayout returned by getRoot; the four entries are found beneath it.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView bottomHistory;

  @NonNull public final TextView bottomHome;

  @NonNull public final TextView bottomMore;

  @NonNull public final TextView bottomParking;

  private ParkingBottomNavBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView bottomHistory,
      @NonNull TextView bottomHome,
      @NonNull TextView bottomMore,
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
  public static ParkingBottomNavBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the bar detached, without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParkingBottomNavBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.parking_bottom_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParkingBottomNavBinding bind(@NonNull View rootView) {
    int id;
    // Storing each id before its lookup makes the break report the exact failing entry. For
    // example, a missing bottom_more leaves id at R.id.bottom_more and skips the bottom_parking
    // lookup.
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

      // Reached only when all four entries were found; the root cast needs a LinearLayout.
      return new ParkingBottomNavBinding(
          (LinearLayout) rootView, bottomHistory, bottomHome, bottomMore, bottomParking);
    }
    // getResourceName renders the failing id as a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
