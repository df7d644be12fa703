/*
 * Wraps the refund layout's RelativeLayout root, which has no child views that need binding.
 * inflate inflates the layout unattached, optionally adds it to the parent and passes it to bind,
 * which only checks the root for null and casts it.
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

public final class ActivityRefundCancleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityRefundCancleBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundCancleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundCancleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_refund__cancle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundCancleBinding bind(@NonNull View rootView) {
    // This is the only validation, since there are no child lookups whose failure could be
    // reported.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    return new ActivityRefundCancleBinding((RelativeLayout) rootView);
  }
}
