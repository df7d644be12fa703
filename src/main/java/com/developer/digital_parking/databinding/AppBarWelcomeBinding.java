/*
 * Binds the app_bar_welcome layout: inflate builds the tree and passes it to bind, which looks up
 * the profile button, the toolbar and the brand image under a LinearLayout root and stores them in
 * final fields, or throws a NullPointerException that names the first ID it could not find.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.digital_parking.R;

public final class AppBarWelcomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton dashboardProfile;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView vehiclepeBrand;

  private AppBarWelcomeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton dashboardProfile, @NonNull Toolbar toolbar,
      @NonNull ImageView vehiclepeBrand) {
    this.rootView = rootView;
    this.dashboardProfile = dashboardProfile;
    this.toolbar = toolbar;
    this.vehiclepeBrand = vehiclepeBrand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies the parent's layout params to the root
    // and returns the root itself; addView then attaches it on request, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.app_bar_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarWelcomeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order; a break skips the return and leaves id set to the ID that was
    // not found.
    missingId: {
      id = R.id.dashboard_profile;
      ImageButton dashboardProfile = ViewBindings.findChildViewById(rootView, id);
      if (dashboardProfile == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The field type is the androidx.appcompat Toolbar, so a view of another Toolbar class under
      // this ID throws ClassCastException at the assignment.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vehiclepe_brand;
      ImageView vehiclepeBrand = ViewBindings.findChildViewById(rootView, id);
      if (vehiclepeBrand == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children have been found.
      return new AppBarWelcomeBinding((LinearLayout) rootView, dashboardProfile, toolbar,
          vehiclepeBrand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
