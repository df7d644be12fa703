/*
 * Binds the activity_vechicle_in layout to a holder with a CoordinatorLayout root and typed
 * references to a button, three EditTexts, a MultiRowsRadioGroup, six RadioButtons and three
 * TextViews. inflate builds the view detached, attaches it on request and passes it to bind. bind
 * resolves each ID in sequence inside a labeled block and breaks out at the first absent view, so
 * the exception after the block can name it by resource name. Only when all lookups pass is the
 * holder built, with every field final.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.digital_parking.R;
import com.developer.digital_parking.util.MultiRowsRadioGroup;

public final class ActivityVechicleInBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button buttonVehicleIn;

  /**
   * Holds the root itself rather than a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayoutMainTop;

  @NonNull
  public final EditText mEditTextAdvanceAmt;

  @NonNull
  public final EditText mEditTextMobileNum;

  @NonNull
  public final EditText mEditTextVehNumber;

  @NonNull
  public final RadioButton radioBus;

  /**
   * Typed as MultiRowsRadioGroup; the view with ID radioGroup must be of that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MultiRowsRadioGroup radioGroup;

  @NonNull
  public final RadioButton radioTractor;

  @NonNull
  public final RadioButton radioTruck;

  @NonNull
  public final RadioButton radiofour;

  @NonNull
  public final RadioButton radiothree;

  @NonNull
  public final RadioButton radiotwo;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvVtyp;

  /**
   * Private, so bind is the only way to create a holder and every field is non-null when one
   * exists.
   */
  private ActivityVechicleInBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button buttonVehicleIn, @NonNull CoordinatorLayout coordinatorLayoutMainTop,
      @NonNull EditText mEditTextAdvanceAmt, @NonNull EditText mEditTextMobileNum,
      @NonNull EditText mEditTextVehNumber, @NonNull RadioButton radioBus,
      @NonNull MultiRowsRadioGroup radioGroup, @NonNull RadioButton radioTractor,
      @NonNull RadioButton radioTruck, @NonNull RadioButton radiofour,
      @NonNull RadioButton radiothree, @NonNull RadioButton radiotwo, @NonNull TextView textView4,
      @NonNull TextView tvTotal, @NonNull TextView tvVtyp) {
    this.rootView = rootView;
    this.buttonVehicleIn = buttonVehicleIn;
    this.coordinatorLayoutMainTop = coordinatorLayoutMainTop;
    this.mEditTextAdvanceAmt = mEditTextAdvanceAmt;
    this.mEditTextMobileNum = mEditTextMobileNum;
    this.mEditTextVehNumber = mEditTextVehNumber;
    this.radioBus = radioBus;
    this.radioGroup = radioGroup;
    this.radioTractor = radioTractor;
    this.radioTruck = radioTruck;
    this.radiofour = radiofour;
    this.radiothree = radiothree;
    this.radiotwo = radiotwo;
    this.textView4 = textView4;
    this.tvTotal = tvTotal;
    this.tvVtyp = tvVtyp;
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVechicleInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVechicleInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root instead of the parent; attaching is done by
    // hand afterwards.
    View root = inflater.inflate(R.layout.activity_vechicle_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVechicleInBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so that the code after the labeled block knows which view was
    // missing.
    int id;
    missingId: {
      id = R.id.buttonVehicleIn;
      Button buttonVehicleIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonVehicleIn == null) {
        break missingId;
      }

      // Taken from the root by cast, not looked up, so it cannot trigger the missing-ID path; id
      // keeps R.id.buttonVehicleIn until the next assignment.
      CoordinatorLayout coordinatorLayoutMainTop = (CoordinatorLayout) rootView;

      id = R.id.mEditTextAdvanceAmt;
      EditText mEditTextAdvanceAmt = ViewBindings.findChildViewById(rootView, id);
      if (mEditTextAdvanceAmt == null) {
        break missingId;
      }

      id = R.id.mEditTextMobileNum;
      EditText mEditTextMobileNum = ViewBindings.findChildViewById(rootView, id);
      if (mEditTextMobileNum == null) {
        break missingId;
      }

      id = R.id.mEditTextVehNumber;
      EditText mEditTextVehNumber = ViewBindings.findChildViewById(rootView, id);
      if (mEditTextVehNumber == null) {
        break missingId;
      }

      // The radio buttons are found by searching from the root, not through radioGroup, so they
      // only need to be somewhere under the root.
      id = R.id.radioBus;
      RadioButton radioBus = ViewBindings.findChildViewById(rootView, id);
      if (radioBus == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      MultiRowsRadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioTractor;
      RadioButton radioTractor = ViewBindings.findChildViewById(rootView, id);
      if (radioTractor == null) {
        break missingId;
      }

      id = R.id.radioTruck;
      RadioButton radioTruck = ViewBindings.findChildViewById(rootView, id);
      if (radioTruck == null) {
        break missingId;
      }

      id = R.id.radiofour;
      RadioButton radiofour = ViewBindings.findChildViewById(rootView, id);
      if (radiofour == null) {
        break missingId;
      }

      id = R.id.radiothree;
      RadioButton radiothree = ViewBindings.findChildViewById(rootView, id);
      if (radiothree == null) {
        break missingId;
      }

      id = R.id.radiotwo;
      RadioButton radiotwo = ViewBindings.findChildViewById(rootView, id);
      if (radiotwo == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The resource ID uses underscores (tv_total) while the field is tvTotal; renaming the ID in
      // the layout requires changing this reference.
      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_vtyp;
      TextView tvVtyp = ViewBindings.findChildViewById(rootView, id);
      if (tvVtyp == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups find their views; the root is passed both as
      // rootView and as coordinatorLayoutMainTop.
      return new ActivityVechicleInBinding((CoordinatorLayout) rootView, buttonVehicleIn,
          coordinatorLayoutMainTop, mEditTextAdvanceAmt, mEditTextMobileNum, mEditTextVehNumber,
          radioBus, radioGroup, radioTractor, radioTruck, radiofour, radiothree, radiotwo, textView4,
          tvTotal, tvVtyp);
    }
    // Runs only after a break. For example, a layout lacking tv_vtyp passes the first thirteen
    // lookups and then fails here with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
