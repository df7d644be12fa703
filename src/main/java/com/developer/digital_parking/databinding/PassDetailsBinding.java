/*
 * Binds the pass_details layout to typed fields: two Buttons, an ImageView, an AndroidX Toolbar
 * and six TextViews, plus the LinearLayout root. Callers obtain it from an inflate overload, which
 * inflates the layout, optionally adds it to a parent and calls bind, or by calling bind on an
 * existing view. bind resolves the ten children by ID in order and constructs the binding only if
 * none is absent. Otherwise it throws a NullPointerException with the first absent ID's resource
 * name.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.digital_parking.R;

public final class PassDetailsBinding implements ViewBinding {
  /**
   * Root of the hierarchy, cast to LinearLayout in bind. A different root type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonPrint;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final ImageView ivImage;

  /**
   * Typed as the AndroidX Toolbar, which is a different class from android.widget.Toolbar. A
   * platform Toolbar carrying this ID would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvParkingMode;

  @NonNull
  public final TextView tvPassType;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVehicleType;

  private PassDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button buttonPrint,
      @NonNull Button buttonSubmit, @NonNull ImageView ivImage, @NonNull Toolbar toolbar,
      @NonNull TextView tvName, @NonNull TextView tvParkingMode, @NonNull TextView tvPassType,
      @NonNull TextView tvStatus, @NonNull TextView tvTitle, @NonNull TextView tvVehicleType) {
    this.rootView = rootView;
    this.buttonPrint = buttonPrint;
    this.buttonSubmit = buttonSubmit;
    this.ivImage = ivImage;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvParkingMode = tvParkingMode;
    this.tvPassType = tvPassType;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvVehicleType = tvVehicleType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A given parent only supplies layout params, and the check
    // below performs the actual attachment.
    View root = inflater.inflate(R.layout.pass_details, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported.
    int id;
    // A break from any null check lands on the throw after this block. The value left in id is the
    // lookup that failed.
    missingId: {
      id = R.id.buttonPrint;
      Button buttonPrint = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrint == null) {
        break missingId;
      }

      id = R.id.buttonSubmit;
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The generic result is cast to the declared Toolbar type at this assignment, so a type
      // mismatch surfaces here as ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvParkingMode;
      TextView tvParkingMode = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingMode == null) {
        break missingId;
      }

      id = R.id.tvPassType;
      TextView tvPassType = ViewBindings.findChildViewById(rootView, id);
      if (tvPassType == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVehicleType;
      TextView tvVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleType == null) {
        break missingId;
      }

      // The root cast happens only after all ten children are found. A wrong root type is
      // therefore reported only when no child is absent.
      return new PassDetailsBinding((LinearLayout) rootView, buttonPrint, buttonSubmit, ivImage,
          toolbar, tvName, tvParkingMode, tvPassType, tvStatus, tvTitle, tvVehicleType);
    }
    // For example, if tvStatus is the first absent view, seven lookups succeed, the eighth breaks
    // out, and the resource name of tvStatus ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
