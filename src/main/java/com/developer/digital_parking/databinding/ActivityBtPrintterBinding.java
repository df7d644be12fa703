/*
 * Gives typed access to eighteen views of R.layout.activity_bt_printter: two RecyclerViews, four
 * checkboxes, two radio groups with their radio buttons, two switches, two buttons, a status text
 * and an included toolbar. inflate always inflates detached and then hands the root to bind. bind
 * looks up every view by ID in a fixed order and fails on the first one it cannot find. The
 * toolbar is kept not as a view but as its own ToolbarNewBinding, built from the view found under
 * R.id.my_toolbar. The root must be a LinearLayout.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.digital_parking.R;

public final class ActivityBtPrintterBinding implements ViewBinding {
  /**
   * Private, and callers reach it through getRoot, which is typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This binding sets no adapter or layout manager on either list; it only holds the references.
   */
  @NonNull
  public final RecyclerView mRecyclerViewNewDevices;

  @NonNull
  public final RecyclerView mRecyclerViewPairedDevice;

  /**
   * A nested binding rather than a View, so the toolbar's inner views are reached through this
   * object.
   */
  @NonNull
  public final ToolbarNewBinding myToolbar;

  @NonNull
  public final CheckBox printPassIn;

  @NonNull
  public final CheckBox printPassOut;

  @NonNull
  public final CheckBox printVisitorIn;

  @NonNull
  public final CheckBox printVisitorOut;

  @NonNull
  public final RadioButton printerBluetooth;

  /**
   * printerConnection and thermalPaperWidth are held as RadioGroup, so the checked choice can be
   * read from the group, while the RadioButton fields give direct access to single options.
   */
  @NonNull
  public final RadioGroup printerConnection;

  @NonNull
  public final TextView printerConnectionStatus;

  @NonNull
  public final Button printerSave;

  @NonNull
  public final Button printerTest;

  @NonNull
  public final RadioButton printerUsb;

  @NonNull
  public final SwitchCompat swDefaultPayment;

  @NonNull
  public final SwitchCompat swStaffEnabled;

  @NonNull
  public final RadioButton thermalPaper58;

  @NonNull
  public final RadioButton thermalPaper80;

  @NonNull
  public final RadioGroup thermalPaperWidth;

  /**
   * Several neighbouring parameters share a type, such as the four CheckBoxes and the
   * RadioButtons. A reordering here must be matched exactly in bind's call, or views get swapped
   * with no compile error.
   */
  private ActivityBtPrintterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRecyclerViewNewDevices,
      @NonNull RecyclerView mRecyclerViewPairedDevice, @NonNull ToolbarNewBinding myToolbar,
      @NonNull CheckBox printPassIn, @NonNull CheckBox printPassOut,
      @NonNull CheckBox printVisitorIn, @NonNull CheckBox printVisitorOut,
      @NonNull RadioButton printerBluetooth, @NonNull RadioGroup printerConnection,
      @NonNull TextView printerConnectionStatus, @NonNull Button printerSave,
      @NonNull Button printerTest, @NonNull RadioButton printerUsb,
      @NonNull SwitchCompat swDefaultPayment, @NonNull SwitchCompat swStaffEnabled,
      @NonNull RadioButton thermalPaper58, @NonNull RadioButton thermalPaper80,
      @NonNull RadioGroup thermalPaperWidth) {
    this.rootView = rootView;
    this.mRecyclerViewNewDevices = mRecyclerViewNewDevices;
    this.mRecyclerViewPairedDevice = mRecyclerViewPairedDevice;
    this.myToolbar = myToolbar;
    this.printPassIn = printPassIn;
    this.printPassOut = printPassOut;
    this.printVisitorIn = printVisitorIn;
    this.printVisitorOut = printVisitorOut;
    this.printerBluetooth = printerBluetooth;
    this.printerConnection = printerConnection;
    this.printerConnectionStatus = printerConnectionStatus;
    this.printerSave = printerSave;
    this.printerTest = printerTest;
    this.printerUsb = printerUsb;
    this.swDefaultPayment = swDefaultPayment;
    this.swStaffEnabled = swStaffEnabled;
    this.thermalPaper58 = thermalPaper58;
    this.thermalPaper80 = thermalPaper80;
    this.thermalPaperWidth = thermalPaperWidth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBtPrintterBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBtPrintterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, and the manual addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.activity_bt_printter, parent, false);
    if (attachToParent) {
      // Fails if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBtPrintterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    // Lookup order matches field order, so the exception names the first missing view in that
    // order. For example, if both print_pass_in and printer_usb were absent, only print_pass_in is
    // reported.
    missingId: {
      id = R.id.mRecyclerViewNewDevices;
      RecyclerView mRecyclerViewNewDevices = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerViewNewDevices == null) {
        break missingId;
      }

      id = R.id.mRecyclerViewPairedDevice;
      RecyclerView mRecyclerViewPairedDevice = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerViewPairedDevice == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      // Looked up as a plain View because it becomes a nested binding rather than a field of a
      // widget type.
      View myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so ToolbarNewBinding.bind never receives null here. If it
      // throws, that happens before the remaining views are looked up.
      ToolbarNewBinding binding_myToolbar = ToolbarNewBinding.bind(myToolbar);

      id = R.id.print_pass_in;
      CheckBox printPassIn = ViewBindings.findChildViewById(rootView, id);
      if (printPassIn == null) {
        break missingId;
      }

      id = R.id.print_pass_out;
      CheckBox printPassOut = ViewBindings.findChildViewById(rootView, id);
      if (printPassOut == null) {
        break missingId;
      }

      id = R.id.print_visitor_in;
      CheckBox printVisitorIn = ViewBindings.findChildViewById(rootView, id);
      if (printVisitorIn == null) {
        break missingId;
      }

      id = R.id.print_visitor_out;
      CheckBox printVisitorOut = ViewBindings.findChildViewById(rootView, id);
      if (printVisitorOut == null) {
        break missingId;
      }

      id = R.id.printer_bluetooth;
      RadioButton printerBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (printerBluetooth == null) {
        break missingId;
      }

      id = R.id.printer_connection;
      RadioGroup printerConnection = ViewBindings.findChildViewById(rootView, id);
      if (printerConnection == null) {
        break missingId;
      }

      id = R.id.printer_connection_status;
      TextView printerConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (printerConnectionStatus == null) {
        break missingId;
      }

      id = R.id.printer_save;
      Button printerSave = ViewBindings.findChildViewById(rootView, id);
      if (printerSave == null) {
        break missingId;
      }

      id = R.id.printer_test;
      Button printerTest = ViewBindings.findChildViewById(rootView, id);
      if (printerTest == null) {
        break missingId;
      }

      id = R.id.printer_usb;
      RadioButton printerUsb = ViewBindings.findChildViewById(rootView, id);
      if (printerUsb == null) {
        break missingId;
      }

      id = R.id.sw_default_payment;
      // The generic lookup is assigned to a SwitchCompat, so the view under this ID must be a
      // SwitchCompat or the assignment throws a ClassCastException.
      SwitchCompat swDefaultPayment = ViewBindings.findChildViewById(rootView, id);
      if (swDefaultPayment == null) {
        break missingId;
      }

      id = R.id.sw_staff_enabled;
      SwitchCompat swStaffEnabled = ViewBindings.findChildViewById(rootView, id);
      if (swStaffEnabled == null) {
        break missingId;
      }

      // Both paper-width buttons and their group are required, so removing any one of them from
      // the layout makes bind throw.
      id = R.id.thermal_paper_58;
      RadioButton thermalPaper58 = ViewBindings.findChildViewById(rootView, id);
      if (thermalPaper58 == null) {
        break missingId;
      }

      id = R.id.thermal_paper_80;
      RadioButton thermalPaper80 = ViewBindings.findChildViewById(rootView, id);
      if (thermalPaper80 == null) {
        break missingId;
      }

      id = R.id.thermal_paper_width;
      RadioGroup thermalPaperWidth = ViewBindings.findChildViewById(rootView, id);
      if (thermalPaperWidth == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly, and binding_myToolbar is
      // passed instead of the raw toolbar view.
      return new ActivityBtPrintterBinding((LinearLayout) rootView, mRecyclerViewNewDevices,
          mRecyclerViewPairedDevice, binding_myToolbar, printPassIn, printPassOut, printVisitorIn,
          printVisitorOut, printerBluetooth, printerConnection, printerConnectionStatus,
          printerSave, printerTest, printerUsb, swDefaultPayment, swStaffEnabled, thermalPaper58,
          thermalPaper80, thermalPaperWidth);
    }
    // Reached only by a break, with id set to the last ID tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
