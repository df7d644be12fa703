/*
 * Binds the listview layout, whose root is itself a TextView, so there are no children to search.
 * rootView and label both refer to that single view.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.developer.digital_parking.R;

public final class ListviewBinding implements ViewBinding {
  @NonNull private final TextView rootView;

  @NonNull public final TextView label;

  private ListviewBinding(@NonNull TextView rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewBinding bind(@NonNull View rootView) {
    // Guards against a null view, which has no children to validate.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The label is the root itself, not a child, so a root that is not a TextView fails here with
    // ClassCastException.
    TextView label = (TextView) rootView;

    return new ListviewBinding((TextView) rootView, label);
  }
}
