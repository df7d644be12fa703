/*
 * Binds the views of the activity_vehicle_history layout to typed final fields, so callers reach
 * them without repeated id lookups. Callers get an instance through inflate, which inflates the
 * layout and hands its root to bind, or they call bind directly on a root that is already
 * inflated. bind checks each required id in a fixed order. It either builds the object or throws,
 * naming the first id it could not find. The private constructor sets every field once, and
 * getRoot returns the same LinearLayout that bind received.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.digital_parking.R;
import com.developer.digital_parking.util.MyEditText;
import com.google.android.material.tabs.TabLayout;

public final class ActivityVehicleHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgRefresh;

  @NonNull
  public final Button mButtonSubmit;

  @NonNull
  public final MyEditText mEditTextVehNumber;

  @NonNull
  public final RecyclerView mRecyclerVehicleHistry;

  @NonNull
  public final TabLayout tablayoutId;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Same object as rootView: bind casts the root itself rather than looking up a child.
   */
  @NonNull
  public final LinearLayout topMainRelativeLayout;

  @NonNull
  public final TextView tvSelectPrinter;

  private ActivityVehicleHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgRefresh, @NonNull Button mButtonSubmit,
      @NonNull MyEditText mEditTextVehNumber, @NonNull RecyclerView mRecyclerVehicleHistry,
      @NonNull TabLayout tablayoutId, @NonNull Toolbar toolbar,
      @NonNull LinearLayout topMainRelativeLayout, @NonNull TextView tvSelectPrinter) {
    this.rootView = rootView;
    this.imgRefresh = imgRefresh;
    this.mButtonSubmit = mButtonSubmit;
    this.mEditTextVehNumber = mEditTextVehNumber;
    this.mRecyclerVehicleHistry = mRecyclerVehicleHistry;
    this.tablayoutId = tablayoutId;
    this.toolbar = toolbar;
    this.topMainRelativeLayout = topMainRelativeLayout;
    this.tvSelectPrinter = tvSelectPrinter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always passes false so the parent only supplies layout params. Attaching is done by
    // addView below. This keeps the returned view the layout root rather than the parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.activity_vehicle_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Each lookup sets id before searching, so after a break id holds the first missing view. For
    // example, if both toolbar and tvSelectPrinter are absent, the error names toolbar.
    missingId: {
      id = R.id.imgRefresh;
      AppCompatImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.mButtonSubmit;
      Button mButtonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (mButtonSubmit == null) {
        break missingId;
      }

      id = R.id.mEditTextVehNumber;
      MyEditText mEditTextVehNumber = ViewBindings.findChildViewById(rootView, id);
      if (mEditTextVehNumber == null) {
        break missingId;
      }

      id = R.id.mRecyclerVehicleHistry;
      RecyclerView mRecyclerVehicleHistry = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerVehicleHistry == null) {
        break missingId;
      }

      id = R.id.tablayout_id;
      TabLayout tablayoutId = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutId == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException instead of the
      // missing-view error. It runs before tvSelectPrinter is checked.
      LinearLayout topMainRelativeLayout = (LinearLayout) rootView;

      id = R.id.tvSelectPrinter;
      TextView tvSelectPrinter = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPrinter == null) {
        break missingId;
      }

      return new ActivityVehicleHistoryBinding((LinearLayout) rootView, imgRefresh, mButtonSubmit,
          mEditTextVehNumber, mRecyclerVehicleHistry, tablayoutId, toolbar, topMainRelativeLayout,
          tvSelectPrinter);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
