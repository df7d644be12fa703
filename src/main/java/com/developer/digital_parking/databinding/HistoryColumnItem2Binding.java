/*
 * Binds the history_column_item_2 layout, which uses the same child ids, label_1 and value_1, as
 * history_column_item_1 under its own LinearLayout root. Inflating always ends in bind, which
 * returns a binding only when both text views are present and otherwise throws, naming the first
 * absent one. The ll1 field and getRoot() both hold the root view.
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

public final class HistoryColumnItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label1;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final TextView value1;

  private HistoryColumnItem2Binding(@NonNull LinearLayout rootView, @NonNull TextView label1,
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
  public static HistoryColumnItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryColumnItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent can still supply layout params; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.history_column_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast of rootView to LinearLayout throws ClassCastException for any other view type, before
   * value_1 is looked up.
   */
  @NonNull
  public static HistoryColumnItem2Binding bind(@NonNull View rootView) {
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

      return new HistoryColumnItem2Binding((LinearLayout) rootView, label1, ll1, value1);
    }
    // Only a break reaches here; id then names the text view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
