/*
 * Holds typed references to the views of the fragment_vehicle_service layout: buttons, a checkbox,
 * edit fields, radio buttons inside a MultiRowsRadioGroup, a spinner, an image, a bottom
 * LinearLayout and text views. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up each view under the root, stops at the first one it cannot find and throws, so any binding it
 * returns has every field set. All fields are final and are fixed once the private constructor
 * runs.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.digital_parking.R;
import com.developer.digital_parking.util.MultiRowsRadioGroup;
import com.developer.digital_parking.util.MyEditText;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the top CoordinatorLayout
 * through getRoot.
 */
public final class FragmentVehicleServiceBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind passes the same object for coordinatorLayoutMainTop, so the
   * two references are identical.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnCapture;

  @NonNull
  public final Button btnVehcleInPrint;

  @NonNull
  public final Button btnVehcleInQR;

  @NonNull
  public final Button buttonVehicleIn;

  @NonNull
  public final CheckBox cbAAdvancemountAsBaseFare;

  /**
   * Not looked up by id: bind assigns the root view itself here.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayoutMainTop;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final EditText mEditTextAdvanceAmt;

  @NonNull
  public final MyEditText mEditTextChassisNumber;

  @NonNull
  public final MyEditText mEditTextMobileNum;

  @NonNull
  public final MyEditText mEditTextVehNumber;

  @NonNull
  public final RadioButton radioBus;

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
  public final Spinner spinnerVehicle;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvVtyp;

  @NonNull
  public final TextView txtBaseFareValue;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentVehicleServiceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnCapture, @NonNull Button btnVehcleInPrint,
      @NonNull Button btnVehcleInQR, @NonNull Button buttonVehicleIn,
      @NonNull CheckBox cbAAdvancemountAsBaseFare,
      @NonNull CoordinatorLayout coordinatorLayoutMainTop, @NonNull ImageView ivImage,
      @NonNull LinearLayout layoutBottom, @NonNull EditText mEditTextAdvanceAmt,
      @NonNull MyEditText mEditTextChassisNumber, @NonNull MyEditText mEditTextMobileNum,
      @NonNull MyEditText mEditTextVehNumber, @NonNull RadioButton radioBus,
      @NonNull MultiRowsRadioGroup radioGroup, @NonNull RadioButton radioTractor,
      @NonNull RadioButton radioTruck, @NonNull RadioButton radiofour,
      @NonNull RadioButton radiothree, @NonNull RadioButton radiotwo,
      @NonNull Spinner spinnerVehicle, @NonNull TextView textView4, @NonNull TextView tvVtyp,
      @NonNull TextView txtBaseFareValue) {
    this.rootView = rootView;
    this.btnCapture = btnCapture;
    this.btnVehcleInPrint = btnVehcleInPrint;
    this.btnVehcleInQR = btnVehcleInQR;
    this.buttonVehicleIn = buttonVehicleIn;
    this.cbAAdvancemountAsBaseFare = cbAAdvancemountAsBaseFare;
    this.coordinatorLayoutMainTop = coordinatorLayoutMainTop;
    this.ivImage = ivImage;
    this.layoutBottom = layoutBottom;
    this.mEditTextAdvanceAmt = mEditTextAdvanceAmt;
    this.mEditTextChassisNumber = mEditTextChassisNumber;
    this.mEditTextMobileNum = mEditTextMobileNum;
    this.mEditTextVehNumber = mEditTextVehNumber;
    this.radioBus = radioBus;
    this.radioGroup = radioGroup;
    this.radioTractor = radioTractor;
    this.radioTruck = radioTruck;
    this.radiofour = radiofour;
    this.radiothree = radiothree;
    this.radiotwo = radiotwo;
    this.spinnerVehicle = spinnerVehicle;
    this.textView4 = textView4;
    this.tvVtyp = tvVtyp;
    this.txtBaseFareValue = txtBaseFareValue;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is attached nowhere; the
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentVehicleServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the next step, so the view is added at most once.
    View root = inflater.inflate(R.layout.fragment_vehicle_service, parent, false);
    // attachToParent set to true needs a non-null parent; with a null parent, addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout; the casts below throw ClassCastException otherwise.
   */
  @NonNull
  public static FragmentVehicleServiceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any failed lookup breaks out of this block to the throw below; reaching the return means all
    // twenty-two lookups found a view.
    missingId: {
      id = R.id.btn_capture;
      // Lookups run in this fixed order, so when several views are absent only the first one in
      // the order is reported.
      AppCompatButton btnCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.btnVehcleInPrint;
      Button btnVehcleInPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnVehcleInPrint == null) {
        break missingId;
      }

      id = R.id.btnVehcleInQR;
      Button btnVehcleInQR = ViewBindings.findChildViewById(rootView, id);
      if (btnVehcleInQR == null) {
        break missingId;
      }

      id = R.id.buttonVehicleIn;
      Button buttonVehicleIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonVehicleIn == null) {
        break missingId;
      }

      id = R.id.cbAAdvancemountAsBaseFare;
      CheckBox cbAAdvancemountAsBaseFare = ViewBindings.findChildViewById(rootView, id);
      if (cbAAdvancemountAsBaseFare == null) {
        break missingId;
      }

      // The root needs no lookup; it is cast and reused as this field.
      CoordinatorLayout coordinatorLayoutMainTop = (CoordinatorLayout) rootView;

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.mEditTextAdvanceAmt;
      EditText mEditTextAdvanceAmt = ViewBindings.findChildViewById(rootView, id);
      if (mEditTextAdvanceAmt == null) {
        break missingId;
      }

      id = R.id.mEditTextChassisNumber;
      MyEditText mEditTextChassisNumber = ViewBindings.findChildViewById(rootView, id);
      if (mEditTextChassisNumber == null) {
        break missingId;
      }

      id = R.id.mEditTextMobileNum;
      MyEditText mEditTextMobileNum = ViewBindings.findChildViewById(rootView, id);
      if (mEditTextMobileNum == null) {
        break missingId;
      }

      id = R.id.mEditTextVehNumber;
      MyEditText mEditTextVehNumber = ViewBindings.findChildViewById(rootView, id);
      if (mEditTextVehNumber == null) {
        break missingId;
      }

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

      id = R.id.spinnerVehicle;
      Spinner spinnerVehicle = ViewBindings.findChildViewById(rootView, id);
      if (spinnerVehicle == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_vtyp;
      TextView tvVtyp = ViewBindings.findChildViewById(rootView, id);
      if (tvVtyp == null) {
        break missingId;
      }

      id = R.id.txtBaseFareValue;
      TextView txtBaseFareValue = ViewBindings.findChildViewById(rootView, id);
      if (txtBaseFareValue == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and coordinatorLayoutMainTop
      // refer to the same view.
      return new FragmentVehicleServiceBinding((CoordinatorLayout) rootView, btnCapture,
          btnVehcleInPrint, btnVehcleInQR, buttonVehicleIn, cbAAdvancemountAsBaseFare,
          coordinatorLayoutMainTop, ivImage, layoutBottom, mEditTextAdvanceAmt,
          mEditTextChassisNumber, mEditTextMobileNum, mEditTextVehNumber, radioBus, radioGroup,
          radioTractor, radioTruck, radiofour, radiothree, radiotwo, spinnerVehicle, textView4,
          tvVtyp, txtBaseFareValue);
    }
    // Reached only after a break, when id still holds the id whose lookup returned null;
    // getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
