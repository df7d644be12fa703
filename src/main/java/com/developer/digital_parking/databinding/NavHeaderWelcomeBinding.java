/*
 * Binds the nav_header_welcome layout, a LinearLayout holding an upgrade button, a circular
 * profile image, a plan container and six text views. Callers get an instance either by inflating
 * the layout or by passing an existing header view to bind. bind resolves all nine children in a
 * fixed order and throws a NullPointerException naming the first id it cannot find. A returned
 * instance therefore holds every field non-null, and getRoot returns the header's top-level view.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.digital_parking.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NavHeaderWelcomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUpgrade;

  /**
   * Typed as the circleimageview library's CircleImageView, so the layout's view with this id must
   * be that class or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView imageView;

  /**
   * A container that is itself bound, alongside the plan text views found in the same search under
   * the root.
   */
  @NonNull
  public final LinearLayout layoutPlan;

  @NonNull
  public final TextView mTextViewEmailHeader;

  @NonNull
  public final TextView mTextViewProfileName;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvPlanPrice;

  @NonNull
  public final TextView tvPlanRenew;

  private NavHeaderWelcomeBinding(@NonNull LinearLayout rootView, @NonNull Button btnUpgrade,
      @NonNull CircleImageView imageView, @NonNull LinearLayout layoutPlan,
      @NonNull TextView mTextViewEmailHeader, @NonNull TextView mTextViewProfileName,
      @NonNull TextView tvLabel, @NonNull TextView tvPlanName, @NonNull TextView tvPlanPrice,
      @NonNull TextView tvPlanRenew) {
    this.rootView = rootView;
    this.btnUpgrade = btnUpgrade;
    this.imageView = imageView;
    this.layoutPlan = layoutPlan;
    this.mTextViewEmailHeader = mTextViewEmailHeader;
    this.mTextViewProfileName = mTextViewProfileName;
    this.tvLabel = tvLabel;
    this.tvPlanName = tvPlanName;
    this.tvPlanPrice = tvPlanPrice;
    this.tvPlanRenew = tvPlanRenew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the root is added to parent below, so a true flag with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.nav_header_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so id holds the first missing view when the block
    // breaks. For example, if tv_plan_price is absent, id stays R.id.tv_plan_price and
    // tv_plan_renew is never looked up.
    missingId: {
      id = R.id.btn_upgrade;
      Button btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.imageView;
      CircleImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout_plan;
      LinearLayout layoutPlan = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlan == null) {
        break missingId;
      }

      id = R.id.mTextViewEmailHeader;
      TextView mTextViewEmailHeader = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewEmailHeader == null) {
        break missingId;
      }

      id = R.id.mTextViewProfileName;
      TextView mTextViewProfileName = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewProfileName == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_plan_name;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tv_plan_price;
      TextView tvPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPrice == null) {
        break missingId;
      }

      id = R.id.tv_plan_renew;
      TextView tvPlanRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanRenew == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root cast requires a LinearLayout.
      return new NavHeaderWelcomeBinding((LinearLayout) rootView, btnUpgrade, imageView, layoutPlan,
          mTextViewEmailHeader, mTextViewProfileName, tvLabel, tvPlanName, tvPlanPrice, tvPlanRenew);
    }
    // getResourceName turns the stored id into its readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
