/*
 * Holds typed references to the views of the monthly pass layout so callers can reach them without
 * doing their own lookups. Either inflate overload builds the layout and passes its root to bind.
 * bind finds each required child by id and gives the views, with the root, to the private
 * constructor. A binding therefore exists only when every view was found. The fields are final and
 * set once, so a binding stays tied to the one view tree it was built from.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.digital_parking.R;
import com.developer.digital_parking.util.MyEditText;
import com.google.android.gms.ads.AdView;

public final class ActivityMonthlyPassNewBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts whatever view it receives to
   * CoordinatorLayout, so a root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnAddCompany;

  @NonNull
  public final Button btnCustom;

  @NonNull
  public final Button btnOneDay;

  @NonNull
  public final Button btnSevenDay;

  @NonNull
  public final Button btnSubmitIn;

  @NonNull
  public final Button btnThirtyDay;

  @NonNull
  public final ImageView cashSelected;

  /**
   * This is the same object as rootView. The root itself carries this id, so bind takes it from
   * the cast root instead of searching the children for it.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayoutMainTop;

  @NonNull
  public final MyEditText etCompanyName;

  @NonNull
  public final FrameLayout llCash;

  @NonNull
  public final FrameLayout llUpi;

  @NonNull
  public final Button mButtonMonthlyPass;

  @NonNull
  public final MyEditText mEditTextAmt;

  @NonNull
  public final MyEditText mEditTextMobile;

  @NonNull
  public final MyEditText mEditTextVehNum;

  @NonNull
  public final LinearLayout paymentType;

  @NonNull
  public final ConstraintLayout paymentTypeLayout;

  @NonNull
  public final RecyclerView rvVehicleType;

  @NonNull
  public final Spinner sprCompany;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvVtyp;

  @NonNull
  public final ImageView upiSelected;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument is null here. Each
   * view is stored once and never replaced.
   */
  private ActivityMonthlyPassNewBinding(@NonNull CoordinatorLayout rootView, @NonNull AdView adView,
      @NonNull Button btnAddCompany, @NonNull Button btnCustom, @NonNull Button btnOneDay,
      @NonNull Button btnSevenDay, @NonNull Button btnSubmitIn, @NonNull Button btnThirtyDay,
      @NonNull ImageView cashSelected, @NonNull CoordinatorLayout coordinatorLayoutMainTop,
      @NonNull MyEditText etCompanyName, @NonNull FrameLayout llCash, @NonNull FrameLayout llUpi,
      @NonNull Button mButtonMonthlyPass, @NonNull MyEditText mEditTextAmt,
      @NonNull MyEditText mEditTextMobile, @NonNull MyEditText mEditTextVehNum,
      @NonNull LinearLayout paymentType, @NonNull ConstraintLayout paymentTypeLayout,
      @NonNull RecyclerView rvVehicleType, @NonNull Spinner sprCompany, @NonNull TextView tvCash,
      @NonNull TextView tvVtyp, @NonNull ImageView upiSelected) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnAddCompany = btnAddCompany;
    this.btnCustom = btnCustom;
    this.btnOneDay = btnOneDay;
    this.btnSevenDay = btnSevenDay;
    this.btnSubmitIn = btnSubmitIn;
    this.btnThirtyDay = btnThirtyDay;
    this.cashSelected = cashSelected;
    this.coordinatorLayoutMainTop = coordinatorLayoutMainTop;
    this.etCompanyName = etCompanyName;
    this.llCash = llCash;
    this.llUpi = llUpi;
    this.mButtonMonthlyPass = mButtonMonthlyPass;
    this.mEditTextAmt = mEditTextAmt;
    this.mEditTextMobile = mEditTextMobile;
    this.mEditTextVehNum = mEditTextVehNum;
    this.paymentType = paymentType;
    this.paymentTypeLayout = paymentTypeLayout;
    this.rvVehicleType = rvVehicleType;
    this.sprCompany = sprCompany;
    this.tvCash = tvCash;
    this.tvVtyp = tvVtyp;
    this.upiSelected = upiSelected;
  }

  /**
   * Returns the root to pass to setContentView or to add to a parent; every field view lies
   * beneath it.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container;
   * this suits an activity's setContentView.
   */
  @NonNull
  public static ActivityMonthlyPassNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonthlyPassNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false still lets the inflater build layout params for
    // the root from that parent. The returned view is then the layout's own root, which bind
    // needs, rather than the parent; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_monthly_pass_new, parent, false);
    // When attachToParent is true, the parent must be non-null, since it is used directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonthlyPassNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // A failed lookup leaves this block with id still holding the id that failed. It skips the
    // constructor and falls through to the error below.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btn_add_company;
      Button btnAddCompany = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCompany == null) {
        break missingId;
      }

      id = R.id.btn_custom;
      Button btnCustom = ViewBindings.findChildViewById(rootView, id);
      if (btnCustom == null) {
        break missingId;
      }

      id = R.id.btn_one_day;
      Button btnOneDay = ViewBindings.findChildViewById(rootView, id);
      if (btnOneDay == null) {
        break missingId;
      }

      id = R.id.btn_seven_day;
      Button btnSevenDay = ViewBindings.findChildViewById(rootView, id);
      if (btnSevenDay == null) {
        break missingId;
      }

      id = R.id.btn_submit_in;
      Button btnSubmitIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitIn == null) {
        break missingId;
      }

      id = R.id.btn_thirty_day;
      Button btnThirtyDay = ViewBindings.findChildViewById(rootView, id);
      if (btnThirtyDay == null) {
        break missingId;
      }

      id = R.id.cash_selected;
      ImageView cashSelected = ViewBindings.findChildViewById(rootView, id);
      if (cashSelected == null) {
        break missingId;
      }

      // No lookup and no null check are needed because the root is reused as this field, so this
      // step can never raise the missing-view error.
      CoordinatorLayout coordinatorLayoutMainTop = (CoordinatorLayout) rootView;

      id = R.id.et_company_name;
      MyEditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.ll_cash;
      FrameLayout llCash = ViewBindings.findChildViewById(rootView, id);
      if (llCash == null) {
        break missingId;
      }

      id = R.id.ll_upi;
      FrameLayout llUpi = ViewBindings.findChildViewById(rootView, id);
      if (llUpi == null) {
        break missingId;
      }

      id = R.id.mButtonMonthlyPass;
      Button mButtonMonthlyPass = ViewBindings.findChildViewById(rootView, id);
      if (mButtonMonthlyPass == null) {
        break missingId;
      }

      id = R.id.mEditTextAmt;
      MyEditText mEditTextAmt = ViewBindings.findChildViewById(rootView, id);
      if (mEditTextAmt == null) {
        break missingId;
      }

      id = R.id.mEditTextMobile;
      MyEditText mEditTextMobile = ViewBindings.findChildViewById(rootView, id);
      if (mEditTextMobile == null) {
        break missingId;
      }

      id = R.id.mEditTextVehNum;
      MyEditText mEditTextVehNum = ViewBindings.findChildViewById(rootView, id);
      if (mEditTextVehNum == null) {
        break missingId;
      }

      id = R.id.payment_type;
      LinearLayout paymentType = ViewBindings.findChildViewById(rootView, id);
      if (paymentType == null) {
        break missingId;
      }

      id = R.id.payment_type_layout;
      ConstraintLayout paymentTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeLayout == null) {
        break missingId;
      }

      id = R.id.rv_vehicle_type;
      RecyclerView rvVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (rvVehicleType == null) {
        break missingId;
      }

      id = R.id.spr_company;
      Spinner sprCompany = ViewBindings.findChildViewById(rootView, id);
      if (sprCompany == null) {
        break missingId;
      }

      id = R.id.tv_cash;
      TextView tvCash = ViewBindings.findChildViewById(rootView, id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tv_vtyp;
      TextView tvVtyp = ViewBindings.findChildViewById(rootView, id);
      if (tvVtyp == null) {
        break missingId;
      }

      id = R.id.upi_selected;
      ImageView upiSelected = ViewBindings.findChildViewById(rootView, id);
      if (upiSelected == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new ActivityMonthlyPassNewBinding((CoordinatorLayout) rootView, adView, btnAddCompany,
          btnCustom, btnOneDay, btnSevenDay, btnSubmitIn, btnThirtyDay, cashSelected,
          coordinatorLayoutMainTop, etCompanyName, llCash, llUpi, mButtonMonthlyPass, mEditTextAmt,
          mEditTextMobile, mEditTextVehNum, paymentType, paymentTypeLayout, rvVehicleType,
          sprCompany, tvCash, tvVtyp, upiSelected);
    }
    // Turns the numeric id into its full resource name of the form package:id/entry. For example,
    // if btn_custom is the first lookup to fail, the name ends in id/btn_custom.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than left as a null field. A
    // layout edit that drops or renames one of these ids therefore fails at bind time, not later
    // when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
