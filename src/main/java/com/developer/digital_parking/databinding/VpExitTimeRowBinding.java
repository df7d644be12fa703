package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.developer.digital_parking.R;

/**
 * Typed access to label1 and value1 in the vp_exit_time_row layout, which vp_exit_times includes
 * three times (ll1, ll2, ll3).
 */
public abstract class VpExitTimeRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView value1;

  protected VpExitTimeRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label1, TextView value1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label1 = label1;
    this.value1 = value1;
  }

  @NonNull
  public static VpExitTimeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup,
   *     boolean, DataBindingComponent) where bindingComponent is an instance of
   *     a generated DataBindingComponent interface.
   */
  @NonNull
  @Deprecated
  public static VpExitTimeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<VpExitTimeRowBinding>inflateInternal(inflater, R.layout.vp_exit_time_row, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static VpExitTimeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup,
   *     boolean, DataBindingComponent) where bindingComponent is an instance of
   *     a generated DataBindingComponent interface.
   */
  @NonNull
  @Deprecated
  public static VpExitTimeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<VpExitTimeRowBinding>inflateInternal(inflater, R.layout.vp_exit_time_row, null, false, bindingComponent);
  }

  public static VpExitTimeRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   *     where bindingComponent is an instance of a generated
   *     DataBindingComponent interface.
   */
  @Deprecated
  public static VpExitTimeRowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (VpExitTimeRowBinding)bind(bindingComponent, view, R.layout.vp_exit_time_row);
  }
}
