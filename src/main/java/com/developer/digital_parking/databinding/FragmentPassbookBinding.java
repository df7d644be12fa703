/*
 * Gives the passbook layout typed access to a card, a ConstraintLayout, two text views, two
 * spinners and a history RecyclerView. The static factories inflate fragment_passbook, or bind a
 * view already inflated from it, through the data binding runtime, which creates the concrete
 * subclass. That subclass hands its views to the protected constructor, which stores them in
 * public final fields. The overloads without a component use DataBindingUtil's default component
 * and delegate to the deprecated overloads that take one.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.developer.digital_parking.R;

public abstract class FragmentPassbookBinding extends ViewDataBinding {
  @NonNull
  public final CardView layoutMonth;

  @NonNull
  public final ConstraintLayout ruppeeContainer;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final Spinner spinnerMonth;

  @NonNull
  public final Spinner spinnerSummary;

  @NonNull
  public final TextView tvAddmoney;

  @NonNull
  public final TextView tvWalletAmount;

  /**
   * Argument order matters here. The two Spinners share a type, and so do the two TextViews, so
   * swapping either pair would still compile but would bind the wrong view.
   */
  protected FragmentPassbookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView layoutMonth, ConstraintLayout ruppeeContainer, RecyclerView rvHistory,
      Spinner spinnerMonth, Spinner spinnerSummary, TextView tvAddmoney, TextView tvWalletAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMonth = layoutMonth;
    this.ruppeeContainer = ruppeeContainer;
    this.rvHistory = rvHistory;
    this.spinnerMonth = spinnerMonth;
    this.spinnerSummary = spinnerSummary;
    this.tvAddmoney = tvAddmoney;
    this.tvWalletAmount = tvWalletAmount;
  }

  /**
   * With attachToRoot false, root only contributes layout parameters, and the binding's root is
   * the inflated layout.
   */
  @NonNull
  public static FragmentPassbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPassbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPassbookBinding>inflateInternal(inflater, R.layout.fragment_passbook, root, attachToRoot, component);
  }

  /**
   * Same as passing a null parent and no attachment.
   */
  @NonNull
  public static FragmentPassbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPassbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPassbookBinding>inflateInternal(inflater, R.layout.fragment_passbook, null, false, component);
  }

  /**
   * For a view already inflated from fragment_passbook; nothing is inflated on this path.
   */
  public static FragmentPassbookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPassbookBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime mapping fragment_passbook to a subclass of this type.
    return (FragmentPassbookBinding)bind(component, view, R.layout.fragment_passbook);
  }
}
