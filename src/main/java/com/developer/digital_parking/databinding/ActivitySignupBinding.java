/*
 * Wraps the activity_signup layout in a holder whose root is a ConstraintLayout. No child views
 * are looked up by ID: the placeholder field is the root view itself, so getRoot and placeholder
 * return the same object. inflate builds the view detached, optionally adds it to the parent, and
 * then calls bind.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.developer.digital_parking.R;

public final class ActivitySignupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout placeholder;

  private ActivitySignupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout placeholder) {
    this.rootView = rootView;
    this.placeholder = placeholder;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    // This explicit check makes a null root fail with a NullPointerException naming rootView,
    // before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout placeholder = (ConstraintLayout) rootView;

    return new ActivitySignupBinding((ConstraintLayout) rootView, placeholder);
  }
}
