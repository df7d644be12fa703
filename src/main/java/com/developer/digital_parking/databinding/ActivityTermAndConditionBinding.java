/*
 * Wraps the activity_term_and__condition layout in a holder that keeps only its RelativeLayout
 * root and looks up no child views. inflate creates the view detached, adds it to the parent when
 * attachToParent is true, and passes it to bind, which null-checks the root before casting it.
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

public final class ActivityTermAndConditionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityTermAndConditionBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermAndConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermAndConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_term_and__condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermAndConditionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a RelativeLayout; no other
    // view is checked.
    return new ActivityTermAndConditionBinding((RelativeLayout) rootView);
  }
}
