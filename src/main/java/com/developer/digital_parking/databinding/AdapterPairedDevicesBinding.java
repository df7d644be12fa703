/*
 * Binds a paired-device list row, two buttons and three text views under a RelativeLayout root.
 * Callers get an instance from inflate, which builds the row and forwards it to bind, or from bind
 * on a row built elsewhere. bind checks the five ids in a fixed order and constructs the binding
 * only when all are found, so a returned instance never holds a null field. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.digital_parking.R;

public final class AdapterPairedDevicesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button mButtonConnect;

  @NonNull
  public final Button mButtonTestPrint;

  @NonNull
  public final TextView textViewDeviceMacAddr;

  @NonNull
  public final TextView textViewDeviceName;

  @NonNull
  public final TextView textViewDeviceStat;

  /**
   * Private, so the only path to an instance runs through bind and its checks.
   */
  private AdapterPairedDevicesBinding(@NonNull RelativeLayout rootView,
      @NonNull Button mButtonConnect, @NonNull Button mButtonTestPrint,
      @NonNull TextView textViewDeviceMacAddr, @NonNull TextView textViewDeviceName,
      @NonNull TextView textViewDeviceStat) {
    this.rootView = rootView;
    this.mButtonConnect = mButtonConnect;
    this.mButtonTestPrint = mButtonTestPrint;
    this.textViewDeviceMacAddr = textViewDeviceMacAddr;
    this.textViewDeviceName = textViewDeviceName;
    this.textViewDeviceStat = textViewDeviceStat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPairedDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row stays detached and no layout params are created for its root from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPairedDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_paired_devices, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPairedDevicesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mButtonConnect;
      // The result is typed as Button; if this id sits on a view of another class, the assignment
      // fails with ClassCastException rather than taking the missing-view path.
      Button mButtonConnect = ViewBindings.findChildViewById(rootView, id);
      if (mButtonConnect == null) {
        break missingId;
      }

      id = R.id.mButtonTestPrint;
      Button mButtonTestPrint = ViewBindings.findChildViewById(rootView, id);
      if (mButtonTestPrint == null) {
        break missingId;
      }

      id = R.id.textViewDeviceMacAddr;
      TextView textViewDeviceMacAddr = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeviceMacAddr == null) {
        break missingId;
      }

      id = R.id.textViewDeviceName;
      TextView textViewDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeviceName == null) {
        break missingId;
      }

      id = R.id.textViewDeviceStat;
      TextView textViewDeviceStat = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeviceStat == null) {
        break missingId;
      }

      return new AdapterPairedDevicesBinding((RelativeLayout) rootView, mButtonConnect,
          mButtonTestPrint, textViewDeviceMacAddr, textViewDeviceName, textViewDeviceStat);
    }
    // Reached only through a break, with id holding the first absent id; for example, if
    // textViewDeviceName and textViewDeviceStat are both missing, id is textViewDeviceName,
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
