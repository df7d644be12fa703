/*
 * Binds the vehicle-exit layout: a RelativeLayout root holding an AdView, a search field, a radio
 * group with two radio buttons, four buttons, a text view, a RecyclerView and two LinearLayouts.
 * inflate always loads the layout detached and then calls bind. bind looks up each of the thirteen
 * child views in the order the fields are declared and stops at the first one that is absent. The
 * binding is built only when all thirteen are found; otherwise bind throws with the resource name
 * of the missing id, so a layout that drops or renames any of these ids fails here rather than
 * later.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.digital_parking.R;
import com.google.android.gms.ads.AdView;

/**
 * Instances exist only through bind, after all thirteen lookups have succeeded, so every public
 * field is non-null.
 */
public final class FragmentFragmentVehicleOutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is typed as RelativeLayout so callers need no
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnVehcleInQR;

  @NonNull
  public final Button buttonVehicleOut;

  @NonNull
  public final Button buttonVehicleOutScanQr;

  @NonNull
  public final AutoCompleteTextView etSearch;

  @NonNull
  public final RadioButton rbSerialNumber;

  @NonNull
  public final RadioButton rbVehicleNumber;

  @NonNull
  public final RadioGroup rgSearchBy;

  @NonNull
  public final RecyclerView rvHist;

  @NonNull
  public final TextView text;

  @NonNull
  public final LinearLayout topMainRelative;

  /**
   * Private, so that bind is the only way in and every view has been checked before construction.
   */
  private FragmentFragmentVehicleOutBinding(@NonNull RelativeLayout rootView,
      @NonNull AdView adView, @NonNull LinearLayout bottom, @NonNull Button btnSubmit,
      @NonNull Button btnVehcleInQR, @NonNull Button buttonVehicleOut,
      @NonNull Button buttonVehicleOutScanQr, @NonNull AutoCompleteTextView etSearch,
      @NonNull RadioButton rbSerialNumber, @NonNull RadioButton rbVehicleNumber,
      @NonNull RadioGroup rgSearchBy, @NonNull RecyclerView rvHist, @NonNull TextView text,
      @NonNull LinearLayout topMainRelative) {
    this.rootView = rootView;
    this.adView = adView;
    this.bottom = bottom;
    this.btnSubmit = btnSubmit;
    this.btnVehcleInQR = btnVehcleInQR;
    this.buttonVehicleOut = buttonVehicleOut;
    this.buttonVehicleOutScanQr = buttonVehicleOutScanQr;
    this.etSearch = etSearch;
    this.rbSerialNumber = rbSerialNumber;
    this.rbVehicleNumber = rbVehicleNumber;
    this.rgSearchBy = rgSearchBy;
    this.rvHist = rvHist;
    this.text = text;
    this.topMainRelative = topMainRelative;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFragmentVehicleOutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFragmentVehicleOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root rather than the parent. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_fragment_vehicle_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFragmentVehicleOutBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    // Each step records the id first and then looks it up, so a break leaves id pointing at the
    // failed lookup. Example: with adView, bottom and btn_submit present but btnVehcleInQR absent,
    // the fourth check breaks and the error names btnVehcleInQR, whatever else may also be missing
    // after it.
    missingId: {
      id = R.id.adView;
      // The generic result is assigned to the declared type, so a view of another class under this
      // id fails with ClassCastException rather than returning null.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnVehcleInQR;
      Button btnVehcleInQR = ViewBindings.findChildViewById(rootView, id);
      if (btnVehcleInQR == null) {
        break missingId;
      }

      id = R.id.buttonVehicleOut;
      Button buttonVehicleOut = ViewBindings.findChildViewById(rootView, id);
      if (buttonVehicleOut == null) {
        break missingId;
      }

      id = R.id.buttonVehicleOutScanQr;
      Button buttonVehicleOutScanQr = ViewBindings.findChildViewById(rootView, id);
      if (buttonVehicleOutScanQr == null) {
        break missingId;
      }

      id = R.id.etSearch;
      AutoCompleteTextView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rb_serial_number;
      RadioButton rbSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (rbSerialNumber == null) {
        break missingId;
      }

      id = R.id.rb_vehicle_number;
      RadioButton rbVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (rbVehicleNumber == null) {
        break missingId;
      }

      id = R.id.rg_search_by;
      RadioGroup rgSearchBy = ViewBindings.findChildViewById(rootView, id);
      if (rgSearchBy == null) {
        break missingId;
      }

      id = R.id.rvHist;
      RecyclerView rvHist = ViewBindings.findChildViewById(rootView, id);
      if (rvHist == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.topMainRelative;
      LinearLayout topMainRelative = ViewBindings.findChildViewById(rootView, id);
      if (topMainRelative == null) {
        break missingId;
      }

      // The root cast assumes the top view of the layout is a RelativeLayout; any other type
      // throws ClassCastException.
      return new FragmentFragmentVehicleOutBinding((RelativeLayout) rootView, adView, bottom,
          btnSubmit, btnVehcleInQR, buttonVehicleOut, buttonVehicleOutScanQr, etSearch,
          rbSerialNumber, rbVehicleNumber, rgSearchBy, rvHist, text, topMainRelative);
    }
    // getResourceName turns the numeric id back into its resource name for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so callers that catch other exception types will not
    // see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
