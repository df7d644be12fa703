/*
 * Concrete binding for the vehicle-entry layout. It walks the inflated view tree once, collects
 * views into a 29-slot array and passes the slots to the parent constructor in that constructor's
 * fixed parameter order. Slots 5 to 28 come from the static id table, while slots 0 to 4 hold
 * views that the layout marks for binding, including two included layouts that get wrapped in
 * their own bindings. No variables are declared, so the dirty flag is the only mutable state. The
 * constructor marks it dirty and a rebind is requested; executeBindings then just clears the flag
 * without touching any view.
 */
package com.developer.digital_parking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.developer.digital_parking.R;

public class FragmentFragmentVehicleInBindingImpl extends FragmentFragmentVehicleInBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no include table, the runtime resolves no included layouts itself, so the two
        // includes are bound by hand in the constructor.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.inline_entry, 5);
        sViewsWithIds.put(R.id.entry_scroll, 6);
        sViewsWithIds.put(R.id.mEditTextVehNumber, 7);
        sViewsWithIds.put(R.id.rv_vehicle_type, 8);
        sViewsWithIds.put(R.id.btn_capture, 9);
        sViewsWithIds.put(R.id.radioGroup, 10);
        sViewsWithIds.put(R.id.radiotwo, 11);
        sViewsWithIds.put(R.id.radiothree, 12);
        sViewsWithIds.put(R.id.radiofour, 13);
        sViewsWithIds.put(R.id.radioBus, 14);
        sViewsWithIds.put(R.id.radioTruck, 15);
        sViewsWithIds.put(R.id.radioTractor, 16);
        sViewsWithIds.put(R.id.txtBaseFareValue, 17);
        sViewsWithIds.put(R.id.cbAAdvancemountAsBaseFare, 18);
        sViewsWithIds.put(R.id.mEditTextAdvanceAmt, 19);
        sViewsWithIds.put(R.id.spinnerVehicle, 20);
        sViewsWithIds.put(R.id.layout_bottom, 21);
        sViewsWithIds.put(R.id.buttonVehicleIn, 22);
        sViewsWithIds.put(R.id.btnVehcleInPrint, 23);
        sViewsWithIds.put(R.id.btnVehcleInQR, 24);
        sViewsWithIds.put(R.id.layout_camera_place, 25);
        sViewsWithIds.put(R.id.layout_take_photo, 26);
        sViewsWithIds.put(R.id.iv_image, 27);
        sViewsWithIds.put(R.id.placeholder, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Null when slot 3 was empty after mapping, so code using it must check first.
     */
    @Nullable
    private final com.developer.digital_parking.databinding.VehicleInFieldsBinding mboundView11;
    /**
     * Null when slot 4 was empty after mapping, in the same way as the field above.
     */
    @Nullable
    private final com.developer.digital_parking.databinding.VehicleInActionsBinding mboundView2;

    public FragmentFragmentVehicleInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to run before the private constructor, because its result feeds super,
        // which Java requires to be the first statement; that is why two constructors exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentFragmentVehicleInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields, in line with onFieldChange, which never
        // reports a change. Each cast picks the slot for the matching parameter:
        // coordinatorLayoutMainTop gets slot 0, the root, and entryActions gets slot 2.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[22]
            , (android.widget.CheckBox) bindings[18]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ScrollView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.EditText) bindings[19]
            , (com.developer.digital_parking.util.MyEditText) bindings[7]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.RadioButton) bindings[14]
            , (com.developer.digital_parking.util.MultiRowsRadioGroup) bindings[10]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.Spinner) bindings[20]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the binding markers the layout set on these views, so their tags hold nothing
        // once binding is done.
        this.coordinatorLayoutMainTop.setTag(null);
        this.entryActions.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // bind on the included view creates that layout's own binding; the null check leaves the
        // field null instead of failing when slot 3 holds nothing.
        this.mboundView11 = (bindings[3] != null) ? com.developer.digital_parking.databinding.VehicleInFieldsBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView2 = (bindings[4] != null) ? com.developer.digital_parking.databinding.VehicleInActionsBinding.bind((android.view.View) bindings[4]) : null;
        // Stores this binding on the root view, so the runtime can later find the binding from the
        // view.
        setRootTag(root);
        // Marks everything dirty and schedules executeBindings, so hasPendingBindings reports true
        // until that has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is set here, although the field starts with all 64 bits set; both
                // count as pending because the check is only against zero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use when
            // writing it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, as there are no variable fields to receive
        // a value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole of the binding work. No view is written, so running
            // pending bindings changes no widget.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
