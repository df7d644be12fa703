/*
 * Binds the activity_usb_printer layout to a holder with a RelativeLayout root, two buttons and
 * one TextView. inflate inflates the layout detached, adds the root to the parent when asked and
 * calls bind. bind looks up the three views in order and throws a NullPointerException naming the
 * first ID it cannot find.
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

public final class ActivityUsbPrinterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button mButtonUSbConnect;

  @NonNull
  public final Button mButtonUSbPrint;

  @NonNull
  public final TextView textViewSample;

  private ActivityUsbPrinterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button mButtonUSbConnect, @NonNull Button mButtonUSbPrint,
      @NonNull TextView textViewSample) {
    this.rootView = rootView;
    this.mButtonUSbConnect = mButtonUSbConnect;
    this.mButtonUSbPrint = mButtonUSbPrint;
    this.textViewSample = textViewSample;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsbPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsbPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root instead of the parent; the optional attach
    // follows.
    View root = inflater.inflate(R.layout.activity_usb_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsbPrinterBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the break leaves id at the failing ID. For example, if only mButtonUSbPrint
    // is missing, id still holds R.id.mButtonUSbPrint when the block exits, and the message names
    // it.
    missingId: {
      id = R.id.mButtonUSbConnect;
      Button mButtonUSbConnect = ViewBindings.findChildViewById(rootView, id);
      if (mButtonUSbConnect == null) {
        break missingId;
      }

      id = R.id.mButtonUSbPrint;
      Button mButtonUSbPrint = ViewBindings.findChildViewById(rootView, id);
      if (mButtonUSbPrint == null) {
        break missingId;
      }

      id = R.id.textViewSample;
      TextView textViewSample = ViewBindings.findChildViewById(rootView, id);
      if (textViewSample == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; another root type throws ClassCastException even
      // after all three lookups pass.
      return new ActivityUsbPrinterBinding((RelativeLayout) rootView, mButtonUSbConnect,
          mButtonUSbPrint, textViewSample);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
