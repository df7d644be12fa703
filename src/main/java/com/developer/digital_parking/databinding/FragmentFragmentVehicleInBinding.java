/*
 * Holds direct, typed references to the views of the vehicle-entry layout and offers static
 * factories that either inflate that layout or attach to a view that is already inflated. Each
 * factory path ends in the data binding runtime. The runtime creates the concrete subclass, whose
 * array of views is handed to the protected constructor, and that constructor copies every
 * reference into a public final field. The overloads without a component fetch the default binding
 * component from DataBindingUtil and delegate to the deprecated overloads that take one
 * explicitly, so both routes share one implementation. No variables or observable state are
 * declared here; the class only exposes views.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.developer.digital_parking.R;
import com.developer.digital_parking.util.MultiRowsRadioGroup;
import com.developer.digital_parking.util.MyEditText;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract, so instances come from inflate or bind, which let the runtime pick the concrete
 * subclass, rather than from this constructor.
 */
public abstract class FragmentFragmentVehicleInBinding extends ViewDataBinding {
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

  @NonNull
  public final CoordinatorLayout coordinatorLayoutMainTop;

  @NonNull
  public final LinearLayout entryActions;

  @NonNull
  public final ScrollView entryScroll;

  @NonNull
  public final LinearLayout inlineEntry;

  @NonNull
  public final CircleImageView ivImage;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final FrameLayout layoutCameraPlace;

  @NonNull
  public final LinearLayout layoutTakePhoto;

  @NonNull
  public final EditText mEditTextAdvanceAmt;

  @NonNull
  public final MyEditText mEditTextVehNumber;

  @NonNull
  public final FrameLayout placeholder;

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
  public final RecyclerView rvVehicleType;

  @NonNull
  public final Spinner spinnerVehicle;

  @NonNull
  public final TextView txtBaseFareValue;

  /**
   * The view parameters after _localFieldCount must arrive in exactly this order, because the
   * subclass passes entries of its view array by position. Swapping two parameters of the same
   * type, such as two of the RadioButtons, would still compile but would bind the wrong views.
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected FragmentFragmentVehicleInBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnCapture, Button btnVehcleInPrint,
      Button btnVehcleInQR, Button buttonVehicleIn, CheckBox cbAAdvancemountAsBaseFare,
      CoordinatorLayout coordinatorLayoutMainTop, LinearLayout entryActions, ScrollView entryScroll,
      LinearLayout inlineEntry, CircleImageView ivImage, LinearLayout layoutBottom,
      FrameLayout layoutCameraPlace, LinearLayout layoutTakePhoto, EditText mEditTextAdvanceAmt,
      MyEditText mEditTextVehNumber, FrameLayout placeholder, RadioButton radioBus,
      MultiRowsRadioGroup radioGroup, RadioButton radioTractor, RadioButton radioTruck,
      RadioButton radiofour, RadioButton radiothree, RadioButton radiotwo,
      RecyclerView rvVehicleType, Spinner spinnerVehicle, TextView txtBaseFareValue) {
    // The base class is initialised first, as Java requires; the fields below are only assigned
    // after it has taken the component and the root.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCapture = btnCapture;
    this.btnVehcleInPrint = btnVehcleInPrint;
    this.btnVehcleInQR = btnVehcleInQR;
    this.buttonVehicleIn = buttonVehicleIn;
    this.cbAAdvancemountAsBaseFare = cbAAdvancemountAsBaseFare;
    this.coordinatorLayoutMainTop = coordinatorLayoutMainTop;
    this.entryActions = entryActions;
    this.entryScroll = entryScroll;
    this.inlineEntry = inlineEntry;
    this.ivImage = ivImage;
    this.layoutBottom = layoutBottom;
    this.layoutCameraPlace = layoutCameraPlace;
    this.layoutTakePhoto = layoutTakePhoto;
    this.mEditTextAdvanceAmt = mEditTextAdvanceAmt;
    this.mEditTextVehNumber = mEditTextVehNumber;
    this.placeholder = placeholder;
    this.radioBus = radioBus;
    this.radioGroup = radioGroup;
    this.radioTractor = radioTractor;
    this.radioTruck = radioTruck;
    this.radiofour = radiofour;
    this.radiothree = radiothree;
    this.radiotwo = radiotwo;
    this.rvVehicleType = rvVehicleType;
    this.spinnerVehicle = spinnerVehicle;
    this.txtBaseFareValue = txtBaseFareValue;
  }

  /**
   * With root non-null and attachToRoot false, root only supplies layout parameters, and the
   * binding's root is still the inflated layout.
   */
  @NonNull
  public static FragmentFragmentVehicleInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFragmentVehicleInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_fragment_vehicle_in through the data binding
    // runtime, which chooses the concrete subclass for that layout; the type argument only fixes
    // the static return type.
    return ViewDataBinding.<FragmentFragmentVehicleInBinding>inflateInternal(inflater, R.layout.fragment_fragment_vehicle_in, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFragmentVehicleInBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument form with no parent and no attachment, so the root view gets
    // no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFragmentVehicleInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFragmentVehicleInBinding>inflateInternal(inflater, R.layout.fragment_fragment_vehicle_in, null, false, component);
  }

  /**
   * For a view that was already inflated from fragment_fragment_vehicle_in elsewhere; no inflation
   * happens on this path.
   */
  public static FragmentFragmentVehicleInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFragmentVehicleInBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns a ViewDataBinding, and it relies on the
    // runtime mapping this layout id to a subclass of this type.
    return (FragmentFragmentVehicleInBinding)bind(component, view, R.layout.fragment_fragment_vehicle_in);
  }
}
