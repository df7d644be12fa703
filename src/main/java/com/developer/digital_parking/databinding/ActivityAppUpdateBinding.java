/*
 * Holds direct references to the views of R.layout.activity_app_update, each looked up once by ID
 * and kept in a final field. Both inflate overloads inflate the layout, optionally add it to a
 * parent, and pass the result to bind, the only place an instance is built. bind requires all
 * seven views and a LinearLayout root. It looks the views up in a fixed order and throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.digital_parking.R;

public final class ActivityAppUpdateBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, whose return type is narrowed to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button updateAction;

  @NonNull
  public final TextView updateDescription;

  @NonNull
  public final ProgressBar updateProgress;

  @NonNull
  public final TextView updateStatus;

  @NonNull
  public final Button updateStore;

  @NonNull
  public final Toolbar updateToolbar;

  @NonNull
  public final TextView updateVersion;

  private ActivityAppUpdateBinding(@NonNull LinearLayout rootView, @NonNull Button updateAction,
      @NonNull TextView updateDescription, @NonNull ProgressBar updateProgress,
      @NonNull TextView updateStatus, @NonNull Button updateStore, @NonNull Toolbar updateToolbar,
      @NonNull TextView updateVersion) {
    this.rootView = rootView;
    this.updateAction = updateAction;
    this.updateDescription = updateDescription;
    this.updateProgress = updateProgress;
    this.updateStatus = updateStatus;
    this.updateStore = updateStore;
    this.updateToolbar = updateToolbar;
    this.updateVersion = updateVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachment off, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attachment on it would return the parent
    // instead of the inflated layout, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_app_update, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppUpdateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    // Checks run in field order, so when several IDs are absent only the first is reported; for
    // example, update_action is named before update_description.
    missingId: {
      id = R.id.update_action;
      Button updateAction = ViewBindings.findChildViewById(rootView, id);
      if (updateAction == null) {
        break missingId;
      }

      id = R.id.update_description;
      TextView updateDescription = ViewBindings.findChildViewById(rootView, id);
      if (updateDescription == null) {
        break missingId;
      }

      id = R.id.update_progress;
      ProgressBar updateProgress = ViewBindings.findChildViewById(rootView, id);
      if (updateProgress == null) {
        break missingId;
      }

      id = R.id.update_status;
      TextView updateStatus = ViewBindings.findChildViewById(rootView, id);
      if (updateStatus == null) {
        break missingId;
      }

      id = R.id.update_store;
      Button updateStore = ViewBindings.findChildViewById(rootView, id);
      if (updateStore == null) {
        break missingId;
      }

      id = R.id.update_toolbar;
      Toolbar updateToolbar = ViewBindings.findChildViewById(rootView, id);
      if (updateToolbar == null) {
        break missingId;
      }

      id = R.id.update_version;
      TextView updateVersion = ViewBindings.findChildViewById(rootView, id);
      if (updateVersion == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type fails here with
      // a ClassCastException rather than a missing-view error.
      return new ActivityAppUpdateBinding((LinearLayout) rootView, updateAction, updateDescription,
          updateProgress, updateStatus, updateStore, updateToolbar, updateVersion);
    }
    // id still holds the ID being checked when the block was left, and getResourceName turns it
    // into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
