/*
 * Binds a layout whose root is a TableRow to five TextView fields, so a caller can fill one row's
 * cells without repeated view lookups. inflate builds the row from its layout resource and passes
 * the root to bind. bind resolves the five ids in a fixed order and either returns a fully
 * populated instance or throws, naming the first id it could not find. All fields are final and
 * set only in the private constructor, so a binding keeps pointing at the same row's views for its
 * whole life.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.digital_parking.R;

public final class TableItemBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView historyDisplayDate;

  @NonNull
  public final TextView historyDisplayNo;

  @NonNull
  public final TextView historyDisplayOrderid;

  @NonNull
  public final TextView historyDisplayQuantity;

  /**
   * Unlike the other fields, whose names are converted from snake_case ids such as
   * history_display_date, this one matches its id txtLeavTime1 as it stands.
   */
  @NonNull
  public final TextView txtLeavTime1;

  /**
   * Private, so instances exist only after bind has checked every view. It stores the references
   * without further checks.
   */
  private TableItemBinding(@NonNull TableRow rootView, @NonNull TextView historyDisplayDate,
      @NonNull TextView historyDisplayNo, @NonNull TextView historyDisplayOrderid,
      @NonNull TextView historyDisplayQuantity, @NonNull TextView txtLeavTime1) {
    this.rootView = rootView;
    this.historyDisplayDate = historyDisplayDate;
    this.historyDisplayNo = historyDisplayNo;
    this.historyDisplayOrderid = historyDisplayOrderid;
    this.historyDisplayQuantity = historyDisplayQuantity;
    this.txtLeavTime1 = txtLeavTime1;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static TableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params for the row. Attaching is done separately so
    // inflate returns the row itself.
    View root = inflater.inflate(R.layout.table_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the order date, no, orderid, quantity, txtLeavTime1. id is updated before
    // each one, so after a break it holds the first missing view's id, for example
    // history_display_orderid when the first two were found.
    missingId: {
      id = R.id.history_display_date;
      TextView historyDisplayDate = ViewBindings.findChildViewById(rootView, id);
      if (historyDisplayDate == null) {
        break missingId;
      }

      id = R.id.history_display_no;
      TextView historyDisplayNo = ViewBindings.findChildViewById(rootView, id);
      if (historyDisplayNo == null) {
        break missingId;
      }

      id = R.id.history_display_orderid;
      TextView historyDisplayOrderid = ViewBindings.findChildViewById(rootView, id);
      if (historyDisplayOrderid == null) {
        break missingId;
      }

      id = R.id.history_display_quantity;
      TextView historyDisplayQuantity = ViewBindings.findChildViewById(rootView, id);
      if (historyDisplayQuantity == null) {
        break missingId;
      }

      id = R.id.txtLeavTime1;
      TextView txtLeavTime1 = ViewBindings.findChildViewById(rootView, id);
      if (txtLeavTime1 == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a TableRow. Any other view type throws
      // ClassCastException here.
      return new TableItemBinding((TableRow) rootView, historyDisplayDate, historyDisplayNo,
          historyDisplayOrderid, historyDisplayQuantity, txtLeavTime1);
    }
    // Reached only by a break out of the block above. The resource name gives the message a
    // readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
