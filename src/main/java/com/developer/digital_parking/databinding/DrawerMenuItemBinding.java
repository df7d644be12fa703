/*
 * Binds the drawer_menu_item layout, a RelativeLayout root holding a ConstraintLayout, two
 * ImageViews, a LinearLayout and fifteen TextViews. inflate builds the tree and calls bind, which
 * looks up all nineteen children by id. The binding is constructed only when every lookup
 * succeeds, so each public field is non-null. Nothing here sets text or listeners; whatever holds
 * the binding does that through the fields.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.digital_parking.R;

public final class DrawerMenuItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id inside the root, unlike the root itself, which is reached only through getRoot.
   */
  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout layoutOptions;

  @NonNull
  public final TextView navAddMoney;

  @NonNull
  public final TextView navCamera;

  @NonNull
  public final TextView navGallery;

  /**
   * A distinct view from tvLogout, with its own id nav_logout.
   */
  @NonNull
  public final TextView navLogout;

  @NonNull
  public final TextView navManage;

  @NonNull
  public final TextView navMonthlyPass;

  @NonNull
  public final TextView navPassbook;

  @NonNull
  public final TextView navPaymentHist;

  @NonNull
  public final TextView navPlan;

  @NonNull
  public final TextView navPrinterSetting;

  @NonNull
  public final TextView navShare;

  @NonNull
  public final TextView navVersion;

  /**
   * A separate view from navVersion, with its own id nav_version1; both must exist for bind to
   * succeed.
   */
  @NonNull
  public final TextView navVersion1;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvVersion;

  /**
   * Nineteen positional view parameters, fifteen of them TextViews; the compiler cannot catch two
   * TextViews passed in swapped order, so the call in bind must match this list.
   */
  private DrawerMenuItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout bottom, @NonNull ImageView ivIcon, @NonNull ImageView ivLogo,
      @NonNull LinearLayout layoutOptions, @NonNull TextView navAddMoney,
      @NonNull TextView navCamera, @NonNull TextView navGallery, @NonNull TextView navLogout,
      @NonNull TextView navManage, @NonNull TextView navMonthlyPass, @NonNull TextView navPassbook,
      @NonNull TextView navPaymentHist, @NonNull TextView navPlan,
      @NonNull TextView navPrinterSetting, @NonNull TextView navShare, @NonNull TextView navVersion,
      @NonNull TextView navVersion1, @NonNull TextView tvLogout, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.ivIcon = ivIcon;
    this.ivLogo = ivLogo;
    this.layoutOptions = layoutOptions;
    this.navAddMoney = navAddMoney;
    this.navCamera = navCamera;
    this.navGallery = navGallery;
    this.navLogout = navLogout;
    this.navManage = navManage;
    this.navMonthlyPass = navMonthlyPass;
    this.navPassbook = navPassbook;
    this.navPaymentHist = navPaymentHist;
    this.navPlan = navPlan;
    this.navPrinterSetting = navPrinterSetting;
    this.navShare = navShare;
    this.navVersion = navVersion;
    this.navVersion1 = navVersion1;
    this.tvLogout = tvLogout;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned View as the layout root; attaching is done by addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.drawer_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerMenuItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in a fixed order from bottom to tv_version, and a break leaves id at the first
    // missing view. For example, if nav_plan is absent, the twelve earlier lookups succeed and the
    // message names nav_plan.
    missingId: {
      id = R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layout_options;
      LinearLayout layoutOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptions == null) {
        break missingId;
      }

      id = R.id.nav_add_money;
      TextView navAddMoney = ViewBindings.findChildViewById(rootView, id);
      if (navAddMoney == null) {
        break missingId;
      }

      id = R.id.nav_camera;
      TextView navCamera = ViewBindings.findChildViewById(rootView, id);
      if (navCamera == null) {
        break missingId;
      }

      id = R.id.nav_gallery;
      TextView navGallery = ViewBindings.findChildViewById(rootView, id);
      if (navGallery == null) {
        break missingId;
      }

      id = R.id.nav_logout;
      TextView navLogout = ViewBindings.findChildViewById(rootView, id);
      if (navLogout == null) {
        break missingId;
      }

      id = R.id.nav_manage;
      TextView navManage = ViewBindings.findChildViewById(rootView, id);
      if (navManage == null) {
        break missingId;
      }

      id = R.id.nav_monthly_pass;
      TextView navMonthlyPass = ViewBindings.findChildViewById(rootView, id);
      if (navMonthlyPass == null) {
        break missingId;
      }

      id = R.id.nav_passbook;
      TextView navPassbook = ViewBindings.findChildViewById(rootView, id);
      if (navPassbook == null) {
        break missingId;
      }

      id = R.id.nav_payment_hist;
      TextView navPaymentHist = ViewBindings.findChildViewById(rootView, id);
      if (navPaymentHist == null) {
        break missingId;
      }

      id = R.id.nav_plan;
      TextView navPlan = ViewBindings.findChildViewById(rootView, id);
      if (navPlan == null) {
        break missingId;
      }

      // This id is written navPrinterSetting, unlike the snake_case ids around it, so renaming it
      // in the layout means changing R.id.navPrinterSetting here.
      id = R.id.navPrinterSetting;
      TextView navPrinterSetting = ViewBindings.findChildViewById(rootView, id);
      if (navPrinterSetting == null) {
        break missingId;
      }

      id = R.id.nav_share;
      TextView navShare = ViewBindings.findChildViewById(rootView, id);
      if (navShare == null) {
        break missingId;
      }

      id = R.id.nav_version;
      TextView navVersion = ViewBindings.findChildViewById(rootView, id);
      if (navVersion == null) {
        break missingId;
      }

      id = R.id.nav_version1;
      TextView navVersion1 = ViewBindings.findChildViewById(rootView, id);
      if (navVersion1 == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new DrawerMenuItemBinding((RelativeLayout) rootView, bottom, ivIcon, ivLogo,
          layoutOptions, navAddMoney, navCamera, navGallery, navLogout, navManage, navMonthlyPass,
          navPassbook, navPaymentHist, navPlan, navPrinterSetting, navShare, navVersion, navVersion1,
          tvLogout, tvVersion);
    }
    // The id left by the failed lookup is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
