/*
 * Declares the data-binding base type for a layout that holds an included toolbar and a
 * FrameLayout named placeholder. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind, passing R.layout.activity_placeholder. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The class is abstract and looks
 * nothing up itself, so its views arrive through the protected constructor from a subclass.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.developer.digital_parking.R;

public abstract class ActivityPlaceholderBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarNewBinding myToolbar;

  @NonNull
  public final FrameLayout placeholder;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its slots for observed fields;
   * the two views are stored as given.
   */
  protected ActivityPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarNewBinding myToolbar, FrameLayout placeholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myToolbar = myToolbar;
    this.placeholder = placeholder;
  }

  @NonNull
  public static ActivityPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the binding component as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and the choice of concrete binding are left to ViewDataBinding, keyed by this
    // layout's id; the generic call types the result as this class.
    return ViewDataBinding.<ActivityPlaceholderBinding>inflateInternal(inflater, R.layout.activity_placeholder, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the binding component as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attachToRoot false yields the layout's own root, with no layout
    // params taken from a container.
    return ViewDataBinding.<ActivityPlaceholderBinding>inflateInternal(inflater, R.layout.activity_placeholder, null, false, component);
  }

  @NonNull
  public static ActivityPlaceholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the binding component as type Object.
   */
  @Deprecated
  public static ActivityPlaceholderBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's protected bind with this layout's id, then casts the result
    // to this type.
    return (ActivityPlaceholderBinding)bind(component, view, R.layout.activity_placeholder);
  }
}
