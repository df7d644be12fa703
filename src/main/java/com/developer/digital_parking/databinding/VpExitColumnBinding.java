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
 * Typed access to the two views of the vp_exit_column layout. The data binding library creates the
 * concrete subclass, and both fields are set once in the constructor.
 */
public abstract class VpExitColumnBinding extends ViewDataBinding {
  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView value1;

  /**
   * _localFieldCount is the number of observable fields the binding watches.
   * VpExitColumnBindingImpl passes 0 because this layout watches nothing.
   */
  protected VpExitColumnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label1, TextView value1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label1 = label1;
    this.value1 = value1;
  }

  @NonNull
  public static VpExitColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the app-wide default DataBindingComponent, which is null if none was set.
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
  public static VpExitColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the inflated view is added to root; root may be null only when
    // attachToRoot is false.
    return ViewDataBinding.<VpExitColumnBinding>inflateInternal(inflater, R.layout.vp_exit_column, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static VpExitColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the caller must add getRoot() to a container.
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
  public static VpExitColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<VpExitColumnBinding>inflateInternal(inflater, R.layout.vp_exit_column, null, false, bindingComponent);
  }

  public static VpExitColumnBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from vp_exit_column, using the default
    // component.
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
  public static VpExitColumnBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (VpExitColumnBinding)bind(bindingComponent, view, R.layout.vp_exit_column);
  }
}
