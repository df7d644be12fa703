/*
 * Builds the vp_exit_fares layout from three included layouts, one due row and two plain rows, and
 * forwards the binding lifecycle calls to them. The constructor registers each included binding as
 * a contained binding, so a change in any of them reaches onFieldChange and sets that child's
 * dirty bit. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on
 * this binding first and then on ll2, ll3 and ll1, in that order.
 */
package com.developer.digital_parking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class VpExitFaresBindingImpl extends VpExitFaresBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root at 0 and the included layouts at 1 to 3, with vp_exit_due at slot 1
        // and vp_exit_row at slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"vp_exit_due", "vp_exit_row", "vp_exit_row"},
            new int[] {1, 2, 3},
            new int[] {com.developer.digital_parking.R.layout.vp_exit_due,
                com.developer.digital_parking.R.layout.vp_exit_row,
                com.developer.digital_parking.R.layout.vp_exit_row});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public VpExitFaresBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VpExitFaresBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves one observed field for each included binding. Slots
        // are not in field order: ll1 takes slot 3, ll2 slot 1 and ll3 slot 2.
        super(bindingComponent, root, 3
            , (com.developer.digital_parking.databinding.VpExitRowBinding) bindings[3]
            , (com.developer.digital_parking.databinding.VpExitDueBinding) bindings[1]
            , (com.developer.digital_parking.databinding.VpExitRowBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering each child lets its changes be reported here. This must follow the super
        // call, which is where ll1 to ll3 are assigned.
        setContainedBinding(this.ll1);
        setContainedBinding(this.ll2);
        setContainedBinding(this.ll3);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 stands for this binding's own state. The child bits 0x1 to 0x4 are set
                // only through onFieldChange.
                mDirtyFlags = 0x8L;
        }
        ll2.invalidateAll();
        ll3.invalidateAll();
        ll1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding counts as pending if any child still has pending work, even when its own
        // flags are zero.
        if (ll2.hasPendingBindings()) {
            return true;
        }
        if (ll3.hasPendingBindings()) {
            return true;
        }
        if (ll1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ll2.setLifecycleOwner(lifecycleOwner);
        ll3.setLifecycleOwner(lifecycleOwner);
        ll1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids match the contained bindings: 0 is ll3, 1 is ll2 and 2 is ll1, each with its
        // own dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeLl3((com.developer.digital_parking.databinding.VpExitRowBinding) object, fieldId);
            case 1 :
                return onChangeLl2((com.developer.digital_parking.databinding.VpExitDueBinding) object, fieldId);
            case 2 :
                return onChangeLl1((com.developer.digital_parking.databinding.VpExitRowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLl3(com.developer.digital_parking.databinding.VpExitRowBinding ll3, int fieldId) {
        // Only field id 0, a change of the whole child binding, is handled. For example, with no
        // flags pending, a change of ll3 raises mDirtyFlags from 0 to 0x1 and returns true. Any
        // other field id returns false.
        switch (fieldId) {
            // field id 0 means the whole included binding changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLl2(com.developer.digital_parking.databinding.VpExitDueBinding ll2, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLl1(com.developer.digital_parking.databinding.VpExitRowBinding ll1, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change raised while they execute
            // leaves this binding dirty again instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(ll2);
        executeBindingsOn(ll3);
        executeBindingsOn(ll1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ll3
        flag 1 (0x2L): ll2
        flag 2 (0x4L): ll1
        flag 3 (0x8L): null
    flag mapping end*/
}
