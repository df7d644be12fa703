/*
 * Binds the listviewtest layout, exposing the ConstraintLayout root twice, as rootView and as
 * ccRoot, plus one required title TextView. Both inflate overloads end in bind, which throws a
 * NullPointerException naming tvTitle if that child is absent.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.digital_parking.R;

public final class ListviewtestBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * The same object as rootView, since the root view carries this id.
   */
  @NonNull public final ConstraintLayout ccRoot;

  @NonNull public final TextView tvTitle;

  private ListviewtestBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ccRoot,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ccRoot = ccRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewtestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewtestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listviewtest, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewtestBinding bind(@NonNull View rootView) {
    // ccRoot comes from casting the root, not from a lookup, so it is never missing; a
    // non-ConstraintLayout root throws ClassCastException here.
    ConstraintLayout ccRoot = (ConstraintLayout) rootView;

    int id;
    // Only tvTitle is looked up, so a break always leaves id at R.id.tvTitle.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ListviewtestBinding((ConstraintLayout) rootView, ccRoot, tvTitle);
    }
    // Turns that id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
