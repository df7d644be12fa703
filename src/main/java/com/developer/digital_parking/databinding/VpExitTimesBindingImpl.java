package com.developer.digital_parking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding for vp_exit_times. It owns three included vp_exit_time_row bindings and
 * forwards invalidation, lifecycle and execution to each of them.
 */
public class VpExitTimesBindingImpl extends VpExitTimesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The three includes sit inside the root (slot 0) and take slots 1 to 3 in layout order:
        // ll1, ll2, ll3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"vp_exit_time_row", "vp_exit_time_row", "vp_exit_time_row"},
            new int[] {1, 2, 3},
            new int[] {com.developer.digital_parking.R.layout.vp_exit_time_row,
                com.developer.digital_parking.R.layout.vp_exit_time_row,
                com.developer.digital_parking.R.layout.vp_exit_time_row});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public VpExitTimesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VpExitTimesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.developer.digital_parking.databinding.VpExitTimeRowBinding) bindings[1]
            , (com.developer.digital_parking.databinding.VpExitTimeRowBinding) bindings[2]
            , (com.developer.digital_parking.databinding.VpExitTimeRowBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.ll1);
        setContainedBinding(this.ll2);
        setContainedBinding(this.ll3);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        ll1.invalidateAll();
        ll2.invalidateAll();
        ll3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ll1.hasPendingBindings()) {
            return true;
        }
        if (ll2.hasPendingBindings()) {
            return true;
        }
        if (ll3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ll1.setLifecycleOwner(lifecycleOwner);
        ll2.setLifecycleOwner(lifecycleOwner);
        ll3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 are ll1, ll2 and ll3 (dirty bits 0x1, 0x2 and 0x4); field id
        // 0 means the whole included binding changed.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) return false;
        synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(ll1);
        executeBindingsOn(ll2);
        executeBindingsOn(ll3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ll1
        flag 1 (0x2L): ll2
        flag 2 (0x4L): ll3
        flag 3 (0x8L): null
    flag mapping end*/
}
