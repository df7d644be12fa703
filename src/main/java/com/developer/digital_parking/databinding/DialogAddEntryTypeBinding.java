/*
 * Binds the dialog_add_entry_type layout: inflate creates the RelativeLayout tree, and bind finds
 * a submit button, a MyEditText and a RecyclerView by ID, reuses the root as
 * coordinatorLayoutMainTop, then stores all of them in final fields. A child that cannot be found
 * stops binding with a NullPointerException naming its ID.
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

public final class DialogAddEntryTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * Set from the root itself in bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout coordinatorLayoutMainTop;

  @NonNull
  public final MyEditText etEntryType;

  @NonNull
  public final RecyclerView rvList;

  private DialogAddEntryTypeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull RelativeLayout coordinatorLayoutMainTop, @NonNull MyEditText etEntryType,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.coordinatorLayoutMainTop = coordinatorLayoutMainTop;
    this.etEntryType = etEntryType;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddEntryTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddEntryTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params and returns the root, which bind needs as
    // the RelativeLayout to cast.
    View root = inflater.inflate(R.layout.dialog_add_entry_type, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddEntryTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out here, and the exception below reports whichever ID id last held.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException after btn_submit is found but before et_entry_type is looked up.
      RelativeLayout coordinatorLayoutMainTop = (RelativeLayout) rootView;

      id = R.id.et_entry_type;
      MyEditText etEntryType = ViewBindings.findChildViewById(rootView, id);
      if (etEntryType == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new DialogAddEntryTypeBinding((RelativeLayout) rootView, btnSubmit,
          coordinatorLayoutMainTop, etEntryType, rvList);
    }
    // For example, a layout lacking et_entry_type gives a message ending in :id/et_entry_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
