/*
 * Provides view binding for the item_drawer_menu2 layout, whose root is a ConstraintLayout. bind
 * looks up nine required children: an ImageButton, a Button, two images, two LinearLayout
 * containers and three text views. It returns a binding holding all of them as final fields. The
 * inflate overloads build the tree and hand it to bind, so a layout missing any of the nine IDs
 * fails at creation rather than later at use.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.digital_parking.R;

public final class ItemDrawerMenu2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btn1 is an ImageButton while btn2 is a plain Button, and bind looks each up with its matching
   * type.
   */
  @NonNull
  public final ImageButton btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  /**
   * The two LinearLayout fields are containers that are themselves required, so the layout must
   * give both of them IDs.
   */
  @NonNull
  public final LinearLayout layoutAmt;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final TextView tvAmt;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLblAmt;

  private ItemDrawerMenu2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btn1,
      @NonNull Button btn2, @NonNull ImageView ivArrow, @NonNull ImageView ivIcon,
      @NonNull LinearLayout layoutAmt, @NonNull LinearLayout layoutButtons,
      @NonNull TextView tvAmt, @NonNull TextView tvLabel, @NonNull TextView tvLblAmt) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.layoutAmt = layoutAmt;
    this.layoutButtons = layoutButtons;
    this.tvAmt = tvAmt;
    this.tvLabel = tvLabel;
    this.tvLblAmt = tvLblAmt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawerMenu2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawerMenu2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and the view is then added manually only when
    // asked. In that case parent must not be null.
    View root = inflater.inflate(R.layout.item_drawer_menu2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawerMenu2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order: btn1, btn2, iv_arrow, iv_icon, layout_amt, layout_buttons,
    // tv_amt, tv_label, tv_lbl_amt. For example, if layout_amt is absent, the first four succeed,
    // id is left as R.id.layout_amt and the error names that view.
    missingId: {
      id = R.id.btn1;
      ImageButton btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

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

      id = R.id.layout_amt;
      LinearLayout layoutAmt = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmt == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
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

      id = R.id.tv_lbl_amt;
      TextView tvLblAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvLblAmt == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type fails here
      // with ClassCastException.
      return new ItemDrawerMenu2Binding((ConstraintLayout) rootView, btn1, btn2, ivArrow, ivIcon,
          layoutAmt, layoutButtons, tvAmt, tvLabel, tvLblAmt);
    }
    // Reached only by a break, and it converts the last ID tried into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
