/*
 * Holds typed, final references to the views of one inflated layout whose root is a
 * RelativeLayout: an ImageView, a Button and seven TextViews. Both inflate overloads lead into
 * bind. bind looks up each child by id, stops at the first one that is absent, and calls the
 * private constructor only once all nine are found, so an instance never holds a null view.
 * Callers either inflate a fresh view tree here or pass an already inflated root to bind. They
 * then read the public fields and show getRoot.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.digital_parking.R;

/**
 * Implementing ViewBinding lets code written against that interface take the root through getRoot
 * without knowing that it is a RelativeLayout.
 */
public final class PrebookingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final Button mButtonPrintRec;

  @NonNull
  public final TextView mTextViewBookedBy;

  @NonNull
  public final TextView mTextViewInTime;

  @NonNull
  public final TextView mTextViewMobileNum;

  @NonNull
  public final TextView mTextViewParkingName;

  @NonNull
  public final TextView mTextViewVehStatus;

  @NonNull
  public final TextView mTextViewVehType;

  @NonNull
  public final TextView mTextViewVehicleNo;

  /**
   * Private so that every instance passes through bind and its null checks. It only stores the
   * references it is given and looks nothing up itself.
   */
  private PrebookingItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull Button mButtonPrintRec, @NonNull TextView mTextViewBookedBy,
      @NonNull TextView mTextViewInTime, @NonNull TextView mTextViewMobileNum,
      @NonNull TextView mTextViewParkingName, @NonNull TextView mTextViewVehStatus,
      @NonNull TextView mTextViewVehType, @NonNull TextView mTextViewVehicleNo) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.mButtonPrintRec = mButtonPrintRec;
    this.mTextViewBookedBy = mTextViewBookedBy;
    this.mTextViewInTime = mTextViewInTime;
    this.mTextViewMobileNum = mTextViewMobileNum;
    this.mTextViewParkingName = mTextViewParkingName;
    this.mTextViewVehStatus = mTextViewVehStatus;
    this.mTextViewVehType = mTextViewVehType;
    this.mTextViewVehicleNo = mTextViewVehicleNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrebookingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrebookingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches in the next step, so inflate returns
    // the inflated root rather than the parent. A non-null parent still supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.prebooking_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrebookingItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a break leaves this block it still holds the first
    // view that was not found. For example, if ivClose exists but mButtonPrintRec does not, the
    // exception below names mButtonPrintRec's id.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mButtonPrintRec;
      Button mButtonPrintRec = ViewBindings.findChildViewById(rootView, id);
      if (mButtonPrintRec == null) {
        break missingId;
      }

      id = R.id.mTextViewBookedBy;
      TextView mTextViewBookedBy = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewBookedBy == null) {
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

      id = R.id.mTextViewParkingName;
      TextView mTextViewParkingName = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewParkingName == null) {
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

      // The cast throws ClassCastException if the root handed to bind is not a RelativeLayout,
      // even when every child id was found.
      return new PrebookingItemBinding((RelativeLayout) rootView, ivClose, mButtonPrintRec,
          mTextViewBookedBy, mTextViewInTime, mTextViewMobileNum, mTextViewParkingName,
          mTextViewVehStatus, mTextViewVehType, mTextViewVehicleNo);
    }
    // Reached only through a break, so id is always set. getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
