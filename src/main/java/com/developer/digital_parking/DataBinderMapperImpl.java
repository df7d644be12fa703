/*
 * Maps layout resource ids to their generated binding classes for data binding. getDataBinder
 * turns a layout id into a local index through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's
 * tag against the expected "layout/<name>_0" string, and builds the matching binding. getLayoutId
 * goes the other way, from tag string to layout id, through InnerLayoutIdLookup. The layout table,
 * the switch cases and the tag table must list the same 13 layouts, or a layout binds in one
 * direction but not the other. Variable ids turn back into names through InnerBrLookup.
 */
package com.developer.digital_parking;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.developer.digital_parking.databinding.ActivityAddMoneyBindingImpl;
import com.developer.digital_parking.databinding.ActivityPlaceholderBindingImpl;
import com.developer.digital_parking.databinding.FragmentFragmentVehicleInBindingImpl;
import com.developer.digital_parking.databinding.FragmentPassbookBindingImpl;
import com.developer.digital_parking.databinding.FragmentSignupBindingImpl;
import com.developer.digital_parking.databinding.HistoryColumnItemBindingImpl;
import com.developer.digital_parking.databinding.HistoryDetailItemBindingImpl;
import com.developer.digital_parking.databinding.VpExitColumnBindingImpl;
import com.developer.digital_parking.databinding.VpExitDueBindingImpl;
import com.developer.digital_parking.databinding.VpExitFaresBindingImpl;
import com.developer.digital_parking.databinding.VpExitRowBindingImpl;
import com.developer.digital_parking.databinding.VpExitTimeRowBindingImpl;
import com.developer.digital_parking.databinding.VpExitTimesBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 must
   * mean "unknown layout". Each value must be unique and have a case in the switch below.
   */
  private static final int LAYOUT_ACTIVITYADDMONEY = 1;

  private static final int LAYOUT_ACTIVITYPLACEHOLDER = 2;

  private static final int LAYOUT_FRAGMENTFRAGMENTVEHICLEIN = 3;

  private static final int LAYOUT_FRAGMENTPASSBOOK = 4;

  private static final int LAYOUT_FRAGMENTSIGNUP = 5;

  private static final int LAYOUT_HISTORYCOLUMNITEM = 6;

  private static final int LAYOUT_HISTORYDETAILITEM = 7;

  private static final int LAYOUT_VPEXITCOLUMN = 8;

  private static final int LAYOUT_VPEXITDUE = 9;

  private static final int LAYOUT_VPEXITFARES = 10;

  private static final int LAYOUT_VPEXITROW = 11;

  private static final int LAYOUT_VPEXITTIMEROW = 12;

  private static final int LAYOUT_VPEXITTIMES = 13;

  /**
   * Sized for the 13 entries put in the static block; keys are R.layout ids and values are the
   * local indices above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.developer.digital_parking.R.layout.activity_add_money, LAYOUT_ACTIVITYADDMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.developer.digital_parking.R.layout.activity_placeholder, LAYOUT_ACTIVITYPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.developer.digital_parking.R.layout.fragment_fragment_vehicle_in, LAYOUT_FRAGMENTFRAGMENTVEHICLEIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.developer.digital_parking.R.layout.fragment_passbook, LAYOUT_FRAGMENTPASSBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.developer.digital_parking.R.layout.fragment_signup, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.developer.digital_parking.R.layout.history_column_item, LAYOUT_HISTORYCOLUMNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.developer.digital_parking.R.layout.history_detail_item, LAYOUT_HISTORYDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.developer.digital_parking.R.layout.vp_exit_column, LAYOUT_VPEXITCOLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.developer.digital_parking.R.layout.vp_exit_due, LAYOUT_VPEXITDUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.developer.digital_parking.R.layout.vp_exit_fares, LAYOUT_VPEXITFARES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.developer.digital_parking.R.layout.vp_exit_row, LAYOUT_VPEXITROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.developer.digital_parking.R.layout.vp_exit_time_row, LAYOUT_VPEXITTIMEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.developer.digital_parking.R.layout.vp_exit_times, LAYOUT_VPEXITTIMES);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.vp_exit_due yields 9 (LAYOUT_VPEXITDUE), while a layout that is not in
    // the table yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts not handled here skip the tag check entirely and fall through to the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails here, before any name comparison.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every index from 1 to 13 has a case, and each case accepts exactly one tag string.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDMONEY: {
          // The tag must match exactly. "layout/activity_add_money_0" builds
          // ActivityAddMoneyBindingImpl, and any other value, such as another layout's tag, throws
          // IllegalArgumentException naming the received tag.
          if ("layout/activity_add_money_0".equals(tag)) {
            return new ActivityAddMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_money is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLACEHOLDER: {
          if ("layout/activity_placeholder_0".equals(tag)) {
            return new ActivityPlaceholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_placeholder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRAGMENTVEHICLEIN: {
          if ("layout/fragment_fragment_vehicle_in_0".equals(tag)) {
            return new FragmentFragmentVehicleInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fragment_vehicle_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASSBOOK: {
          if ("layout/fragment_passbook_0".equals(tag)) {
            return new FragmentPassbookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_passbook is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUP: {
          if ("layout/fragment_signup_0".equals(tag)) {
            return new FragmentSignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYCOLUMNITEM: {
          if ("layout/history_column_item_0".equals(tag)) {
            return new HistoryColumnItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_column_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYDETAILITEM: {
          if ("layout/history_detail_item_0".equals(tag)) {
            return new HistoryDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VPEXITCOLUMN: {
          if ("layout/vp_exit_column_0".equals(tag)) {
            return new VpExitColumnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vp_exit_column is invalid. Received: " + tag);
        }
        case  LAYOUT_VPEXITDUE: {
          if ("layout/vp_exit_due_0".equals(tag)) {
            return new VpExitDueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vp_exit_due is invalid. Received: " + tag);
        }
        case  LAYOUT_VPEXITFARES: {
          if ("layout/vp_exit_fares_0".equals(tag)) {
            return new VpExitFaresBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vp_exit_fares is invalid. Received: " + tag);
        }
        case  LAYOUT_VPEXITROW: {
          if ("layout/vp_exit_row_0".equals(tag)) {
            return new VpExitRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vp_exit_row is invalid. Received: " + tag);
        }
        case  LAYOUT_VPEXITTIMEROW: {
          if ("layout/vp_exit_time_row_0".equals(tag)) {
            return new VpExitTimeRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vp_exit_time_row is invalid. Received: " + tag);
        }
        case  LAYOUT_VPEXITTIMES: {
          if ("layout/vp_exit_times_0".equals(tag)) {
            return new VpExitTimesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vp_exit_times is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, since every known index
    // either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Overload taking an array of views; a null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected, and a known layout still throws if that tag is
      // null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so every path through this overload, known layout or not, ends in
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Inverse of the tag check in getDataBinder; a null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_passbook_0" gives R.layout.fragment_passbook. A tag not in the
    // table, including one with another suffix, gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 or 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // One dependency, the mapper from androidx base adapters, created anew on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes are initialized on first use, so this table and InnerLayoutIdLookup's
   * are built only when convertBrIdToString or getLayoutId first reads them.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Ids and names mirror the constants in BR; an id added there without an entry here maps to
      // null.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }
  }

  /**
   * Capacity 13 matches the thirteen tag entries below.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      // Each tag string here must equal the one checked in the matching getDataBinder case, and
      // its value must be a key of INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_add_money_0", com.developer.digital_parking.R.layout.activity_add_money);
      sKeys.put("layout/activity_placeholder_0", com.developer.digital_parking.R.layout.activity_placeholder);
      sKeys.put("layout/fragment_fragment_vehicle_in_0", com.developer.digital_parking.R.layout.fragment_fragment_vehicle_in);
      sKeys.put("layout/fragment_passbook_0", com.developer.digital_parking.R.layout.fragment_passbook);
      sKeys.put("layout/fragment_signup_0", com.developer.digital_parking.R.layout.fragment_signup);
      sKeys.put("layout/history_column_item_0", com.developer.digital_parking.R.layout.history_column_item);
      sKeys.put("layout/history_detail_item_0", com.developer.digital_parking.R.layout.history_detail_item);
      sKeys.put("layout/vp_exit_column_0", com.developer.digital_parking.R.layout.vp_exit_column);
      sKeys.put("layout/vp_exit_due_0", com.developer.digital_parking.R.layout.vp_exit_due);
      sKeys.put("layout/vp_exit_fares_0", com.developer.digital_parking.R.layout.vp_exit_fares);
      sKeys.put("layout/vp_exit_row_0", com.developer.digital_parking.R.layout.vp_exit_row);
      sKeys.put("layout/vp_exit_time_row_0", com.developer.digital_parking.R.layout.vp_exit_time_row);
      sKeys.put("layout/vp_exit_times_0", com.developer.digital_parking.R.layout.vp_exit_times);
    }
  }
}
