/*
 * Keeps fragment_signup's eleven text fields and a SignupData in step both ways. The constructor
 * maps the views into slots, collects the fields and marks everything dirty, while setData marks
 * only the data bit and asks for a rebind. executeBindings then reads the dirty bits under the
 * lock and copies each data property into its field through the getter table. On a full
 * invalidation it also installs a text watcher on each field that writes edits back, through the
 * setter table, into whatever data is current.
 */
package com.developer.digital_parking.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.developer.digital_parking.BR;
import com.developer.digital_parking.R;
import com.developer.digital_parking.model.SignupData;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

/**
 * Concrete binding for fragment_signup. Each field of the form is bound both ways to the same
 * property of the data variable (a SignupData): setting data fills the fields, and typing writes
 * back into data.
 */
public class FragmentSignupBindingImpl extends FragmentSignupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root. toolbar_new is a plain (view-binding) layout, so its include is
        // mapped by id like any other view and bound with ToolbarNewBinding.bind.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.my_toolbar, 1);
        sViewsWithIds.put(R.id.btn_sign_up, 2);
        // Slots 3 to 13 must keep this order, because field i is taken from slot 3 + i and paired
        // with entry i of GETTERS and SETTERS: et_name in slot 3 goes with getName and setName.
        sViewsWithIds.put(R.id.et_name, 3);
        sViewsWithIds.put(R.id.et_email, 4);
        sViewsWithIds.put(R.id.et_mobile, 5);
        sViewsWithIds.put(R.id.et_place, 6);
        sViewsWithIds.put(R.id.et_parking_type, 7);
        sViewsWithIds.put(R.id.et_parking_capacity, 8);
        sViewsWithIds.put(R.id.et_parking_address, 9);
        sViewsWithIds.put(R.id.et_state, 10);
        sViewsWithIds.put(R.id.et_city, 11);
        sViewsWithIds.put(R.id.et_police_station, 12);
        sViewsWithIds.put(R.id.et_shop_registration_id, 13);
    }
    /** The form's fields in slot order 3.., with SignupData's properties in the same order. */
    private static final List<Function<SignupData, String>> GETTERS = List.of(SignupData::getName, SignupData::getEmail, SignupData::getMobile, SignupData::getPlace, SignupData::getParkingType, SignupData::getParkingCapacity, SignupData::getParkingAddress, SignupData::getState, SignupData::getCity, SignupData::getPoliceStation, SignupData::getShopRegistrationId);
    /**
     * Same length and order as GETTERS, so index i writes the property that index i reads.
     */
    private static final List<BiConsumer<SignupData, String>> SETTERS = List.of(SignupData::setName, SignupData::setEmail, SignupData::setMobile, SignupData::setPlace, SignupData::setParkingType, SignupData::setParkingCapacity, SignupData::setParkingAddress, SignupData::setState, SignupData::setCity, SignupData::setPoliceStation, SignupData::setShopRegistrationId);

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final EditText[] fields = new EditText[GETTERS.size()];

    public FragmentSignupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 + 11 = 14 slots: the root, the toolbar, the button and the eleven fields in slots 3 to
        // 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3 + 11, sIncludes, sViewsWithIds));
    }
    private FragmentSignupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has nothing to mark.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (bindings[1] != null) ? ToolbarNewBinding.bind((View) bindings[1]) : null
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Filled before invalidateAll, so any rebind finds every field in place.
        for (int i = 0; i < fields.length; i++) fields[i] = (EditText) bindings[3 + i];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 is the full-rebind bit, and this also replaces the
                // all-ones start value. After it, a setData makes the flags 0x3, and the next pass
                // both fills the text and installs the watchers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted; any other id leaves the binding untouched and returns false.
        if (BR.data == variableId) {
            setData((SignupData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable SignupData Data) {
        this.mData = Data;
        synchronized(this) {
            // Sets only bit 0x1, so the next pass refreshes the text without reinstalling
            // watchers; the watchers already read mData when they fire, so they pick up the new
            // object.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setData arriving during
            // this pass leaves a fresh bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SignupData data = mData;
        for (int i = 0; i < fields.length; i++) {
            if ((dirtyFlags & 0x3L) != 0) {
                // With data null every field is cleared; TextViewBindingAdapter.setText skips a
                // field whose text already matches, so writing a field's own edit back does not
                // loop.
                TextViewBindingAdapter.setText(fields[i], data == null ? null : GETTERS.get(i).apply(data));
            }
            if ((dirtyFlags & 0x2L) != 0) {
                // The inverse binding: each edit is written into whatever data is set by then.
                final int field = i;
                TextViewBindingAdapter.setTextWatcher(fields[i], null, null, null, () -> {
                    // Reads mData when the edit happens, not when the watcher is made, and drops
                    // edits while no data is set.
                    if (mData != null) SETTERS.get(field).accept(mData, fields[field].getText().toString());
                });
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
