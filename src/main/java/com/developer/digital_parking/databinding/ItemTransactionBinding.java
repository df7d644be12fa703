/*
 * Binds the item_transaction layout: two image views, three nested containers and five text views,
 * held as final fields under a ConstraintLayout root. Callers either inflate the layout or pass an
 * existing view to bind, and both paths meet in bind. bind resolves the ten children in a fixed
 * order and stops at the first id it cannot find, reporting that id by name in a
 * NullPointerException. A successful result therefore always carries all ten views, and getRoot
 * returns the container they sit in.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.digital_parking.R;

public final class ItemTransactionBinding implements ViewBinding {
  /**
   * The outer ConstraintLayout; llTop below is a separate ConstraintLayout found among its
   * descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCrDr;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCrDr;

  @NonNull
  public final TextView tvTimeAgo;

  @NonNull
  public final TextView tvTransactionType;

  @NonNull
  public final TextView tvUsername;

  /**
   * Only bind calls this, after confirming every argument is non-null.
   */
  private ItemTransactionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCrDr,
      @NonNull ImageView ivImage, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull ConstraintLayout llTop, @NonNull TextView tvAmount, @NonNull TextView tvCrDr,
      @NonNull TextView tvTimeAgo, @NonNull TextView tvTransactionType,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.ivCrDr = ivCrDr;
    this.ivImage = ivImage;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.llTop = llTop;
    this.tvAmount = tvAmount;
    this.tvCrDr = tvCrDr;
    this.tvTimeAgo = tvTimeAgo;
    this.tvTransactionType = tvTransactionType;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the row is built detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the view is added by hand instead. A true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id, looks up the view and breaks out on null, so id always holds the
    // failing lookup. If ll2 were missing, id would be R.id.ll2 and tvAmount onward would be
    // skipped.
    missingId: {
      id = R.id.iv_cr_dr;
      ImageView ivCrDr = ViewBindings.findChildViewById(rootView, id);
      if (ivCrDr == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_top;
      // The found view is returned as whatever type the layout declares; a non-ConstraintLayout
      // here would fail with ClassCastException on assignment.
      ConstraintLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_cr_dr;
      TextView tvCrDr = ViewBindings.findChildViewById(rootView, id);
      if (tvCrDr == null) {
        break missingId;
      }

      id = R.id.tv_time_ago;
      TextView tvTimeAgo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAgo == null) {
        break missingId;
      }

      id = R.id.tv_transaction_type;
      TextView tvTransactionType = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionType == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root cast needs a ConstraintLayout.
      return new ItemTransactionBinding((ConstraintLayout) rootView, ivCrDr, ivImage, ll1, ll2,
          llTop, tvAmount, tvCrDr, tvTimeAgo, tvTransactionType, tvUsername);
    }
    // getResourceName yields the readable id name for the message and itself throws if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
