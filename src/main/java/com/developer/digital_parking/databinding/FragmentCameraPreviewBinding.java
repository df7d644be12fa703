/*
 * Binds the fragment_camera_preview layout: a ConstraintLayout root holding a capture Button, a
 * CameraX PreviewView and a TextView for the vehicle number. inflate creates the tree and calls
 * bind, which resolves the three children by id before building the binding and throws on the
 * first one missing.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.digital_parking.R;

public final class FragmentCameraPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCapture;

  /**
   * The binding only holds this PreviewView; nothing here attaches a camera stream to it.
   */
  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final TextView tvVehicleNumber;

  private FragmentCameraPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCapture, @NonNull PreviewView cameraPreview,
      @NonNull TextView tvVehicleNumber) {
    this.rootView = rootView;
    this.btnCapture = btnCapture;
    this.cameraPreview = cameraPreview;
    this.tvVehicleNumber = tvVehicleNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned View; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_camera_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraPreviewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups go btn_capture, camera_preview, then tv_vehicle_number; a break leaves id at the
    // missing view for the message below.
    missingId: {
      id = R.id.btn_capture;
      Button btnCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.camera_preview;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_number;
      TextView tvVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentCameraPreviewBinding((ConstraintLayout) rootView, btnCapture, cameraPreview,
          tvVehicleNumber);
    }
    // getResourceName turns the saved id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
