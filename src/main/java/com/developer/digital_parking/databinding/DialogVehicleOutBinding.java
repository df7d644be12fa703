/*
 * Binds the dialog_vehicle_out layout, a RelativeLayout root holding three LinearLayout buttons, a
 * staff CheckBox, an amount EditText and five TextViews. Callers get an instance from inflate,
 * which builds the view tree and hands it to bind, or they call bind directly on an existing tree.
 * bind resolves every child view by id before construction, so each public field of a built
 * binding holds a non-null view. A missing view stops bind with a NullPointerException that names
 * its id.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.digital_parking.R;

public final class DialogVehicleOutBinding implements ViewBinding {
  /**
   * Root of the layout and the same object as topMainRelative.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout mButtonCancel;

  @NonNull
  public final LinearLayout mButtonPrintAndSubmit;

  @NonNull
  public final LinearLayout mButtonSubmit;

  @NonNull
  public final CheckBox mCheckBoxStaff;

  @NonNull
  public final EditText mEditTextViewColledtAmt;

  @NonNull
  public final TextView mTextViewAdvAmt;

  @NonNull
  public final TextView mTextViewInTime;

  @NonNull
  public final TextView mTextViewOutTime;

  @NonNull
  public final TextView mTextViewTotalFare;

  @NonNull
  public final TextView mTextViewVehicleNo;

  /**
   * Not looked up as a child: bind fills it from rootView itself, so it is the object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout topMainRelative;

  /**
   * Parameters are positional and several share a type, so two swapped TextViews would still
   * compile; keep this order in step with the call in bind.
   */
  private DialogVehicleOutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout mButtonCancel, @NonNull LinearLayout mButtonPrintAndSubmit,
      @NonNull LinearLayout mButtonSubmit, @NonNull CheckBox mCheckBoxStaff,
      @NonNull EditText mEditTextViewColledtAmt, @NonNull TextView mTextViewAdvAmt,
      @NonNull TextView mTextViewInTime, @NonNull TextView mTextViewOutTime,
      @NonNull TextView mTextViewTotalFare, @NonNull TextView mTextViewVehicleNo,
      @NonNull RelativeLayout topMainRelative) {
    this.rootView = rootView;
    this.mButtonCancel = mButtonCancel;
    this.mButtonPrintAndSubmit = mButtonPrintAndSubmit;
    this.mButtonSubmit = mButtonSubmit;
    this.mCheckBoxStaff = mCheckBoxStaff;
    this.mEditTextViewColledtAmt = mEditTextViewColledtAmt;
    this.mTextViewAdvAmt = mTextViewAdvAmt;
    this.mTextViewInTime = mTextViewInTime;
    this.mTextViewOutTime = mTextViewOutTime;
    this.mTextViewTotalFare = mTextViewTotalFare;
    this.mTextViewVehicleNo = mTextViewVehicleNo;
    this.topMainRelative = topMainRelative;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVehicleOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVehicleOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the returned View is the layout root rather than parent;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_vehicle_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVehicleOutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Any failed lookup breaks out of this block past the return to the exception below. Lookups
    // run in a fixed order, so only the first missing view is reported: if mCheckBoxStaff is
    // absent, the three buttons resolve, id is left at R.id.mCheckBoxStaff, and the message names
    // that id.
    missingId: {
      id = R.id.mButtonCancel;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when nothing matches or rootView is not a ViewGroup.
      LinearLayout mButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (mButtonCancel == null) {
        break missingId;
      }

      id = R.id.mButtonPrintAndSubmit;
      LinearLayout mButtonPrintAndSubmit = ViewBindings.findChildViewById(rootView, id);
      if (mButtonPrintAndSubmit == null) {
        break missingId;
      }

      id = R.id.mButtonSubmit;
      LinearLayout mButtonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (mButtonSubmit == null) {
        break missingId;
      }

      id = R.id.mCheckBoxStaff;
      CheckBox mCheckBoxStaff = ViewBindings.findChildViewById(rootView, id);
      if (mCheckBoxStaff == null) {
        break missingId;
      }

      id = R.id.mEditTextViewColledtAmt;
      EditText mEditTextViewColledtAmt = ViewBindings.findChildViewById(rootView, id);
      if (mEditTextViewColledtAmt == null) {
        break missingId;
      }

      id = R.id.mTextViewAdvAmt;
      TextView mTextViewAdvAmt = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewAdvAmt == null) {
        break missingId;
      }

      id = R.id.mTextViewInTime;
      TextView mTextViewInTime = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewInTime == null) {
        break missingId;
      }

      id = R.id.mTextViewOutTime;
      TextView mTextViewOutTime = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewOutTime == null) {
        break missingId;
      }

      id = R.id.mTextViewTotalFare;
      TextView mTextViewTotalFare = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewTotalFare == null) {
        break missingId;
      }

      id = R.id.mTextViewVehicleNo;
      TextView mTextViewVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewVehicleNo == null) {
        break missingId;
      }

      // The root layout itself is topMainRelative.
      RelativeLayout topMainRelative = (RelativeLayout) rootView;

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new DialogVehicleOutBinding((RelativeLayout) rootView, mButtonCancel,
          mButtonPrintAndSubmit, mButtonSubmit, mCheckBoxStaff, mEditTextViewColledtAmt,
          mTextViewAdvAmt, mTextViewInTime, mTextViewOutTime, mTextViewTotalFare, mTextViewVehicleNo,
          topMainRelative);
    }
    // getResourceName turns the saved id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
