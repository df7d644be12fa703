/*
 * Gives the vehicle-out screen typed access to its button, auto-complete field and two text views
 * in the activity_vehicle_out layout. A caller uses inflate, or calls bind on an existing root.
 * bind resolves four child ids in a fixed order, takes the root RelativeLayout as topMainRelative,
 * and only then builds the holder, whose fields are all final.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.digital_parking.R;

public final class ActivityVehicleOutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonVehicleOut;

  @NonNull
  public final AutoCompleteTextView mAutoCompleteTextViewOut;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textv;

  /**
   * Same view as rootView, kept as a separate field but never looked up by id.
   */
  @NonNull
  public final RelativeLayout topMainRelative;

  private ActivityVehicleOutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonVehicleOut, @NonNull AutoCompleteTextView mAutoCompleteTextViewOut,
      @NonNull TextView text, @NonNull TextView textv, @NonNull RelativeLayout topMainRelative) {
    this.rootView = rootView;
    this.buttonVehicleOut = buttonVehicleOut;
    this.mAutoCompleteTextViewOut = mAutoCompleteTextViewOut;
    this.text = text;
    this.textv = textv;
    this.topMainRelative = topMainRelative;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vehicle_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleOutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Lookups run in declaration order, so if both text and textv are absent the exception names
    // text.
    missingId: {
      id = R.id.buttonVehicleOut;
      Button buttonVehicleOut = ViewBindings.findChildViewById(rootView, id);
      if (buttonVehicleOut == null) {
        break missingId;
      }

      id = R.id.mAutoCompleteTextViewOut;
      AutoCompleteTextView mAutoCompleteTextViewOut = ViewBindings.findChildViewById(rootView, id);
      if (mAutoCompleteTextViewOut == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textv;
      TextView textv = ViewBindings.findChildViewById(rootView, id);
      if (textv == null) {
        break missingId;
      }

      // The cast comes after all four lookups, so missing ids are reported before a wrong root
      // type could raise ClassCastException.
      RelativeLayout topMainRelative = (RelativeLayout) rootView;

      return new ActivityVehicleOutBinding((RelativeLayout) rootView, buttonVehicleOut,
          mAutoCompleteTextViewOut, text, textv, topMainRelative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, with the resolved resource name appended to the fixed
    // prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
