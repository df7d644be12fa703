/*
 * Binds the views of a vehicle history row under a RelativeLayout root: four buttons, two check
 * boxes, an image view, two inner linear layouts and fourteen text views. inflate builds the row
 * and hands it to bind. bind looks up twenty-three ids in a fixed order and, only if each one is
 * found, passes them in the same order to the private constructor. Every field of a returned
 * instance is therefore non-null, while any absent id ends in a NullPointerException naming the
 * first one missing.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.digital_parking.R;

/**
 * Each field is final and set once in the constructor, so an instance keeps pointing at the same
 * views for as long as it is held.
 */
public final class AdapterVehicleHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btPrintNOut;

  @NonNull
  public final Button buttonSubmit;

  /**
   * Looked up with the id cbk_staff; every other field here uses an id spelled exactly like the
   * field.
   */
  @NonNull
  public final CheckBox cbkStaff;

  /**
   * Declared and looked up as a CheckBox, so it exposes checked state, not editable text.
   */
  @NonNull
  public final CheckBox edtCTAMount;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linearCtamount;

  @NonNull
  public final LinearLayout linearlayout;

  @NonNull
  public final Button mButtonPrintRec;

  @NonNull
  public final Button mButtonVehicleOut;

  @NonNull
  public final TextView mTextViewAdvAMT;

  @NonNull
  public final TextView mTextViewBaseFare;

  @NonNull
  public final TextView mTextViewBookedBy;

  @NonNull
  public final TextView mTextViewDueAmount;

  @NonNull
  public final TextView mTextViewGSTAMT;

  @NonNull
  public final TextView mTextViewInTime;

  @NonNull
  public final TextView mTextViewMobileNum;

  @NonNull
  public final TextView mTextViewOutTime;

  @NonNull
  public final TextView mTextViewParkingName;

  @NonNull
  public final TextView mTextViewTotalAmount;

  @NonNull
  public final TextView mTextViewTotalTiming;

  @NonNull
  public final TextView mTextViewVehStatus;

  @NonNull
  public final TextView mTextViewVehType;

  @NonNull
  public final TextView mTextViewVehicleNo;

  /**
   * Argument order must match the call in bind, which follows the lookup order. Swapping two
   * arguments of the same type, such as two TextViews, would still compile but would wire the
   * wrong views to the fields.
   */
  private AdapterVehicleHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btPrintNOut, @NonNull Button buttonSubmit, @NonNull CheckBox cbkStaff,
      @NonNull CheckBox edtCTAMount, @NonNull ImageView ivClose, @NonNull LinearLayout linearCtamount,
      @NonNull LinearLayout linearlayout, @NonNull Button mButtonPrintRec,
      @NonNull Button mButtonVehicleOut, @NonNull TextView mTextViewAdvAMT,
      @NonNull TextView mTextViewBaseFare, @NonNull TextView mTextViewBookedBy,
      @NonNull TextView mTextViewDueAmount, @NonNull TextView mTextViewGSTAMT,
      @NonNull TextView mTextViewInTime, @NonNull TextView mTextViewMobileNum,
      @NonNull TextView mTextViewOutTime, @NonNull TextView mTextViewParkingName,
      @NonNull TextView mTextViewTotalAmount, @NonNull TextView mTextViewTotalTiming,
      @NonNull TextView mTextViewVehStatus, @NonNull TextView mTextViewVehType,
      @NonNull TextView mTextViewVehicleNo) {
    this.rootView = rootView;
    this.btPrintNOut = btPrintNOut;
    this.buttonSubmit = buttonSubmit;
    this.cbkStaff = cbkStaff;
    this.edtCTAMount = edtCTAMount;
    this.ivClose = ivClose;
    this.linearCtamount = linearCtamount;
    this.linearlayout = linearlayout;
    this.mButtonPrintRec = mButtonPrintRec;
    this.mButtonVehicleOut = mButtonVehicleOut;
    this.mTextViewAdvAMT = mTextViewAdvAMT;
    this.mTextViewBaseFare = mTextViewBaseFare;
    this.mTextViewBookedBy = mTextViewBookedBy;
    this.mTextViewDueAmount = mTextViewDueAmount;
    this.mTextViewGSTAMT = mTextViewGSTAMT;
    this.mTextViewInTime = mTextViewInTime;
    this.mTextViewMobileNum = mTextViewMobileNum;
    this.mTextViewOutTime = mTextViewOutTime;
    this.mTextViewParkingName = mTextViewParkingName;
    this.mTextViewTotalAmount = mTextViewTotalAmount;
    this.mTextViewTotalTiming = mTextViewTotalTiming;
    this.mTextViewVehStatus = mTextViewVehStatus;
    this.mTextViewVehType = mTextViewVehType;
    this.mTextViewVehicleNo = mTextViewVehicleNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind cast from the view it received.
    return rootView;
  }

  @NonNull
  public static AdapterVehicleHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are created for the row's root, and the row is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVehicleHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but never attaches through the inflater. The explicit addView below attaches
    // only when asked, and bind runs after that.
    View root = inflater.inflate(R.layout.adapter_vehicle_history, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree built from this layout; each lookup searches beneath rootView, not rootView
   * itself.
   */
  @NonNull
  public static AdapterVehicleHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id the exception reports; with both mTextViewOutTime and
      // mTextViewVehicleNo absent, mTextViewOutTime is checked first and is the one named.
      id = R.id.btPrintNOut;
      Button btPrintNOut = ViewBindings.findChildViewById(rootView, id);
      if (btPrintNOut == null) {
        break missingId;
      }

      id = R.id.buttonSubmit;
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.cbk_staff;
      // The local is typed CheckBox, so a view with this id of another class fails with
      // ClassCastException before the null check is reached.
      CheckBox cbkStaff = ViewBindings.findChildViewById(rootView, id);
      if (cbkStaff == null) {
        break missingId;
      }

      id = R.id.edtCTAMount;
      CheckBox edtCTAMount = ViewBindings.findChildViewById(rootView, id);
      if (edtCTAMount == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.linearCtamount;
      LinearLayout linearCtamount = ViewBindings.findChildViewById(rootView, id);
      if (linearCtamount == null) {
        break missingId;
      }

      id = R.id.linearlayout;
      LinearLayout linearlayout = ViewBindings.findChildViewById(rootView, id);
      if (linearlayout == null) {
        break missingId;
      }

      id = R.id.mButtonPrintRec;
      Button mButtonPrintRec = ViewBindings.findChildViewById(rootView, id);
      if (mButtonPrintRec == null) {
        break missingId;
      }

      id = R.id.mButtonVehicleOut;
      Button mButtonVehicleOut = ViewBindings.findChildViewById(rootView, id);
      if (mButtonVehicleOut == null) {
        break missingId;
      }

      id = R.id.mTextViewAdvAMT;
      TextView mTextViewAdvAMT = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewAdvAMT == null) {
        break missingId;
      }

      id = R.id.mTextViewBaseFare;
      TextView mTextViewBaseFare = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewBaseFare == null) {
        break missingId;
      }

      id = R.id.mTextViewBookedBy;
      TextView mTextViewBookedBy = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewBookedBy == null) {
        break missingId;
      }

      id = R.id.mTextViewDueAmount;
      TextView mTextViewDueAmount = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewDueAmount == null) {
        break missingId;
      }

      id = R.id.mTextViewGSTAMT;
      TextView mTextViewGSTAMT = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewGSTAMT == null) {
        break missingId;
      }

      id = R.id.mTextViewInTime;
      TextView mTextViewInTime = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewInTime == null) {
        break missingId;
      }

      id = R.id.mTextViewMobileNum;
      TextView mTextViewMobileNum = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewMobileNum == null) {
        break missingId;
      }

      id = R.id.mTextViewOutTime;
      TextView mTextViewOutTime = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewOutTime == null) {
        break missingId;
      }

      id = R.id.mTextViewParkingName;
      TextView mTextViewParkingName = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewParkingName == null) {
        break missingId;
      }

      id = R.id.mTextViewTotalAmount;
      TextView mTextViewTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewTotalAmount == null) {
        break missingId;
      }

      id = R.id.mTextViewTotalTiming;
      TextView mTextViewTotalTiming = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewTotalTiming == null) {
        break missingId;
      }

      id = R.id.mTextViewVehStatus;
      TextView mTextViewVehStatus = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewVehStatus == null) {
        break missingId;
      }

      id = R.id.mTextViewVehType;
      TextView mTextViewVehType = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewVehType == null) {
        break missingId;
      }

      id = R.id.mTextViewVehicleNo;
      TextView mTextViewVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewVehicleNo == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed. The cast requires the layout root to
      // be a RelativeLayout.
      return new AdapterVehicleHistoryBinding((RelativeLayout) rootView, btPrintNOut, buttonSubmit,
          cbkStaff, edtCTAMount, ivClose, linearCtamount, linearlayout, mButtonPrintRec,
          mButtonVehicleOut, mTextViewAdvAMT, mTextViewBaseFare, mTextViewBookedBy, mTextViewDueAmount,
          mTextViewGSTAMT, mTextViewInTime, mTextViewMobileNum, mTextViewOutTime, mTextViewParkingName,
          mTextViewTotalAmount, mTextViewTotalTiming, mTextViewVehStatus, mTextViewVehType,
          mTextViewVehicleNo);
    }
    // id holds the value set just before the failing lookup, so the message carries that entry in
    // package:type/entry form, for example a name ending in id/cbk_staff.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps bind's non-null return contract for every
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
