/*
 * Binds the two text views of a printer list row, address and name, beneath a RelativeLayout root.
 * inflate builds the row and passes it to bind. bind looks up both ids and either returns an
 * instance whose fields are all non-null or throws a NullPointerException naming the first absent
 * id.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.digital_parking.R;

public final class AdapterGetAllPrintersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mTextViewAddress;

  @NonNull
  public final TextView mTextViewName;

  private AdapterGetAllPrintersBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView mTextViewAddress, @NonNull TextView mTextViewName) {
    this.rootView = rootView;
    this.mTextViewAddress = mTextViewAddress;
    this.mTextViewName = mTextViewName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGetAllPrintersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGetAllPrintersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; parent only supplies layout params, and
    // attaching happens on the next line.
    View root = inflater.inflate(R.layout.adapter_get_all_printers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGetAllPrintersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // mTextViewAddress is checked before mTextViewName, so if both are absent the error names
      // mTextViewAddress.
      id = R.id.mTextViewAddress;
      TextView mTextViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewAddress == null) {
        break missingId;
      }

      id = R.id.mTextViewName;
      TextView mTextViewName = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewName == null) {
        break missingId;
      }

      // The cast requires the row layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new AdapterGetAllPrintersBinding((RelativeLayout) rootView, mTextViewAddress,
          mTextViewName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
