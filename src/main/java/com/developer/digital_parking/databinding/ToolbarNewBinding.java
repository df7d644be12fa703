/*
 * Binds a layout whose root is an AppCompat Toolbar holding two ImageButtons and a TextView. bind
 * looks up the three children by id, and the toolbar field is not looked up at all but is the root
 * itself. As a result, getRoot and toolbar return the same object. inflate builds the tree and
 * delegates to bind, which either returns an instance with every field set or throws, naming the
 * first missing child.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.digital_parking.R;

public final class ToolbarNewBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton ibScanner;

  /**
   * Refers to the same object as rootView, since bind casts the root once for each and passes both
   * to the constructor.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ToolbarNewBinding(@NonNull Toolbar rootView, @NonNull ImageButton btnBack,
      @NonNull ImageButton ibScanner, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ibScanner = ibScanner;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the toolbar is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the new Toolbar is returned. A given parent is used only for
    // layout params until the optional addView below.
    View root = inflater.inflate(R.layout.toolbar_new, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Children are checked in the order btn_back, ib_scanner, toolbar_title, and id is set before
    // each, so the exception names the first one absent.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ib_scanner;
      ImageButton ibScanner = ViewBindings.findChildViewById(rootView, id);
      if (ibScanner == null) {
        break missingId;
      }

      // No lookup happens here because the root is the toolbar, so id still holds ib_scanner's id.
      // A root that is not a Toolbar fails at this cast with ClassCastException rather than the
      // missing-view exception.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ToolbarNewBinding((Toolbar) rootView, btnBack, ibScanner, toolbar, toolbarTitle);
    }
    // Only the three looked-up children can lead here. getResourceName turns their id into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
