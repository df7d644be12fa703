/*
 * Binds fragment_subscription's views once by id and hands them out as fields, with no later
 * updates. inflate builds the view tree and passes it to bind. bind looks up each required view in
 * a fixed order and either returns a binding or throws naming the first id it could not find.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.digital_parking.R;

/**
 * Binds fragment_subscription: the toolbar include, the two plan lists and the submit button.
 */
public final class FragmentSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ToolbarNewBinding myToolbar;

  @NonNull
  public final RecyclerView rvPlan;

  @NonNull
  public final RecyclerView rvPlanGrid;

  private FragmentSubscriptionBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull ToolbarNewBinding myToolbar, @NonNull RecyclerView rvPlan,
      @NonNull RecyclerView rvPlanGrid) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.myToolbar = myToolbar;
    this.rvPlan = rvPlan;
    this.rvPlanGrid = rvPlanGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for it, while false keeps it from
    // attaching; attaching happens below only when asked.
    View root = inflater.inflate(R.layout.fragment_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view id that is missing.
   */
  @NonNull
  public static FragmentSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out, id
    // still names that view for the message. The check order is btn_submit, my_toolbar, rv_plan,
    // rv_plan_grid.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      View myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }
      // The found include root becomes a ToolbarNewBinding rather than being kept as a plain view.
      ToolbarNewBinding binding_myToolbar = ToolbarNewBinding.bind(myToolbar);

      id = R.id.rv_plan;
      RecyclerView rvPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvPlan == null) {
        break missingId;
      }

      id = R.id.rv_plan_grid;
      RecyclerView rvPlanGrid = ViewBindings.findChildViewById(rootView, id);
      if (rvPlanGrid == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's root must be one.
      return new FragmentSubscriptionBinding((LinearLayout) rootView, btnSubmit, binding_myToolbar,
          rvPlan, rvPlanGrid);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
