/*
 * Declares the abstract data-binding holder for R.layout.activity_add_money, with one final field
 * per view, each set once by the constructor. The static inflate and bind factories never
 * construct an instance themselves. They pass the layout ID and a binding component to
 * ViewDataBinding, which returns the concrete subclass for that layout. The overloads without a
 * component use DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads
 * that take one.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.developer.digital_parking.R;

public abstract class ActivityAddMoneyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout amountContainer;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final AppCompatEditText edtAmount;

  @NonNull
  public final ImageView ivPrize;

  @NonNull
  public final TextView labelTdpCash;

  /**
   * This is the only field marked nullable, because it is a nested binding for the toolbar slot.
   * The concrete subclass passes null here when no view was mapped to that slot.
   */
  @Nullable
  public final ToolbarNewBinding myToolbar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmount1;

  @NonNull
  public final TextView tvAmount2;

  @NonNull
  public final TextView tvAmount3;

  @NonNull
  public final TextView tvAmount4;

  protected ActivityAddMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout amountContainer, Button btnProceed, AppCompatEditText edtAmount,
      ImageView ivPrize, TextView labelTdpCash, ToolbarNewBinding myToolbar, TextView tvAmount,
      TextView tvAmount1, TextView tvAmount2, TextView tvAmount3, TextView tvAmount4) {
    // _localFieldCount tells the parent how many observable fields to track, and the concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountContainer = amountContainer;
    this.btnProceed = btnProceed;
    this.edtAmount = edtAmount;
    this.ivPrize = ivPrize;
    this.labelTdpCash = labelTdpCash;
    this.myToolbar = myToolbar;
    this.tvAmount = tvAmount;
    this.tvAmount1 = tvAmount1;
    this.tvAmount2 = tvAmount2;
    this.tvAmount3 = tvAmount3;
    this.tvAmount4 = tvAmount4;
  }

  @NonNull
  public static ActivityAddMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers that never set one get the same binding as
    // the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_add_money under root and returns its binding cast
    // to this type.
    return ViewDataBinding.<ActivityAddMoneyBinding>inflateInternal(inflater, R.layout.activity_add_money, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityAddMoneyBinding>inflateInternal(inflater, R.layout.activity_add_money, null, false, component);
  }

  public static ActivityAddMoneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddMoneyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind(Object, View, int) returns a plain
    // ViewDataBinding; the layout ID selects which binding class is created for view.
    return (ActivityAddMoneyBinding)bind(component, view, R.layout.activity_add_money);
  }
}
