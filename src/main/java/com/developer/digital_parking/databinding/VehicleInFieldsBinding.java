/*
 * Holds direct references to the twenty-two child views of the vehicle_in_fields layout that it
 * looks up by id, so callers reach the ad banner, payment buttons, booking-type spinner, staff
 * checkbox, mobile-number field and photo panel without repeated lookups. Both inflate methods end
 * in bind, and callers can also pass an already inflated view to bind directly. bind looks up each
 * id once and fails on the first one absent. Only when every lookup succeeds does it build the
 * immutable binding, whose getRoot returns the outer LinearLayout.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.digital_parking.R;
import com.developer.digital_parking.util.MyEditText;
import com.google.android.gms.ads.AdView;

public final class VehicleInFieldsBinding implements ViewBinding {
  /**
   * The outer view of the layout, which is the same object passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button captureVehiclePhoto;

  @NonNull
  public final ImageView cashSelected;

  @NonNull
  public final CheckBox cbkStaff;

  @NonNull
  public final TextView deliveryGrace;

  @NonNull
  public final TextView entryClock;

  @NonNull
  public final ImageView ivVehType;

  @NonNull
  public final LinearLayout layoutStaff;

  @NonNull
  public final Button llCash;

  @NonNull
  public final Button llUpi;

  @NonNull
  public final MyEditText mEditTextMobileNum;

  @NonNull
  public final LinearLayout paymentTypeLayout;

  @NonNull
  public final Spinner sprBookingType;

  @NonNull
  public final TextView tvBookingType;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvVehNumber;

  @NonNull
  public final ImageView upiSelected;

  @NonNull
  public final LinearLayout vehiclePhotoPanel;

  @NonNull
  public final ImageView vehiclePhotoPreview;

  @NonNull
  public final TextView vehiclePhotoStatus;

  @NonNull
  public final TextView vehiclePhotoTitle;

  /**
   * Private, so instances come only from bind, which has already checked every reference for null;
   * the constructor only stores them.
   */
  private VehicleInFieldsBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull Button captureVehiclePhoto, @NonNull ImageView cashSelected,
      @NonNull CheckBox cbkStaff, @NonNull TextView deliveryGrace, @NonNull TextView entryClock,
      @NonNull ImageView ivVehType, @NonNull LinearLayout layoutStaff, @NonNull Button llCash,
      @NonNull Button llUpi, @NonNull MyEditText mEditTextMobileNum,
      @NonNull LinearLayout paymentTypeLayout, @NonNull Spinner sprBookingType,
      @NonNull TextView tvBookingType, @NonNull TextView tvCash, @NonNull TextView tvPrice,
      @NonNull TextView tvVehNumber, @NonNull ImageView upiSelected,
      @NonNull LinearLayout vehiclePhotoPanel, @NonNull ImageView vehiclePhotoPreview,
      @NonNull TextView vehiclePhotoStatus, @NonNull TextView vehiclePhotoTitle) {
    this.rootView = rootView;
    this.adView = adView;
    this.captureVehiclePhoto = captureVehiclePhoto;
    this.cashSelected = cashSelected;
    this.cbkStaff = cbkStaff;
    this.deliveryGrace = deliveryGrace;
    this.entryClock = entryClock;
    this.ivVehType = ivVehType;
    this.layoutStaff = layoutStaff;
    this.llCash = llCash;
    this.llUpi = llUpi;
    this.mEditTextMobileNum = mEditTextMobileNum;
    this.paymentTypeLayout = paymentTypeLayout;
    this.sprBookingType = sprBookingType;
    this.tvBookingType = tvBookingType;
    this.tvCash = tvCash;
    this.tvPrice = tvPrice;
    this.tvVehNumber = tvVehNumber;
    this.upiSelected = upiSelected;
    this.vehiclePhotoPanel = vehiclePhotoPanel;
    this.vehiclePhotoPreview = vehiclePhotoPreview;
    this.vehiclePhotoStatus = vehiclePhotoStatus;
    this.vehiclePhotoTitle = vehiclePhotoTitle;
  }

  /**
   * Returns the view given to bind, which a host adds to its hierarchy or passes to
   * setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a
   * container and the caller must add it somewhere.
   */
  @NonNull
  public static VehicleInFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleInFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it. Attaching is
    // always false here and is done by hand below, so the inflated root, not the parent, is what
    // inflate returns.
    View root = inflater.inflate(R.layout.vehicle_in_fields, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any id absent from the inflated layout makes this throw, so a mismatch between the layout
    // and this class shows up at inflation time.
    return bind(root);
  }

  /**
   * Binds an existing view tree, for example one inflated elsewhere. rootView must be a
   * LinearLayout, or the cast before construction throws ClassCastException after all the lookups
   * have succeeded.
   */
  @NonNull
  public static VehicleInFieldsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it still names the view that
    // was not found.
    int id;
    // Each lookup either falls through or breaks out of this labelled block, and reaching the
    // return means all twenty-two views were found. The ids are checked in a fixed order, so if
    // both cbk_staff and tv_price were absent, only cbk_staff would be reported.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.capture_vehicle_photo;
      Button captureVehiclePhoto = ViewBindings.findChildViewById(rootView, id);
      if (captureVehiclePhoto == null) {
        break missingId;
      }

      id = R.id.cash_selected;
      ImageView cashSelected = ViewBindings.findChildViewById(rootView, id);
      if (cashSelected == null) {
        break missingId;
      }

      id = R.id.cbk_staff;
      CheckBox cbkStaff = ViewBindings.findChildViewById(rootView, id);
      if (cbkStaff == null) {
        break missingId;
      }

      id = R.id.delivery_grace;
      TextView deliveryGrace = ViewBindings.findChildViewById(rootView, id);
      if (deliveryGrace == null) {
        break missingId;
      }

      id = R.id.entry_clock;
      TextView entryClock = ViewBindings.findChildViewById(rootView, id);
      if (entryClock == null) {
        break missingId;
      }

      id = R.id.iv_veh_type;
      ImageView ivVehType = ViewBindings.findChildViewById(rootView, id);
      if (ivVehType == null) {
        break missingId;
      }

      id = R.id.layout_staff;
      LinearLayout layoutStaff = ViewBindings.findChildViewById(rootView, id);
      if (layoutStaff == null) {
        break missingId;
      }

      id = R.id.ll_cash;
      Button llCash = ViewBindings.findChildViewById(rootView, id);
      if (llCash == null) {
        break missingId;
      }

      id = R.id.ll_upi;
      Button llUpi = ViewBindings.findChildViewById(rootView, id);
      if (llUpi == null) {
        break missingId;
      }

      id = R.id.mEditTextMobileNum;
      MyEditText mEditTextMobileNum = ViewBindings.findChildViewById(rootView, id);
      if (mEditTextMobileNum == null) {
        break missingId;
      }

      id = R.id.payment_type_layout;
      LinearLayout paymentTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeLayout == null) {
        break missingId;
      }

      id = R.id.spr_booking_type;
      Spinner sprBookingType = ViewBindings.findChildViewById(rootView, id);
      if (sprBookingType == null) {
        break missingId;
      }

      id = R.id.tv_booking_type;
      TextView tvBookingType = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingType == null) {
        break missingId;
      }

      id = R.id.tv_cash;
      TextView tvCash = ViewBindings.findChildViewById(rootView, id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvVehNumber;
      TextView tvVehNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVehNumber == null) {
        break missingId;
      }

      id = R.id.upi_selected;
      ImageView upiSelected = ViewBindings.findChildViewById(rootView, id);
      if (upiSelected == null) {
        break missingId;
      }

      id = R.id.vehicle_photo_panel;
      LinearLayout vehiclePhotoPanel = ViewBindings.findChildViewById(rootView, id);
      if (vehiclePhotoPanel == null) {
        break missingId;
      }

      id = R.id.vehicle_photo_preview;
      ImageView vehiclePhotoPreview = ViewBindings.findChildViewById(rootView, id);
      if (vehiclePhotoPreview == null) {
        break missingId;
      }

      id = R.id.vehicle_photo_status;
      TextView vehiclePhotoStatus = ViewBindings.findChildViewById(rootView, id);
      if (vehiclePhotoStatus == null) {
        break missingId;
      }

      id = R.id.vehicle_photo_title;
      TextView vehiclePhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehiclePhotoTitle == null) {
        break missingId;
      }

      // Every lookup succeeded here, so each constructor argument is non-null as its annotation
      // requires.
      return new VehicleInFieldsBinding((LinearLayout) rootView, adView, captureVehiclePhoto,
          cashSelected, cbkStaff, deliveryGrace, entryClock, ivVehType, layoutStaff, llCash, llUpi,
          mEditTextMobileNum, paymentTypeLayout, sprBookingType, tvBookingType, tvCash, tvPrice,
          tvVehNumber, upiSelected, vehiclePhotoPanel, vehiclePhotoPreview, vehiclePhotoStatus,
          vehiclePhotoTitle);
    }
    // Reached only through a break. It turns the numeric id into its full resource name for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, the same type a null dereference would
    // raise, so a caller catching that type also catches this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
