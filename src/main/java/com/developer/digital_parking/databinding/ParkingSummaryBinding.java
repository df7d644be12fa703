/*
 * Gives typed access to the views of the parking_summary layout: fifteen children found by ID,
 * plus the root itself. Either inflate overload inflates the layout and hands its root to bind;
 * bind can also be applied to an existing view. bind resolves the children in a fixed order and
 * builds the binding only if every lookup succeeds. Otherwise it throws a NullPointerException
 * naming the first ID not found. The root is exposed twice, through getRoot and through
 * dashboardSummary, and both refer to the same view.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.digital_parking.R;

public final class ParkingSummaryBinding implements ViewBinding {
  /**
   * Root of the hierarchy, cast from the view handed to bind. Anything other than a LinearLayout
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dashboardCounts;

  @NonNull
  public final TextView dashboardError;

  @NonNull
  public final ImageButton dashboardRefresh;

  @NonNull
  public final TextView dashboardScope;

  @NonNull
  public final TextView dashboardStatus;

  /**
   * Not looked up: bind assigns the root view to this field. It is therefore the same object
   * getRoot returns, and changes made through either reference affect one view.
   */
  @NonNull
  public final LinearLayout dashboardSummary;

  @NonNull
  public final TextView kpiCash;

  @NonNull
  public final TextView kpiEntries;

  @NonNull
  public final TextView kpiExits;

  @NonNull
  public final TextView kpiFastag;

  @NonNull
  public final TextView kpiOther;

  @NonNull
  public final TextView kpiParked;

  @NonNull
  public final TextView kpiPending;

  @NonNull
  public final TextView kpiTitle;

  @NonNull
  public final TextView kpiTotal;

  @NonNull
  public final TextView kpiUpi;

  private ParkingSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dashboardCounts, @NonNull TextView dashboardError,
      @NonNull ImageButton dashboardRefresh, @NonNull TextView dashboardScope,
      @NonNull TextView dashboardStatus, @NonNull LinearLayout dashboardSummary,
      @NonNull TextView kpiCash, @NonNull TextView kpiEntries, @NonNull TextView kpiExits,
      @NonNull TextView kpiFastag, @NonNull TextView kpiOther, @NonNull TextView kpiParked,
      @NonNull TextView kpiPending, @NonNull TextView kpiTitle, @NonNull TextView kpiTotal,
      @NonNull TextView kpiUpi) {
    this.rootView = rootView;
    this.dashboardCounts = dashboardCounts;
    this.dashboardError = dashboardError;
    this.dashboardRefresh = dashboardRefresh;
    this.dashboardScope = dashboardScope;
    this.dashboardStatus = dashboardStatus;
    this.dashboardSummary = dashboardSummary;
    this.kpiCash = kpiCash;
    this.kpiEntries = kpiEntries;
    this.kpiExits = kpiExits;
    this.kpiFastag = kpiFastag;
    this.kpiOther = kpiOther;
    this.kpiParked = kpiParked;
    this.kpiPending = kpiPending;
    this.kpiTitle = kpiTitle;
    this.kpiTotal = kpiTotal;
    this.kpiUpi = kpiUpi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkingSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no container to resolve against, so
    // the caller must supply params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParkingSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. A non-null parent only provides layout params,
    // which keeps the returned view the layout root that bind expects.
    View root = inflater.inflate(R.layout.parking_summary, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParkingSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported.
    int id;
    // Every failed check breaks out of this block, jumping past the return to the throw. id keeps
    // the value of the lookup that failed.
    missingId: {
      id = R.id.dashboard_counts;
      LinearLayout dashboardCounts = ViewBindings.findChildViewById(rootView, id);
      if (dashboardCounts == null) {
        break missingId;
      }

      id = R.id.dashboard_error;
      TextView dashboardError = ViewBindings.findChildViewById(rootView, id);
      if (dashboardError == null) {
        break missingId;
      }

      id = R.id.dashboard_refresh;
      // findChildViewById is generic, so the cast to ImageButton happens at this assignment. A
      // view with this ID of an unrelated type throws ClassCastException here.
      ImageButton dashboardRefresh = ViewBindings.findChildViewById(rootView, id);
      if (dashboardRefresh == null) {
        break missingId;
      }

      id = R.id.dashboard_scope;
      TextView dashboardScope = ViewBindings.findChildViewById(rootView, id);
      if (dashboardScope == null) {
        break missingId;
      }

      id = R.id.dashboard_status;
      TextView dashboardStatus = ViewBindings.findChildViewById(rootView, id);
      if (dashboardStatus == null) {
        break missingId;
      }

      // The root is cast in the middle of the sequence. A root that is not a LinearLayout throws
      // ClassCastException before any kpi lookup runs, even if those views exist.
      LinearLayout dashboardSummary = (LinearLayout) rootView;

      id = R.id.kpi_cash;
      TextView kpiCash = ViewBindings.findChildViewById(rootView, id);
      if (kpiCash == null) {
        break missingId;
      }

      id = R.id.kpi_entries;
      TextView kpiEntries = ViewBindings.findChildViewById(rootView, id);
      if (kpiEntries == null) {
        break missingId;
      }

      id = R.id.kpi_exits;
      TextView kpiExits = ViewBindings.findChildViewById(rootView, id);
      if (kpiExits == null) {
        break missingId;
      }

      id = R.id.kpi_fastag;
      TextView kpiFastag = ViewBindings.findChildViewById(rootView, id);
      if (kpiFastag == null) {
        break missingId;
      }

      id = R.id.kpi_other;
      TextView kpiOther = ViewBindings.findChildViewById(rootView, id);
      if (kpiOther == null) {
        break missingId;
      }

      id = R.id.kpi_parked;
      TextView kpiParked = ViewBindings.findChildViewById(rootView, id);
      if (kpiParked == null) {
        break missingId;
      }

      id = R.id.kpi_pending;
      TextView kpiPending = ViewBindings.findChildViewById(rootView, id);
      if (kpiPending == null) {
        break missingId;
      }

      id = R.id.kpi_title;
      TextView kpiTitle = ViewBindings.findChildViewById(rootView, id);
      if (kpiTitle == null) {
        break missingId;
      }

      id = R.id.kpi_total;
      TextView kpiTotal = ViewBindings.findChildViewById(rootView, id);
      if (kpiTotal == null) {
        break missingId;
      }

      id = R.id.kpi_upi;
      TextView kpiUpi = ViewBindings.findChildViewById(rootView, id);
      if (kpiUpi == null) {
        break missingId;
      }

      // By this point the second cast of rootView cannot fail, because the same cast already
      // succeeded when dashboardSummary was set.
      return new ParkingSummaryBinding((LinearLayout) rootView, dashboardCounts, dashboardError,
          dashboardRefresh, dashboardScope, dashboardStatus, dashboardSummary, kpiCash, kpiEntries,
          kpiExits, kpiFastag, kpiOther, kpiParked, kpiPending, kpiTitle, kpiTotal, kpiUpi);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the message.
    // For example, if only kpi_pending is absent, eleven lookups succeed, the twelfth breaks out,
    // and the exception text ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
