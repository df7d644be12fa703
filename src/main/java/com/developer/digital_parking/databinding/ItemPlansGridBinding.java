/*
 * Provides view binding for the item_plans_grid layout. Under a FrameLayout root, bind looks up
 * ten required views: a button, two CardViews, a nested FrameLayout, two images, a plain View and
 * three text views. It returns a binding holding them as final fields. Both inflate overloads end
 * in bind, so a binding only exists when every one of those IDs resolves to a view of the declared
 * type.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.digital_parking.R;

public final class ItemPlansGridBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnBook;

  /**
   * Both card and cardItem are CardViews with separate IDs, and bind requires each one.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final CardView cardItem;

  /**
   * frameTick is a FrameLayout nested inside the root, separate from the root FrameLayout returned
   * by getRoot.
   */
  @NonNull
  public final FrameLayout frameTick;

  @NonNull
  public final ImageView icIcon;

  @NonNull
  public final ImageView icTick;

  /**
   * Typed only as View, so any widget class with this ID satisfies the lookup.
   */
  @NonNull
  public final View icTickBg;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvPlanDesc;

  @NonNull
  public final TextView tvPlanName;

  private ItemPlansGridBinding(@NonNull FrameLayout rootView, @NonNull Button btnBook,
      @NonNull CardView card, @NonNull CardView cardItem, @NonNull FrameLayout frameTick,
      @NonNull ImageView icIcon, @NonNull ImageView icTick, @NonNull View icTickBg,
      @NonNull TextView tvPlan, @NonNull TextView tvPlanDesc, @NonNull TextView tvPlanName) {
    this.rootView = rootView;
    this.btnBook = btnBook;
    this.card = card;
    this.cardItem = cardItem;
    this.frameTick = frameTick;
    this.icIcon = icIcon;
    this.icTick = icTick;
    this.icTickBg = icTickBg;
    this.tvPlan = tvPlan;
    this.tvPlanDesc = tvPlanDesc;
    this.tvPlanName = tvPlanName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlansGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlansGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and attached afterwards only when attachToParent is true,
    // in which case parent must not be null.
    View root = inflater.inflate(R.layout.item_plans_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlansGridBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Ten lookups run in declaration order, from btn_book through tv_plan_name. The first null
    // result breaks out with id still set to that view's ID, and later lookups are skipped.
    missingId: {
      id = R.id.btn_book;
      Button btnBook = ViewBindings.findChildViewById(rootView, id);
      if (btnBook == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.card_item;
      CardView cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }

      id = R.id.frame_tick;
      FrameLayout frameTick = ViewBindings.findChildViewById(rootView, id);
      if (frameTick == null) {
        break missingId;
      }

      id = R.id.ic_icon;
      ImageView icIcon = ViewBindings.findChildViewById(rootView, id);
      if (icIcon == null) {
        break missingId;
      }

      id = R.id.ic_tick;
      ImageView icTick = ViewBindings.findChildViewById(rootView, id);
      if (icTick == null) {
        break missingId;
      }

      id = R.id.ic_tick_bg;
      // Because this is fetched as a plain View, only its absence can fail here, never its widget
      // type.
      View icTickBg = ViewBindings.findChildViewById(rootView, id);
      if (icTickBg == null) {
        break missingId;
      }

      id = R.id.tv_plan;
      TextView tvPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tv_plan_desc;
      TextView tvPlanDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDesc == null) {
        break missingId;
      }

      id = R.id.tv_plan_name;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a different root type throws ClassCastException.
      return new ItemPlansGridBinding((FrameLayout) rootView, btnBook, card, cardItem, frameTick,
          icIcon, icTick, icTickBg, tvPlan, tvPlanDesc, tvPlanName);
    }
    // Runs only after a break, and it converts the failed ID to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
