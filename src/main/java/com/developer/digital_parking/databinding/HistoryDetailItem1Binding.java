/*
 * Binds history_detail_item_1, a LinearLayout root holding three included column layouts with ids
 * ll1, ll2 and ll3. bind finds each include's root under the root view and binds it with its own
 * class: ll1 and ll3 with the view bindings for history_column_item_1 and history_column_item_2,
 * and ll2 with the data-binding class for history_column_item. A missing include stops bind with a
 * NullPointerException naming it, while a missing view inside an include fails in that include's
 * own bind.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.digital_parking.R;

public final class HistoryDetailItem1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HistoryColumnItem1Binding ll1;

  /**
   * Typed as the data-binding base class, so ll2 also offers ViewDataBinding methods such as
   * executePendingBindings.
   */
  @NonNull
  public final HistoryColumnItemBinding ll2;

  @NonNull
  public final HistoryColumnItem2Binding ll3;

  private HistoryDetailItem1Binding(@NonNull LinearLayout rootView,
      @NonNull HistoryColumnItem1Binding ll1, @NonNull HistoryColumnItemBinding ll2,
      @NonNull HistoryColumnItem2Binding ll3) {
    this.rootView = rootView;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryDetailItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryDetailItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout params; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.history_detail_item_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryDetailItem1Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ll1;
      View ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }
      // The nested bind checks the include's own children, so a missing label_1 or value_1 is
      // reported by that child's id, not by ll1.
      HistoryColumnItem1Binding binding_ll1 = HistoryColumnItem1Binding.bind(ll1);

      id = R.id.ll2;
      View ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }
      // Unlike the other two includes, this one goes through ViewDataBinding with the default
      // component.
      HistoryColumnItemBinding binding_ll2 = HistoryColumnItemBinding.bind(ll2);

      id = R.id.ll3;
      View ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }
      HistoryColumnItem2Binding binding_ll3 = HistoryColumnItem2Binding.bind(ll3);

      return new HistoryDetailItem1Binding((LinearLayout) rootView, binding_ll1, binding_ll2,
          binding_ll3);
    }
    // id holds the include id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
