/*
 * Holds typed references to the privacy-policy layout: its ScrollView root and one Button. Both
 * inflate overloads inflate the layout unattached, add it to the parent only on request, and then
 * hand it to bind, which looks the button up by ID and throws if it is absent.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.digital_parking.R;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button accountDeletionPolicy;

  private ActivityPrivacyPolicyBinding(@NonNull ScrollView rootView,
      @NonNull Button accountDeletionPolicy) {
    this.rootView = rootView;
    this.accountDeletionPolicy = accountDeletionPolicy;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while parent still supplies layout params;
    // addView does the attaching instead, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_privacy__policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID that failed,
    // so the code after the block can name that view.
    missingId: {
      id = R.id.account_deletion_policy;
      Button accountDeletionPolicy = ViewBindings.findChildViewById(rootView, id);
      if (accountDeletionPolicy == null) {
        break missingId;
      }

      return new ActivityPrivacyPolicyBinding((ScrollView) rootView, accountDeletionPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
