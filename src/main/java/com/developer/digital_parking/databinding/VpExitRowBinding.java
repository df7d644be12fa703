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
 * Typed access to label1 and value1 in the vp_exit_row layout. vp_exit_fares includes this layout
 * twice, as ll1 and ll3.
 */
public abstract class VpExitRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView value1;

  /**
   * _localFieldCount counts observed fields; both fields are assigned once and never change.
   */
  protected VpExitRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label1, TextView value1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label1 = label1;
    this.value1 = value1;
  }

  @NonNull
  public static VpExitRowBinding inflate(@NonNull LayoutInflater inflater,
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
  public static VpExitRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root may be null only when attachToRoot is false; otherwise the row is added to it.
    return ViewDataBinding.<VpExitRowBinding>inflateInternal(inflater, R.layout.vp_exit_row, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static VpExitRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the row detached.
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
  public static VpExitRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<VpExitRowBinding>inflateInternal(inflater, R.layout.vp_exit_row, null, false, bindingComponent);
  }

  public static VpExitRowBinding bind(@NonNull View view) {
    // Binds a view inflated from vp_exit_row, using the default component.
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
  public static VpExitRowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (VpExitRowBinding)bind(bindingComponent, view, R.layout.vp_exit_row);
  }
}
