/*
 * Ties the views of the activity_vehicle_out_new layout to typed final fields so callers reach
 * them without their own lookups. Either inflate overload inflates the layout and hands its root
 * to bind, or a caller passes an already inflated root to bind directly. bind looks up every
 * required id in a fixed order under the root and wraps four included sections in their own
 * binding classes. Only then does it call the private constructor, so an instance exists only when
 * all views were found. A missing id ends the lookups at once and throws with that id's resource
 * name, and getRoot returns the ConstraintLayout root.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.digital_parking.R;
import com.google.android.gms.ads.AdView;

/**
 * Instances come only from bind, since the constructor is private. Every field is final, so a
 * binding keeps referring to the same view objects for its whole lifetime.
 */
public final class ActivityVehicleOutNewBinding implements ViewBinding {
  /**
   * The view that was passed to bind, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button adminPhotoCapture;

  @NonNull
  public final LinearLayout adminPhotoPanel;

  @NonNull
  public final ImageView adminPhotoPreview;

  @NonNull
  public final TextView adminPhotoStatus;

  @NonNull
  public final Button btnPrintDetail;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final FrameLayout cash;

  @NonNull
  public final ImageView cashSelected;

  @NonNull
  public final CheckBox cbkStaff;

  /**
   * Holds a HistoryDetailItemBinding built over the view with id cl_1 rather than the view itself,
   * so that section's children are reached through it. cl2 and cl3 follow the same pattern with
   * their own binding types.
   */
  @NonNull
  public final HistoryDetailItemBinding cl1;

  @NonNull
  public final VpExitTimesBinding cl2;

  @NonNull
  public final VpExitFaresBinding cl3;

  @NonNull
  public final LinearLayout entryPhotoPanel;

  @NonNull
  public final ImageView entryPhotoPreview;

  @NonNull
  public final Button entryPhotoRetry;

  @NonNull
  public final TextView entryPhotoStatus;

  @NonNull
  public final LinearLayout exitActions;

  @NonNull
  public final NestedScrollView exitScroll;

  @NonNull
  public final ImageView ic;

  @NonNull
  public final AppCompatImageView icEntry;

  @NonNull
  public final ImageView icVehicleIcon;

  @NonNull
  public final FrameLayout layoutLoading;

  @NonNull
  public final LinearLayout layoutStaff;

  @NonNull
  public final LinearLayout llCash;

  @NonNull
  public final FrameLayout llUpi;

  /**
   * Like cl1, this holds a nested ToolbarParkingBinding, not a plain view.
   */
  @NonNull
  public final ToolbarParkingBinding myToolbar;

  @NonNull
  public final LinearLayout paymentType;

  @NonNull
  public final LinearLayout paymentTypeLayout;

  @NonNull
  public final Button previewReceipt;

  @NonNull
  public final Spinner sprBookingType;

  @NonNull
  public final TextView tvBookingType;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvVehicleNumber;

  @NonNull
  public final ImageView upiSelected;

  private ActivityVehicleOutNewBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull Button adminPhotoCapture, @NonNull LinearLayout adminPhotoPanel,
      @NonNull ImageView adminPhotoPreview, @NonNull TextView adminPhotoStatus,
      @NonNull Button btnPrintDetail, @NonNull Button btnSubmit, @NonNull FrameLayout cash,
      @NonNull ImageView cashSelected, @NonNull CheckBox cbkStaff,
      @NonNull HistoryDetailItemBinding cl1, @NonNull VpExitTimesBinding cl2,
      @NonNull VpExitFaresBinding cl3, @NonNull LinearLayout entryPhotoPanel,
      @NonNull ImageView entryPhotoPreview, @NonNull Button entryPhotoRetry,
      @NonNull TextView entryPhotoStatus, @NonNull LinearLayout exitActions,
      @NonNull NestedScrollView exitScroll, @NonNull ImageView ic,
      @NonNull AppCompatImageView icEntry, @NonNull ImageView icVehicleIcon,
      @NonNull FrameLayout layoutLoading, @NonNull LinearLayout layoutStaff,
      @NonNull LinearLayout llCash, @NonNull FrameLayout llUpi,
      @NonNull ToolbarParkingBinding myToolbar, @NonNull LinearLayout paymentType,
      @NonNull LinearLayout paymentTypeLayout, @NonNull Button previewReceipt,
      @NonNull Spinner sprBookingType, @NonNull TextView tvBookingType, @NonNull TextView tvCash,
      @NonNull TextView tvCustomerName, @NonNull TextView tvVehicleNumber,
      @NonNull ImageView upiSelected) {
    this.rootView = rootView;
    this.adView = adView;
    this.adminPhotoCapture = adminPhotoCapture;
    this.adminPhotoPanel = adminPhotoPanel;
    this.adminPhotoPreview = adminPhotoPreview;
    this.adminPhotoStatus = adminPhotoStatus;
    this.btnPrintDetail = btnPrintDetail;
    this.btnSubmit = btnSubmit;
    this.cash = cash;
    this.cashSelected = cashSelected;
    this.cbkStaff = cbkStaff;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.entryPhotoPanel = entryPhotoPanel;
    this.entryPhotoPreview = entryPhotoPreview;
    this.entryPhotoRetry = entryPhotoRetry;
    this.entryPhotoStatus = entryPhotoStatus;
    this.exitActions = exitActions;
    this.exitScroll = exitScroll;
    this.ic = ic;
    this.icEntry = icEntry;
    this.icVehicleIcon = icVehicleIcon;
    this.layoutLoading = layoutLoading;
    this.layoutStaff = layoutStaff;
    this.llCash = llCash;
    this.llUpi = llUpi;
    this.myToolbar = myToolbar;
    this.paymentType = paymentType;
    this.paymentTypeLayout = paymentTypeLayout;
    this.previewReceipt = previewReceipt;
    this.sprBookingType = sprBookingType;
    this.tvBookingType = tvBookingType;
    this.tvCash = tvCash;
    this.tvCustomerName = tvCustomerName;
    this.tvVehicleNumber = tvVehicleNumber;
    this.upiSelected = upiSelected;
  }

  /**
   * Returns the root typed as ConstraintLayout, which the cast in bind guarantees.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller has to place it itself.
   */
  @NonNull
  public static ActivityVehicleOutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, or the addView call throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityVehicleOutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can build layout params suited
    // to it. The attach flag stays false so the inflater returns the layout's own root rather than
    // the parent, which is what bind needs; attaching is done separately by addView.
    View root = inflater.inflate(R.layout.activity_vehicle_out_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first missing view in the order the lookups are written, so a root lacking both
   * adView and upi_selected reports only adView. rootView must be a ConstraintLayout, otherwise
   * the cast at the end throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static ActivityVehicleOutNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so that, when the following null check breaks out, the
      // code after the block still knows which id was absent.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.admin_photo_capture;
      Button adminPhotoCapture = ViewBindings.findChildViewById(rootView, id);
      if (adminPhotoCapture == null) {
        break missingId;
      }

      id = R.id.admin_photo_panel;
      LinearLayout adminPhotoPanel = ViewBindings.findChildViewById(rootView, id);
      if (adminPhotoPanel == null) {
        break missingId;
      }

      id = R.id.admin_photo_preview;
      ImageView adminPhotoPreview = ViewBindings.findChildViewById(rootView, id);
      if (adminPhotoPreview == null) {
        break missingId;
      }

      id = R.id.admin_photo_status;
      TextView adminPhotoStatus = ViewBindings.findChildViewById(rootView, id);
      if (adminPhotoStatus == null) {
        break missingId;
      }

      id = R.id.btn_print_detail;
      Button btnPrintDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintDetail == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cash;
      FrameLayout cash = ViewBindings.findChildViewById(rootView, id);
      if (cash == null) {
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

      id = R.id.cl_1;
      // The included section is fetched as a plain View because only its presence is checked here.
      // HistoryDetailItemBinding.bind then checks the section's own children and can throw itself
      // if one of them is missing.
      View cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }
      HistoryDetailItemBinding bindingCl1 = HistoryDetailItemBinding.bind(cl1);

      id = R.id.cl_2;
      View cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }
      VpExitTimesBinding bindingCl2 = VpExitTimesBinding.bind(cl2);

      id = R.id.cl_3;
      View cl3 = ViewBindings.findChildViewById(rootView, id);
      if (cl3 == null) {
        break missingId;
      }
      VpExitFaresBinding bindingCl3 = VpExitFaresBinding.bind(cl3);

      id = R.id.entry_photo_panel;
      LinearLayout entryPhotoPanel = ViewBindings.findChildViewById(rootView, id);
      if (entryPhotoPanel == null) {
        break missingId;
      }

      id = R.id.entry_photo_preview;
      ImageView entryPhotoPreview = ViewBindings.findChildViewById(rootView, id);
      if (entryPhotoPreview == null) {
        break missingId;
      }

      id = R.id.entry_photo_retry;
      Button entryPhotoRetry = ViewBindings.findChildViewById(rootView, id);
      if (entryPhotoRetry == null) {
        break missingId;
      }

      id = R.id.entry_photo_status;
      TextView entryPhotoStatus = ViewBindings.findChildViewById(rootView, id);
      if (entryPhotoStatus == null) {
        break missingId;
      }

      id = R.id.exit_actions;
      LinearLayout exitActions = ViewBindings.findChildViewById(rootView, id);
      if (exitActions == null) {
        break missingId;
      }

      id = R.id.exit_scroll;
      NestedScrollView exitScroll = ViewBindings.findChildViewById(rootView, id);
      if (exitScroll == null) {
        break missingId;
      }

      id = R.id.ic;
      ImageView ic = ViewBindings.findChildViewById(rootView, id);
      if (ic == null) {
        break missingId;
      }

      id = R.id.ic_entry;
      AppCompatImageView icEntry = ViewBindings.findChildViewById(rootView, id);
      if (icEntry == null) {
        break missingId;
      }

      id = R.id.ic_vehicle_icon;
      ImageView icVehicleIcon = ViewBindings.findChildViewById(rootView, id);
      if (icVehicleIcon == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layout_staff;
      LinearLayout layoutStaff = ViewBindings.findChildViewById(rootView, id);
      if (layoutStaff == null) {
        break missingId;
      }

      id = R.id.ll_cash;
      LinearLayout llCash = ViewBindings.findChildViewById(rootView, id);
      if (llCash == null) {
        break missingId;
      }

      id = R.id.ll_upi;
      FrameLayout llUpi = ViewBindings.findChildViewById(rootView, id);
      if (llUpi == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      // Same pattern as cl_1: the toolbar section is bound through ToolbarParkingBinding, whose
      // own checks run before the remaining ids below are looked up.
      View myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }
      ToolbarParkingBinding bindingMyToolbar = ToolbarParkingBinding.bind(myToolbar);

      id = R.id.payment_type;
      LinearLayout paymentType = ViewBindings.findChildViewById(rootView, id);
      if (paymentType == null) {
        break missingId;
      }

      id = R.id.payment_type_layout;
      LinearLayout paymentTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeLayout == null) {
        break missingId;
      }

      id = R.id.preview_receipt;
      Button previewReceipt = ViewBindings.findChildViewById(rootView, id);
      if (previewReceipt == null) {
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

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_number;
      TextView tvVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      id = R.id.upi_selected;
      // The last lookup. Adding a required view means adding a step like this one, plus a matching
      // constructor parameter and field.
      ImageView upiSelected = ViewBindings.findChildViewById(rootView, id);
      if (upiSelected == null) {
        break missingId;
      }

      // Reached only when all 36 lookups returned non-null. The arguments must match the
      // constructor's parameter order exactly, because many parameters share a type and a swapped
      // pair would still compile.
      return new ActivityVehicleOutNewBinding((ConstraintLayout) rootView, adView,
          adminPhotoCapture, adminPhotoPanel, adminPhotoPreview, adminPhotoStatus, btnPrintDetail,
          btnSubmit, cash, cashSelected, cbkStaff, bindingCl1, bindingCl2, bindingCl3,
          entryPhotoPanel, entryPhotoPreview, entryPhotoRetry, entryPhotoStatus, exitActions,
          exitScroll, ic, icEntry, icVehicleIcon, layoutLoading, layoutStaff, llCash, llUpi,
          bindingMyToolbar, paymentType, paymentTypeLayout, previewReceipt, sprBookingType,
          tvBookingType, tvCash, tvCustomerName, tvVehicleNumber, upiSelected);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so a missing
    // btn_submit is reported by name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
