package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.developer.digital_parking.R;

/**
 * Binding for vp_exit_times: three included vp_exit_time_row bindings, in layout order ll1, ll2,
 * ll3.
 */
public abstract class VpExitTimesBinding extends ViewDataBinding {
  @NonNull
  public final VpExitTimeRowBinding ll1;

  @NonNull
  public final VpExitTimeRowBinding ll2;

  @NonNull
  public final VpExitTimeRowBinding ll3;

  /**
   * VpExitTimesBindingImpl passes 3 for _localFieldCount, one observed slot per included binding.
   */
  protected VpExitTimesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VpExitTimeRowBinding ll1, VpExitTimeRowBinding ll2, VpExitTimeRowBinding ll3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
  }

  @NonNull
  public static VpExitTimesBinding inflate(@NonNull LayoutInflater inflater,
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
  public static VpExitTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<VpExitTimesBinding>inflateInternal(inflater, R.layout.vp_exit_times, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static VpExitTimesBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static VpExitTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<VpExitTimesBinding>inflateInternal(inflater, R.layout.vp_exit_times, null, false, bindingComponent);
  }

  public static VpExitTimesBinding bind(@NonNull View view) {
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
  public static VpExitTimesBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (VpExitTimesBinding)bind(bindingComponent, view, R.layout.vp_exit_times);
  }
}
