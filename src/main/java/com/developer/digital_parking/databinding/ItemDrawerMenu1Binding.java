/*
 * Provides view binding for the item_drawer_menu1 layout: inflate builds the view tree, and bind
 * finds five required children (a button, two images and two text views) and stores them as final
 * fields beside the LinearLayout root. Both inflate overloads end in bind. Because the constructor
 * is private and bind constructs only after every lookup succeeds, each instance holds five
 * non-null views.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.digital_parking.R;

public final class ItemDrawerMenu1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn2;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAmt;

  @NonNull
  public final TextView tvLabel;

  private ItemDrawerMenu1Binding(@NonNull LinearLayout rootView, @NonNull Button btn2,
      @NonNull ImageView ivArrow, @NonNull ImageView ivIcon, @NonNull TextView tvAmt,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.btn2 = btn2;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.tvAmt = tvAmt;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawerMenu1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawerMenu1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so attachToParent set to
    // true needs a non-null parent or addView fails with NullPointerException.
    View root = inflater.inflate(R.layout.item_drawer_menu1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawerMenu1Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of the labeled block with id still holding the missing view's ID
    // and falls through to the throw. Only a full set of views returns from inside the block.
    missingId: {
      id = R.id.btn2;
      Button btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_amt;
      TextView tvAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvAmt == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, and any other root type throws
      // ClassCastException.
      return new ItemDrawerMenu1Binding((LinearLayout) rootView, btn2, ivArrow, ivIcon, tvAmt,
          tvLabel);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
