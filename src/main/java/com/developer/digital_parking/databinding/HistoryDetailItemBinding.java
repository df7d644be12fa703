/*
 * Abstract data binding for history_detail_item, whose three included column layouts are each
 * exposed as a HistoryColumnItemBinding named ll1, ll2 and ll3. Creation mirrors
 * HistoryColumnItemBinding: every overload forwards to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.history_detail_item, and overloads without a component use
 * the default one from DataBindingUtil. A subclass supplies the three nested bindings through the
 * protected constructor.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.developer.digital_parking.R;

public abstract class HistoryDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final HistoryColumnItemBinding ll1;

  @NonNull
  public final HistoryColumnItemBinding ll2;

  @NonNull
  public final HistoryColumnItemBinding ll3;

  protected HistoryDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HistoryColumnItemBinding ll1, HistoryColumnItemBinding ll2, HistoryColumnItemBinding ll3) {
    // _localFieldCount goes to ViewDataBinding for its field tracking; the nested bindings are
    // stored unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
  }

  @NonNull
  public static HistoryDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates history_detail_item under root, honoring attachToRoot, and returns
    // the binding for it.
    return ViewDataBinding.<HistoryDetailItemBinding>inflateInternal(inflater, R.layout.history_detail_item, root, attachToRoot, component);
  }

  @NonNull
  public static HistoryDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent here, so the new tree is neither attached nor given layout params from a parent.
    return ViewDataBinding.<HistoryDetailItemBinding>inflateInternal(inflater, R.layout.history_detail_item, null, false, component);
  }

  public static HistoryDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id and view, and the result is
    // cast to this type.
    return (HistoryDetailItemBinding)bind(component, view, R.layout.history_detail_item);
  }
}
