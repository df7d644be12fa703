/*
 * Holds typed references to the profile layout: its LinearLayout root and eighteen public view
 * fields. inflate inflates the layout unattached, adds it to the parent only when asked, and
 * passes it to bind. bind looks up seventeen children by ID in a fixed order, then either builds
 * the binding from all of them or throws, naming the first ID it could not find. The root is
 * exposed twice, as rootView through getRoot and as coordinatorLayout.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.digital_parking.R;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button accountDeletionProfile;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * for a child with this name.
   */
  @NonNull
  public final LinearLayout coordinatorLayout;

  @NonNull
  public final TextView igParking;

  @NonNull
  public final TextView igUser;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivParkingProfile;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final LinearLayout mLinearTop;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvDefaultVehicle;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvJoining;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvParkingEmail;

  @NonNull
  public final TextView tvParkingName;

  @NonNull
  public final TextView tvParkingNumber;

  @NonNull
  public final TextView tvParkingType;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null.
   */
  private ActivityProfileBinding(@NonNull LinearLayout rootView,
      @NonNull Button accountDeletionProfile, @NonNull LinearLayout coordinatorLayout,
      @NonNull TextView igParking, @NonNull TextView igUser, @NonNull ImageView ivEdit,
      @NonNull ImageView ivParkingProfile, @NonNull ImageView ivProfile,
      @NonNull LinearLayout mLinearTop, @NonNull TextView textView4,
      @NonNull TextView tvDefaultVehicle, @NonNull TextView tvEmail, @NonNull TextView tvJoining,
      @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvParkingEmail,
      @NonNull TextView tvParkingName, @NonNull TextView tvParkingNumber,
      @NonNull TextView tvParkingType) {
    this.rootView = rootView;
    this.accountDeletionProfile = accountDeletionProfile;
    this.coordinatorLayout = coordinatorLayout;
    this.igParking = igParking;
    this.igUser = igUser;
    this.ivEdit = ivEdit;
    this.ivParkingProfile = ivParkingProfile;
    this.ivProfile = ivProfile;
    this.mLinearTop = mLinearTop;
    this.textView4 = textView4;
    this.tvDefaultVehicle = tvDefaultVehicle;
    this.tvEmail = tvEmail;
    this.tvJoining = tvJoining;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvParkingEmail = tvParkingEmail;
    this.tvParkingName = tvParkingName;
    this.tvParkingNumber = tvParkingNumber;
    this.tvParkingType = tvParkingType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view comes back detached and the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here leaves attaching to addView below, while parent still provides layout params
    // for the root; a true attachToParent with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this block, leaving id set to the ID that
    // failed, so the code after the block reports exactly that view.
    missingId: {
      // This check runs first, so when several IDs are absent, the exception names this one.
      id = R.id.account_deletion_profile;
      Button accountDeletionProfile = ViewBindings.findChildViewById(rootView, id);
      if (accountDeletionProfile == null) {
        break missingId;
      }

      // This is not a lookup: the root is cast directly, so a root that is not a LinearLayout
      // fails here with ClassCastException instead of taking the missing-ID path.
      LinearLayout coordinatorLayout = (LinearLayout) rootView;

      id = R.id.igParking;
      TextView igParking = ViewBindings.findChildViewById(rootView, id);
      if (igParking == null) {
        break missingId;
      }

      id = R.id.igUser;
      TextView igUser = ViewBindings.findChildViewById(rootView, id);
      if (igUser == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivParkingProfile;
      ImageView ivParkingProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivParkingProfile == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      // findChildViewById returns a generic type that is cast to the declared LinearLayout, so a
      // view of another class under this ID fails with ClassCastException rather than returning
      // null.
      id = R.id.mLinearTop;
      LinearLayout mLinearTop = ViewBindings.findChildViewById(rootView, id);
      if (mLinearTop == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_default_vehicle;
      TextView tvDefaultVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultVehicle == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvJoining;
      TextView tvJoining = ViewBindings.findChildViewById(rootView, id);
      if (tvJoining == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvParkingEmail;
      TextView tvParkingEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingEmail == null) {
        break missingId;
      }

      id = R.id.tvParkingName;
      TextView tvParkingName = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingName == null) {
        break missingId;
      }

      id = R.id.tvParkingNumber;
      TextView tvParkingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingNumber == null) {
        break missingId;
      }

      // This is the last check, so reaching the return below means all seventeen lookups found a
      // view.
      id = R.id.tvParkingType;
      TextView tvParkingType = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingType == null) {
        break missingId;
      }

      return new ActivityProfileBinding((LinearLayout) rootView, accountDeletionProfile,
          coordinatorLayout, igParking, igUser, ivEdit, ivParkingProfile, ivProfile, mLinearTop,
          textView4, tvDefaultVehicle, tvEmail, tvJoining, tvName, tvNumber, tvParkingEmail,
          tvParkingName, tvParkingNumber, tvParkingType);
    }
    // Example: if tvEmail is absent but every earlier ID was found, id still equals R.id.tvEmail,
    // and the message ends with its full resource name in the form package:id/tvEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
