/*
 * Binds the content_welcome layout, whose ScrollView root holds card views, a shortcuts container
 * and two text views. inflate creates the tree and passes it to bind. bind looks up fourteen
 * children by ID in a fixed order, takes the root itself as dashboardScroll, and stores everything
 * in final fields through the private constructor. The first ID that is not found stops binding
 * with a NullPointerException naming it.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.digital_parking.R;

public final class ContentWelcomeBinding implements ViewBinding {
  /**
   * This is the same object as dashboardScroll, because bind sets both from the one root view.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView cardViewContact;

  @NonNull
  public final CardView cardViewFareInfo;

  @NonNull
  public final CardView cardViewMonthlyPass;

  @NonNull
  public final CardView cardViewPrinter;

  @NonNull
  public final CardView cardViewScanner;

  @NonNull
  public final CardView cardViewVehicleHistroy;

  @NonNull
  public final CardView cardViewVehicleIn;

  @NonNull
  public final CardView cardViewVehicleOut;

  /**
   * The dashboard_ fields mix CardView, TextView and LinearLayout types; each must match the view
   * declared under its ID, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CardView dashboardCash;

  @NonNull
  public final TextView dashboardParking;

  /**
   * Not looked up by ID: bind assigns the root ScrollView here, so it is always the same object
   * that getRoot returns.
   */
  @NonNull
  public final ScrollView dashboardScroll;

  @NonNull
  public final LinearLayout dashboardShortcuts;

  @NonNull
  public final TextView dashboardSubtitle;

  @NonNull
  public final CardView dashboardUpi;

  @NonNull
  public final CardView dashboardVehicleOut;

  /**
   * Called only from bind, after every lookup has returned non-null. The parameters follow field
   * order, so reordering them needs the matching change at the call in bind.
   */
  private ContentWelcomeBinding(@NonNull ScrollView rootView, @NonNull CardView cardViewContact,
      @NonNull CardView cardViewFareInfo, @NonNull CardView cardViewMonthlyPass,
      @NonNull CardView cardViewPrinter, @NonNull CardView cardViewScanner,
      @NonNull CardView cardViewVehicleHistroy, @NonNull CardView cardViewVehicleIn,
      @NonNull CardView cardViewVehicleOut, @NonNull CardView dashboardCash,
      @NonNull TextView dashboardParking, @NonNull ScrollView dashboardScroll,
      @NonNull LinearLayout dashboardShortcuts, @NonNull TextView dashboardSubtitle,
      @NonNull CardView dashboardUpi, @NonNull CardView dashboardVehicleOut) {
    this.rootView = rootView;
    this.cardViewContact = cardViewContact;
    this.cardViewFareInfo = cardViewFareInfo;
    this.cardViewMonthlyPass = cardViewMonthlyPass;
    this.cardViewPrinter = cardViewPrinter;
    this.cardViewScanner = cardViewScanner;
    this.cardViewVehicleHistroy = cardViewVehicleHistroy;
    this.cardViewVehicleIn = cardViewVehicleIn;
    this.cardViewVehicleOut = cardViewVehicleOut;
    this.dashboardCash = dashboardCash;
    this.dashboardParking = dashboardParking;
    this.dashboardScroll = dashboardScroll;
    this.dashboardShortcuts = dashboardShortcuts;
    this.dashboardSubtitle = dashboardSubtitle;
    this.dashboardUpi = dashboardUpi;
    this.dashboardVehicleOut = dashboardVehicleOut;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with parent for layout params but not attached, so the returned view is
    // the ScrollView root that bind casts.
    View root = inflater.inflate(R.layout.content_welcome, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentWelcomeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of this block past the return, and id still holds the ID that
    // failed, for the message below.
    missingId: {
      id = R.id.cardViewContact;
      // findChildViewById searches the root's descendants and returns null when none matches, so
      // each result is null-checked before the next lookup.
      CardView cardViewContact = ViewBindings.findChildViewById(rootView, id);
      if (cardViewContact == null) {
        break missingId;
      }

      id = R.id.cardViewFareInfo;
      CardView cardViewFareInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardViewFareInfo == null) {
        break missingId;
      }

      id = R.id.cardViewMonthlyPass;
      CardView cardViewMonthlyPass = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMonthlyPass == null) {
        break missingId;
      }

      id = R.id.cardViewPrinter;
      CardView cardViewPrinter = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPrinter == null) {
        break missingId;
      }

      id = R.id.cardViewScanner;
      CardView cardViewScanner = ViewBindings.findChildViewById(rootView, id);
      if (cardViewScanner == null) {
        break missingId;
      }

      id = R.id.cardViewVehicleHistroy;
      CardView cardViewVehicleHistroy = ViewBindings.findChildViewById(rootView, id);
      if (cardViewVehicleHistroy == null) {
        break missingId;
      }

      id = R.id.cardViewVehicleIn;
      CardView cardViewVehicleIn = ViewBindings.findChildViewById(rootView, id);
      if (cardViewVehicleIn == null) {
        break missingId;
      }

      id = R.id.cardViewVehicleOut;
      CardView cardViewVehicleOut = ViewBindings.findChildViewById(rootView, id);
      if (cardViewVehicleOut == null) {
        break missingId;
      }

      id = R.id.dashboard_cash;
      CardView dashboardCash = ViewBindings.findChildViewById(rootView, id);
      if (dashboardCash == null) {
        break missingId;
      }

      id = R.id.dashboard_parking;
      TextView dashboardParking = ViewBindings.findChildViewById(rootView, id);
      if (dashboardParking == null) {
        break missingId;
      }

      // The root fills this field directly, with no lookup or null check. If the layout root is
      // not a ScrollView, the cast throws ClassCastException here, before the remaining four
      // lookups run.
      ScrollView dashboardScroll = (ScrollView) rootView;

      id = R.id.dashboard_shortcuts;
      LinearLayout dashboardShortcuts = ViewBindings.findChildViewById(rootView, id);
      if (dashboardShortcuts == null) {
        break missingId;
      }

      id = R.id.dashboard_subtitle;
      TextView dashboardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubtitle == null) {
        break missingId;
      }

      id = R.id.dashboard_upi;
      CardView dashboardUpi = ViewBindings.findChildViewById(rootView, id);
      if (dashboardUpi == null) {
        break missingId;
      }

      id = R.id.dashboard_vehicle_out;
      CardView dashboardVehicleOut = ViewBindings.findChildViewById(rootView, id);
      if (dashboardVehicleOut == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; rootView is cast again for the root
      // field, which gives the same object as dashboardScroll.
      return new ContentWelcomeBinding((ScrollView) rootView, cardViewContact, cardViewFareInfo,
          cardViewMonthlyPass, cardViewPrinter, cardViewScanner, cardViewVehicleHistroy,
          cardViewVehicleIn, cardViewVehicleOut, dashboardCash, dashboardParking, dashboardScroll,
          dashboardShortcuts, dashboardSubtitle, dashboardUpi, dashboardVehicleOut);
    }
    // For example, a layout that lacks dashboard_upi gives a message ending in :id/dashboard_upi,
    // even if later IDs are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
