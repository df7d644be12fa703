/*
 * Holds typed references to the vehicle-exit QR layout: a LinearLayout root and four TextViews.
 * inflate inflates the layout unattached, adds it to the parent only on request and hands it to
 * bind, which looks up the four children in order and either builds the binding or throws, naming
 * the first ID it did not find.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.digital_parking.R;

public final class ActivityQrvehicleOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mobileno;

  @NonNull
  public final TextView mobiletitle;

  @NonNull
  public final TextView vehicleno;

  @NonNull
  public final TextView vehnotitle;

  /**
   * bind is the only caller and passes only views it has already null-checked.
   */
  private ActivityQrvehicleOutBinding(@NonNull LinearLayout rootView, @NonNull TextView mobileno,
      @NonNull TextView mobiletitle, @NonNull TextView vehicleno, @NonNull TextView vehnotitle) {
    this.rootView = rootView;
    this.mobileno = mobileno;
    this.mobiletitle = mobiletitle;
    this.vehicleno = vehicleno;
    this.vehnotitle = vehnotitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrvehicleOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrvehicleOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView rather than the inflater, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_qrvehicle_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrvehicleOutBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup returning null breaks out of this block with id naming that view, and control
    // reaches the throw below.
    missingId: {
      // This is checked first, so it is the ID reported when several are absent.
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

      id = R.id.vehnotitle;
      TextView vehnotitle = ViewBindings.findChildViewById(rootView, id);
      if (vehnotitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new ActivityQrvehicleOutBinding((LinearLayout) rootView, mobileno, mobiletitle,
          vehicleno, vehnotitle);
    }
    // Example: if only vehnotitle is absent, the first three lookups pass, id equals
    // R.id.vehnotitle, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
