/*
 * Binds the parkout_calc layout to typed fields: two Buttons, two CheckBoxes, an ImageView, a
 * nested LinearLayout and seven TextViews, all found by ID, plus the LinearLayout root. Both
 * inflate overloads inflate the layout without attaching it through the inflater, optionally add
 * it to the parent, then delegate to bind. bind looks up the thirteen children one by one, in the
 * order of the constructor parameters. It builds the binding only when all are present, and
 * otherwise throws a NullPointerException naming the first ID absent. A child whose actual class
 * does not match its declared field type fails with ClassCastException during bind.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.digital_parking.R;

public final class ParkoutCalcBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It comes from casting bind's argument, so the layout root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btPrintNOut;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final CheckBox cbkStaff;

  /**
   * Declared and looked up as a CheckBox, so bind requires the view with this ID to be a CheckBox
   * or a subclass of it.
   */
  @NonNull
  public final CheckBox edtCTAMount;

  @NonNull
  public final ImageView ivClose;

  /**
   * A nested container found by ID inside the root. It is a separate view from rootView even
   * though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout linearCtamount;

  @NonNull
  public final TextView tvAdvanceAmt;

  @NonNull
  public final TextView tvDueAmount;

  @NonNull
  public final TextView tvInTime;

  @NonNull
  public final TextView tvParkingType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalAmt;

  @NonNull
  public final TextView tvTotalTime;

  private ParkoutCalcBinding(@NonNull LinearLayout rootView, @NonNull Button btPrintNOut,
      @NonNull Button buttonSubmit, @NonNull CheckBox cbkStaff, @NonNull CheckBox edtCTAMount,
      @NonNull ImageView ivClose, @NonNull LinearLayout linearCtamount,
      @NonNull TextView tvAdvanceAmt, @NonNull TextView tvDueAmount, @NonNull TextView tvInTime,
      @NonNull TextView tvParkingType, @NonNull TextView tvTitle, @NonNull TextView tvTotalAmt,
      @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.btPrintNOut = btPrintNOut;
    this.buttonSubmit = buttonSubmit;
    this.cbkStaff = cbkStaff;
    this.edtCTAMount = edtCTAMount;
    this.ivClose = ivClose;
    this.linearCtamount = linearCtamount;
    this.tvAdvanceAmt = tvAdvanceAmt;
    this.tvDueAmount = tvDueAmount;
    this.tvInTime = tvInTime;
    this.tvParkingType = tvParkingType;
    this.tvTitle = tvTitle;
    this.tvTotalAmt = tvTotalAmt;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkoutCalcBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root carries no container layout
    // params until the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParkoutCalcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is refused here even when a parent is given. The parent then only shapes layout
    // params, and the explicit addView below decides attachment.
    View root = inflater.inflate(R.layout.parkout_calc, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParkoutCalcBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported.
    int id;
    // A failed lookup breaks to the throw after this block instead of continuing. Later lookups
    // are skipped, and id identifies the failure.
    missingId: {
      id = R.id.btPrintNOut;
      // The generic lookup result is cast to Button at this assignment. A view with this ID of
      // another type throws ClassCastException rather than the missing-view error.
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

      id = R.id.tvAdvanceAmt;
      TextView tvAdvanceAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvanceAmt == null) {
        break missingId;
      }

      id = R.id.tvDueAmount;
      TextView tvDueAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDueAmount == null) {
        break missingId;
      }

      id = R.id.tvInTime;
      TextView tvInTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInTime == null) {
        break missingId;
      }

      id = R.id.tvParkingType;
      TextView tvParkingType = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingType == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalAmt;
      TextView tvTotalAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmt == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all thirteen lookups succeed. A wrongly typed root
      // is therefore reported only when every child exists.
      return new ParkoutCalcBinding((LinearLayout) rootView, btPrintNOut, buttonSubmit, cbkStaff,
          edtCTAMount, ivClose, linearCtamount, tvAdvanceAmt, tvDueAmount, tvInTime, tvParkingType,
          tvTitle, tvTotalAmt, tvTotalTime);
    }
    // Resolves the failing numeric ID to its resource name for the message. For example, if
    // ivClose is the first absent view, four lookups succeed, the fifth breaks, and the message
    // ends with the ivClose resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
