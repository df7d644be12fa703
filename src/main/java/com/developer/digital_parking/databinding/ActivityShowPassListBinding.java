/*
 * Binds the activity_show_pass_list layout to a holder whose root is a LinearLayout and whose only
 * child reference is the ListView with ID mobile_list. Both inflate overloads create the layout
 * detached, add it to the parent when asked, and pass the root to bind. bind looks the list up and
 * throws a NullPointerException if it is absent.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.digital_parking.R;

public final class ActivityShowPassListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView mobileList;

  private ActivityShowPassListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView mobileList) {
    this.rootView = rootView;
    this.mobileList = mobileList;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowPassListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowPassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than the parent, which is what bind
    // needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_show_pass_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowPassListBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break exits this labeled block with id still holding the sought ID,
    // so the code after the block can name the missing view.
    missingId: {
      id = R.id.mobile_list;
      ListView mobileList = ViewBindings.findChildViewById(rootView, id);
      if (mobileList == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityShowPassListBinding((LinearLayout) rootView, mobileList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
