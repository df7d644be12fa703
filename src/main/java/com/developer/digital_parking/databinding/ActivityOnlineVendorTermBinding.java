/*
 * Binds a layout whose only referenced view is its RelativeLayout root. bind therefore does no
 * child lookups: it wraps the root after a null check, and inflate creates the layout and then
 * binds it.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.developer.digital_parking.R;

public final class ActivityOnlineVendorTermBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityOnlineVendorTermBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineVendorTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineVendorTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's own root reaches bind, even when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_online__vendor_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineVendorTermBinding bind(@NonNull View rootView) {
    // The explicit check gives a named error, since there are no child lookups that would fail
    // first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the given view is not a RelativeLayout.
    return new ActivityOnlineVendorTermBinding((RelativeLayout) rootView);
  }
}
