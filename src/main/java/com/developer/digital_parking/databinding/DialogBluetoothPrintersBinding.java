/*
 * Binds the dialog_bluetooth_printers layout, whose RelativeLayout root must contain a
 * RecyclerView with ID mRecyclerViewDevices; inflate builds the tree, and bind looks up that one
 * child and returns a binding that exposes it, or throws a NullPointerException naming the ID if
 * the child is absent.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.digital_parking.R;

public final class DialogBluetoothPrintersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child reference, and bind fails unless it is present.
   */
  @NonNull
  public final RecyclerView mRecyclerViewDevices;

  private DialogBluetoothPrintersBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView mRecyclerViewDevices) {
    this.rootView = rootView;
    this.mRecyclerViewDevices = mRecyclerViewDevices;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBluetoothPrintersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBluetoothPrintersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching applies the parent's layout params and returns the
    // root itself; a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bluetooth_printers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBluetoothPrintersBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its ID.
    int id;
    // With a single lookup, a break can come only from mRecyclerViewDevices, so the message always
    // names that ID.
    missingId: {
      id = R.id.mRecyclerViewDevices;
      RecyclerView mRecyclerViewDevices = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerViewDevices == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after the lookup succeeds, so a root of the wrong
      // type throws ClassCastException only when the child exists.
      return new DialogBluetoothPrintersBinding((RelativeLayout) rootView, mRecyclerViewDevices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
