/*
 * Holds typed references to the views of the payment screen layout, so callers can reach them
 * without repeated findViewById calls. A caller gets an instance from inflate, which builds the
 * layout and hands the new tree to bind, or from bind called directly on a tree built elsewhere.
 * bind looks up each required child by id in a fixed order and calls the private constructor only
 * when every lookup succeeds. Every public field of a returned instance is therefore non-null. The
 * first id that cannot be found ends the call with a NullPointerException naming that id.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.digital_parking.R;

/**
 * Instances do not change after construction: each field is final and assigned once, and the
 * private constructor makes bind the only way to create one.
 */
public final class ActivityZohoPaymentBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it receives to LinearLayout, so a layout whose
   * root is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView paymentAmount;

  @NonNull
  public final TextView paymentBooking;

  @NonNull
  public final Button paymentCheck;

  @NonNull
  public final WebView paymentCheckout;

  @NonNull
  public final Button paymentCheckoutBack;

  @NonNull
  public final LinearLayout paymentLoading;

  @NonNull
  public final Button paymentOpenCheckout;

  @NonNull
  public final TextView paymentParkingName;

  @NonNull
  public final ImageView paymentQr;

  @NonNull
  public final ScrollView paymentQrPanel;

  @NonNull
  public final Button paymentQrRefresh;

  @NonNull
  public final TextView paymentQrTimer;

  @NonNull
  public final Button paymentRetry;

  @NonNull
  public final TextView paymentSafetyNote;

  @NonNull
  public final Button paymentShare;

  @NonNull
  public final TextView paymentStatus;

  @NonNull
  public final TextView paymentVehicle;

  /**
   * Only stores the references and does no null checks of its own; it relies on bind having
   * verified each one.
   */
  private ActivityZohoPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView paymentAmount, @NonNull TextView paymentBooking,
      @NonNull Button paymentCheck, @NonNull WebView paymentCheckout,
      @NonNull Button paymentCheckoutBack, @NonNull LinearLayout paymentLoading,
      @NonNull Button paymentOpenCheckout, @NonNull TextView paymentParkingName,
      @NonNull ImageView paymentQr, @NonNull ScrollView paymentQrPanel,
      @NonNull Button paymentQrRefresh, @NonNull TextView paymentQrTimer,
      @NonNull Button paymentRetry, @NonNull TextView paymentSafetyNote,
      @NonNull Button paymentShare, @NonNull TextView paymentStatus,
      @NonNull TextView paymentVehicle) {
    this.rootView = rootView;
    this.paymentAmount = paymentAmount;
    this.paymentBooking = paymentBooking;
    this.paymentCheck = paymentCheck;
    this.paymentCheckout = paymentCheckout;
    this.paymentCheckoutBack = paymentCheckoutBack;
    this.paymentLoading = paymentLoading;
    this.paymentOpenCheckout = paymentOpenCheckout;
    this.paymentParkingName = paymentParkingName;
    this.paymentQr = paymentQr;
    this.paymentQrPanel = paymentQrPanel;
    this.paymentQrRefresh = paymentQrRefresh;
    this.paymentQrTimer = paymentQrTimer;
    this.paymentRetry = paymentRetry;
    this.paymentSafetyNote = paymentSafetyNote;
    this.paymentShare = paymentShare;
    this.paymentStatus = paymentStatus;
    this.paymentVehicle = paymentVehicle;
  }

  /**
   * Returns the same view that was passed to bind, already cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZohoPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are created for the root from a container, and the root
    // is not attached anywhere; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZohoPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. parent is still
    // passed so the root's layout params are created for that parent type, and attaching happens
    // explicitly below.
    View root = inflater.inflate(R.layout.activity_zoho_payment, parent, false);
    if (attachToParent) {
      // Precondition: when attachToParent is true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view is reported only after the tree has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Accepts any already built tree whose descendants carry the ids below; each lookup searches
   * beneath rootView, so the root's own id is never matched.
   */
  @NonNull
  public static ActivityZohoPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several ids are absent the error names the
      // earliest one; for example, with both payment_qr and payment_vehicle missing, the message
      // names payment_qr.
      id = R.id.payment_amount;
      // The lookup returns whatever type the local expects, so a view with this id but of another
      // class causes ClassCastException here instead of taking the missing-view path.
      TextView paymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmount == null) {
        break missingId;
      }

      id = R.id.payment_booking;
      TextView paymentBooking = ViewBindings.findChildViewById(rootView, id);
      if (paymentBooking == null) {
        break missingId;
      }

      id = R.id.payment_check;
      Button paymentCheck = ViewBindings.findChildViewById(rootView, id);
      if (paymentCheck == null) {
        break missingId;
      }

      id = R.id.payment_checkout;
      WebView paymentCheckout = ViewBindings.findChildViewById(rootView, id);
      if (paymentCheckout == null) {
        break missingId;
      }

      id = R.id.payment_checkout_back;
      Button paymentCheckoutBack = ViewBindings.findChildViewById(rootView, id);
      if (paymentCheckoutBack == null) {
        break missingId;
      }

      id = R.id.payment_loading;
      LinearLayout paymentLoading = ViewBindings.findChildViewById(rootView, id);
      if (paymentLoading == null) {
        break missingId;
      }

      id = R.id.payment_open_checkout;
      Button paymentOpenCheckout = ViewBindings.findChildViewById(rootView, id);
      if (paymentOpenCheckout == null) {
        break missingId;
      }

      id = R.id.payment_parking_name;
      TextView paymentParkingName = ViewBindings.findChildViewById(rootView, id);
      if (paymentParkingName == null) {
        break missingId;
      }

      id = R.id.payment_qr;
      ImageView paymentQr = ViewBindings.findChildViewById(rootView, id);
      if (paymentQr == null) {
        break missingId;
      }

      id = R.id.payment_qr_panel;
      ScrollView paymentQrPanel = ViewBindings.findChildViewById(rootView, id);
      if (paymentQrPanel == null) {
        break missingId;
      }

      id = R.id.payment_qr_refresh;
      Button paymentQrRefresh = ViewBindings.findChildViewById(rootView, id);
      if (paymentQrRefresh == null) {
        break missingId;
      }

      id = R.id.payment_qr_timer;
      TextView paymentQrTimer = ViewBindings.findChildViewById(rootView, id);
      if (paymentQrTimer == null) {
        break missingId;
      }

      id = R.id.payment_retry;
      Button paymentRetry = ViewBindings.findChildViewById(rootView, id);
      if (paymentRetry == null) {
        break missingId;
      }

      id = R.id.payment_safety_note;
      TextView paymentSafetyNote = ViewBindings.findChildViewById(rootView, id);
      if (paymentSafetyNote == null) {
        break missingId;
      }

      id = R.id.payment_share;
      Button paymentShare = ViewBindings.findChildViewById(rootView, id);
      if (paymentShare == null) {
        break missingId;
      }

      id = R.id.payment_status;
      TextView paymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatus == null) {
        break missingId;
      }

      id = R.id.payment_vehicle;
      TextView paymentVehicle = ViewBindings.findChildViewById(rootView, id);
      if (paymentVehicle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups have succeeded.
      return new ActivityZohoPaymentBinding((LinearLayout) rootView, paymentAmount, paymentBooking,
          paymentCheck, paymentCheckout, paymentCheckoutBack, paymentLoading, paymentOpenCheckout,
          paymentParkingName, paymentQr, paymentQrPanel, paymentQrRefresh, paymentQrTimer,
          paymentRetry, paymentSafetyNote, paymentShare, paymentStatus, paymentVehicle);
    }
    // id still holds the value set just before the failing lookup, and getResourceName expands it
    // to the package:type/entry form, for example a name ending in id/payment_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
