/*
 * Holds typed references to the scanner layout: a LinearLayout root, a nested ToolbarNewBinding, a
 * Button, a CodeScannerView and two TextViews. inflate inflates the layout unattached, optionally
 * adds it to the parent, and delegates to bind. bind finds each child by ID in order, wraps the
 * toolbar view in its own binding, and either builds the binding or throws, naming the first ID it
 * did not find.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.codescanner.CodeScannerView;
import com.developer.digital_parking.R;

public final class ActivityScannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a binding for the toolbar's own layout rather than a view; bind builds it from the
   * view found under the toolbar ID.
   */
  @NonNull
  public final ToolbarNewBinding myToolbar;

  @NonNull
  public final Button scannerManual;

  @NonNull
  public final CodeScannerView scannerView;

  @NonNull
  public final TextView tvScanNew;

  @NonNull
  public final TextView tvSelectPrinter;

  private ActivityScannerBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarNewBinding myToolbar, @NonNull Button scannerManual,
      @NonNull CodeScannerView scannerView, @NonNull TextView tvScanNew,
      @NonNull TextView tvSelectPrinter) {
    this.rootView = rootView;
    this.myToolbar = myToolbar;
    this.scannerManual = scannerManual;
    this.scannerView = scannerView;
    this.tvScanNew = tvScanNew;
    this.tvSelectPrinter = tvSelectPrinter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, not the inflater, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScannerBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id holding the failed ID, which the throw below
    // turns into a resource name.
    missingId: {
      id = R.id.my_toolbar;
      // This is fetched as a plain View because ToolbarNewBinding.bind, not this class, resolves
      // the toolbar's children.
      View myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }
      // The nested binding is built right after the toolbar is found, before the remaining lookups
      // run.
      ToolbarNewBinding binding_myToolbar = ToolbarNewBinding.bind(myToolbar);

      id = R.id.scanner_manual;
      Button scannerManual = ViewBindings.findChildViewById(rootView, id);
      if (scannerManual == null) {
        break missingId;
      }

      id = R.id.scanner_view;
      // This must be a CodeScannerView; a view of another class under this ID fails with
      // ClassCastException instead of returning null.
      CodeScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.tvScanNew;
      TextView tvScanNew = ViewBindings.findChildViewById(rootView, id);
      if (tvScanNew == null) {
        break missingId;
      }

      id = R.id.tvSelectPrinter;
      TextView tvSelectPrinter = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPrinter == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new ActivityScannerBinding((LinearLayout) rootView, binding_myToolbar, scannerManual,
          scannerView, tvScanNew, tvSelectPrinter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
