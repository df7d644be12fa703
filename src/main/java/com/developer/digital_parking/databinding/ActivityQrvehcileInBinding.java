/*
 * Holds typed references to the vehicle-entry QR layout: a RelativeLayout root, one Button and six
 * TextViews. inflate inflates the layout unattached, optionally adds it to the parent, and
 * delegates to bind. bind looks up the seven children by ID in declaration order and either
 * returns a binding holding all of them or throws, naming the first ID that was absent.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.digital_parking.R;

public final class ActivityQrvehcileInBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnvehin;

  @NonNull
  public final TextView mobileno;

  @NonNull
  public final TextView mobiletitle;

  @NonNull
  public final TextView vehicleno;

  @NonNull
  public final TextView vehicletype;

  @NonNull
  public final TextView vehicletypetittle;

  @NonNull
  public final TextView vehnotitle;

  /**
   * Only bind calls this, after all seven lookups have succeeded, so no argument is null.
   */
  private ActivityQrvehcileInBinding(@NonNull RelativeLayout rootView, @NonNull Button btnvehin,
      @NonNull TextView mobileno, @NonNull TextView mobiletitle, @NonNull TextView vehicleno,
      @NonNull TextView vehicletype, @NonNull TextView vehicletypetittle,
      @NonNull TextView vehnotitle) {
    this.rootView = rootView;
    this.btnvehin = btnvehin;
    this.mobileno = mobileno;
    this.mobiletitle = mobiletitle;
    this.vehicleno = vehicleno;
    this.vehicletype = vehicletype;
    this.vehicletypetittle = vehicletypetittle;
    this.vehnotitle = vehnotitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrvehcileInBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrvehcileInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and addView does it only when asked, so parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_qrvehcile_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrvehcileInBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this labeled block; id keeps the ID of that failed lookup for
    // the exception message after the block.
    missingId: {
      // This lookup runs first, so it decides which ID is reported when several are absent.
      id = R.id.btnvehin;
      Button btnvehin = ViewBindings.findChildViewById(rootView, id);
      if (btnvehin == null) {
        break missingId;
      }

      id = R.id.mobileno;
      TextView mobileno = ViewBindings.findChildViewById(rootView, id);
      if (mobileno == null) {
        break missingId;
      }

      id = R.id.mobiletitle;
      TextView mobiletitle = ViewBindings.findChildViewById(rootView, id);
      if (mobiletitle == null) {
        break missingId;
      }

      id = R.id.vehicleno;
      TextView vehicleno = ViewBindings.findChildViewById(rootView, id);
      if (vehicleno == null) {
        break missingId;
      }

      id = R.id.vehicletype;
      TextView vehicletype = ViewBindings.findChildViewById(rootView, id);
      if (vehicletype == null) {
        break missingId;
      }

      id = R.id.vehicletypetittle;
      TextView vehicletypetittle = ViewBindings.findChildViewById(rootView, id);
      if (vehicletypetittle == null) {
        break missingId;
      }

      // This is the final lookup, so getting past it means every required view exists.
      id = R.id.vehnotitle;
      TextView vehnotitle = ViewBindings.findChildViewById(rootView, id);
      if (vehnotitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityQrvehcileInBinding((RelativeLayout) rootView, btnvehin, mobileno,
          mobiletitle, vehicleno, vehicletype, vehicletypetittle, vehnotitle);
    }
    // Example: if vehicletype is absent, id is still R.id.vehicletype, and the message ends with
    // its resource name in the form package:id/vehicletype.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
