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
 * Binding for vp_exit_fares, which includes three child layouts. Each field holds the child's own
 * binding, not a view: ll1 and ll3 use vp_exit_row, and ll2 uses vp_exit_due.
 */
public abstract class VpExitFaresBinding extends ViewDataBinding {
  @NonNull
  public final VpExitRowBinding ll1;

  @NonNull
  public final VpExitDueBinding ll2;

  @NonNull
  public final VpExitRowBinding ll3;

  /**
   * VpExitFaresBindingImpl passes 3 for _localFieldCount, one observed slot per included binding.
   */
  protected VpExitFaresBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VpExitRowBinding ll1, VpExitDueBinding ll2, VpExitRowBinding ll3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
  }

  @NonNull
  public static VpExitFaresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was set app-wide.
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
  public static VpExitFaresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root may be null only when attachToRoot is false.
    return ViewDataBinding.<VpExitFaresBinding>inflateInternal(inflater, R.layout.vp_exit_fares, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static VpExitFaresBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches.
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
  public static VpExitFaresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<VpExitFaresBinding>inflateInternal(inflater, R.layout.vp_exit_fares, null, false, bindingComponent);
  }

  public static VpExitFaresBinding bind(@NonNull View view) {
    // Binds a view inflated from vp_exit_fares, using the default component.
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
  public static VpExitFaresBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (VpExitFaresBinding)bind(bindingComponent, view, R.layout.vp_exit_fares);
  }
}
