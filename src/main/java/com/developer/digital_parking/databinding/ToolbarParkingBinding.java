/*
 * Binds a Toolbar-rooted layout containing two ImageButtons, an ImageView and a TextView to typed
 * final fields. Either inflate overload creates the tree and calls bind. bind resolves the four
 * children by id in order and reuses the root as the toolbar field, so toolbar and getRoot are the
 * same object. If any child is missing, bind throws a NullPointerException naming the first one,
 * so a returned binding always has every field set.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.digital_parking.R;

public final class ToolbarParkingBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton ibScanner;

  @NonNull
  public final ImageView parkingBrand;

  /**
   * Set from the same cast root as rootView, not from a separate lookup.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ToolbarParkingBinding(@NonNull Toolbar rootView, @NonNull ImageButton btnBack,
      @NonNull ImageButton ibScanner, @NonNull ImageView parkingBrand, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ibScanner = ibScanner;
    this.parkingBrand = parkingBrand;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarParkingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving placement of the returned toolbar to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only provides layout params. The toolbar is attached by the
    // following check so that it, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.toolbar_parking, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarParkingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each of the four lookups. A break therefore leaves it naming the first
    // child not found, for example parking_brand when both buttons exist.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ib_scanner;
      ImageButton ibScanner = ViewBindings.findChildViewById(rootView, id);
      if (ibScanner == null) {
        break missingId;
      }

      id = R.id.parking_brand;
      ImageView parkingBrand = ViewBindings.findChildViewById(rootView, id);
      if (parkingBrand == null) {
        break missingId;
      }

      // The root serves as the toolbar without any lookup, so id is left unchanged. A non-Toolbar
      // root throws ClassCastException here, before toolbar_title is searched.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Runs only after btn_back, ib_scanner, parking_brand and toolbar_title were all found.
      return new ToolbarParkingBinding((Toolbar) rootView, btnBack, ibScanner, parkingBrand,
          toolbar, toolbarTitle);
    }
    // Builds the error from the resource name of the last id tried, which is the first missing
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
