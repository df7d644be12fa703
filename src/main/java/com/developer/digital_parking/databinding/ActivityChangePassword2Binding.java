/*
 * Binds R.layout.activity_change_password2 to three required views, a button and two text fields,
 * under a LinearLayout root. inflate builds the layout detached, attaches it when asked, and
 * passes the root to bind, the only path that creates an instance. bind throws a
 * NullPointerException naming the first of btn4, newCnfPasswd and newPasswd that it cannot find.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.digital_parking.R;

public final class ActivityChangePassword2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn4;

  /**
   * Both text fields are plain EditText references; this binding does not read or compare their
   * contents.
   */
  @NonNull
  public final EditText newCnfPasswd;

  @NonNull
  public final EditText newPasswd;

  private ActivityChangePassword2Binding(@NonNull LinearLayout rootView, @NonNull Button btn4,
      @NonNull EditText newCnfPasswd, @NonNull EditText newPasswd) {
    this.rootView = rootView;
    this.btn4 = btn4;
    this.newCnfPasswd = newCnfPasswd;
    this.newPasswd = newPasswd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePassword2Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePassword2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_change_password2, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePassword2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // btn4 is checked first, so a layout missing all three views reports btn4.
      id = R.id.btn4;
      Button btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.newCnfPasswd;
      EditText newCnfPasswd = ViewBindings.findChildViewById(rootView, id);
      if (newCnfPasswd == null) {
        break missingId;
      }

      id = R.id.newPasswd;
      EditText newPasswd = ViewBindings.findChildViewById(rootView, id);
      if (newPasswd == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even when all three
      // views exist.
      return new ActivityChangePassword2Binding((LinearLayout) rootView, btn4, newCnfPasswd,
          newPasswd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
