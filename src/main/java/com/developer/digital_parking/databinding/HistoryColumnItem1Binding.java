/*
 * Binds the history_column_item_1 layout, a LinearLayout root holding two text views, label_1 and
 * value_1. inflate builds the tree and hands it to bind, which checks both children and throws if
 * either is absent. ll1 is the root itself, so it and getRoot() return the same view.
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

public final class HistoryColumnItem1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label1;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final TextView value1;

  private HistoryColumnItem1Binding(@NonNull LinearLayout rootView, @NonNull TextView label1,
      @NonNull LinearLayout ll1, @NonNull TextView value1) {
    this.rootView = rootView;
    this.label1 = label1;
    this.ll1 = ll1;
    this.value1 = value1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryColumnItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryColumnItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding to it happens below, and with
    // attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.history_column_item_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout or the cast below throws ClassCastException; label_1 is
   * checked first, so it is the one named when both children are absent.
   */
  @NonNull
  public static HistoryColumnItem1Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.label_1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      LinearLayout ll1 = (LinearLayout) rootView;

      id = R.id.value_1;
      TextView value1 = ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }

      return new HistoryColumnItem1Binding((LinearLayout) rootView, label1, ll1, value1);
    }
    // id still holds the lookup that failed, and the error names it by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
