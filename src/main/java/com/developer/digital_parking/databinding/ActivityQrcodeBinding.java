/*
 * Wraps the QR-code layout's LinearLayout root together with an ImageView and a TextView found by
 * ID. inflate creates the view unattached, adds it to the parent only on request and passes it to
 * bind, which either returns a binding holding both children or throws, naming the first one it
 * could not find.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.digital_parking.R;

public final class ActivityQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewQR;

  @NonNull
  public final TextView textViewVehType;

  private ActivityQrcodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewQR,
      @NonNull TextView textViewVehType) {
    this.rootView = rootView;
    this.imageViewQR = imageViewQR;
    this.textViewVehType = textViewVehType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so parent must be non-null when attachToParent is true,
    // although parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks to the code after this block, with id naming the failed
    // view.
    missingId: {
      id = R.id.imageViewQR;
      ImageView imageViewQR = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQR == null) {
        break missingId;
      }

      // This is reached only if the image was found, so a layout missing both views reports
      // imageViewQR.
      id = R.id.textViewVehType;
      TextView textViewVehType = ViewBindings.findChildViewById(rootView, id);
      if (textViewVehType == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new ActivityQrcodeBinding((LinearLayout) rootView, imageViewQR, textViewVehType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
