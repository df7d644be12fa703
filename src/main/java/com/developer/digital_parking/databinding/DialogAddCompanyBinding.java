/*
 * Binds the dialog_add_company layout, a RelativeLayout root with five buttons, two MyEditText
 * fields and a RecyclerView. inflate builds the tree and passes it to bind. bind looks up the
 * eight children in order, reuses the root as coordinatorLayoutMainTop, and hands everything to
 * the private constructor. A missing child ends binding with a NullPointerException naming its ID.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.digital_parking.R;
import com.developer.digital_parking.util.MyEditText;

public final class DialogAddCompanyBinding implements ViewBinding {
  /**
   * This is the same object as coordinatorLayoutMainTop, because bind assigns both from the root
   * view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCustom;

  @NonNull
  public final Button btnOneDay;

  @NonNull
  public final Button btnSevenDay;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnThirtyDay;

  /**
   * Not a separate child: bind stores the root RelativeLayout here, so it equals the value getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout coordinatorLayoutMainTop;

  /**
   * MyEditText is a class from the app's util package. bind checks only for null, so the view
   * under et_company_name must be a MyEditText or the assignment throws ClassCastException.
   */
  @NonNull
  public final MyEditText etCompanyName;

  @NonNull
  public final MyEditText etMobile;

  @NonNull
  public final RecyclerView rvList;

  private DialogAddCompanyBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCustom,
      @NonNull Button btnOneDay, @NonNull Button btnSevenDay, @NonNull Button btnSubmit,
      @NonNull Button btnThirtyDay, @NonNull RelativeLayout coordinatorLayoutMainTop,
      @NonNull MyEditText etCompanyName, @NonNull MyEditText etMobile,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.btnCustom = btnCustom;
    this.btnOneDay = btnOneDay;
    this.btnSevenDay = btnSevenDay;
    this.btnSubmit = btnSubmit;
    this.btnThirtyDay = btnThirtyDay;
    this.coordinatorLayoutMainTop = coordinatorLayoutMainTop;
    this.etCompanyName = etCompanyName;
    this.etMobile = etMobile;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root its layout params and returns the
    // root itself for bind.
    View root = inflater.inflate(R.layout.dialog_add_company, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddCompanyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break from any failed lookup skips the return and reaches the exception, with id naming
    // the child that was not found.
    missingId: {
      id = R.id.btn_custom;
      Button btnCustom = ViewBindings.findChildViewById(rootView, id);
      if (btnCustom == null) {
        break missingId;
      }

      id = R.id.btn_one_day;
      Button btnOneDay = ViewBindings.findChildViewById(rootView, id);
      if (btnOneDay == null) {
        break missingId;
      }

      id = R.id.btn_seven_day;
      Button btnSevenDay = ViewBindings.findChildViewById(rootView, id);
      if (btnSevenDay == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_thirty_day;
      Button btnThirtyDay = ViewBindings.findChildViewById(rootView, id);
      if (btnThirtyDay == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException after the five buttons are found but before et_company_name is looked
      // up.
      RelativeLayout coordinatorLayoutMainTop = (RelativeLayout) rootView;

      id = R.id.et_company_name;
      MyEditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      MyEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed.
      return new DialogAddCompanyBinding((RelativeLayout) rootView, btnCustom, btnOneDay,
          btnSevenDay, btnSubmit, btnThirtyDay, coordinatorLayoutMainTop, etCompanyName, etMobile,
          rvList);
    }
    // For example, a layout without rv_list gives a message ending in :id/rv_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
