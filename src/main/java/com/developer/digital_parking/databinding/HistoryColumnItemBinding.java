/*
 * Abstract data-binding base for the history_column_item layout, exposing its label_1 and value_1
 * text views and the root LinearLayout as ll1. Every inflate and bind overload routes through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.history_column_item, and a
 * subclass fills the fields through the protected constructor. Overloads without a component
 * argument use whatever DataBindingUtil.getDefaultComponent returns.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.developer.digital_parking.R;

public abstract class HistoryColumnItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView label1;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final TextView value1;

  /**
   * _localFieldCount is handed to ViewDataBinding, which sizes its tracking of observed fields
   * from it; the three views come from the subclass.
   */
  protected HistoryColumnItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label1, LinearLayout ll1, TextView value1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label1 = label1;
    this.ll1 = ll1;
    this.value1 = value1;
  }

  @NonNull
  public static HistoryColumnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryColumnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, honoring attachToRoot, and returns its
    // binding typed by the generic argument.
    return ViewDataBinding.<HistoryColumnItemBinding>inflateInternal(inflater, R.layout.history_column_item, root, attachToRoot, component);
  }

  @NonNull
  public static HistoryColumnItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryColumnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HistoryColumnItemBinding>inflateInternal(inflater, R.layout.history_column_item, null, false, component);
  }

  public static HistoryColumnItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryColumnItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind finds the binding for this layout id and view; the result is cast to
    // this type.
    return (HistoryColumnItemBinding)bind(component, view, R.layout.history_column_item);
  }
}
