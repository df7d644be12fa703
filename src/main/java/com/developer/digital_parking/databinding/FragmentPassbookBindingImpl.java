/*
 * Concrete binding for the passbook layout. It collects views into a 9-slot array, hands seven of
 * them to the parent constructor, and keeps the root and an included toolbar binding for itself.
 * Slots 2 to 8 come from the static id table; slot 0 is the root ConstraintLayout and slot 1 is
 * the included toolbar view. With no variables, the dirty flag is the only state: construction
 * sets it and requests a rebind, and executeBindings just clears it.
 */
package com.developer.digital_parking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.developer.digital_parking.R;

public class FragmentPassbookBindingImpl extends FragmentPassbookBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are slots in the bindings array, not ids; the largest, 8, fits the 9 slots given
        // to mapBindings.
        sViewsWithIds.put(R.id.ruppee_container, 2);
        sViewsWithIds.put(R.id.tvWalletAmount, 3);
        sViewsWithIds.put(R.id.tvAddmoney, 4);
        sViewsWithIds.put(R.id.layout_month, 5);
        sViewsWithIds.put(R.id.spinner_month, 6);
        sViewsWithIds.put(R.id.spinner_summary, 7);
        sViewsWithIds.put(R.id.rvHistory, 8);
    }
    // views
    @Nullable
    private final com.developer.digital_parking.databinding.ToolbarNewBinding mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;

    public FragmentPassbookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPassbookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed by position: tvAddmoney comes from slot 4 and tvWalletAmount from slot
        // 3, following the order of the parent's parameters rather than the order of the table.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Null when slot 1 is empty; otherwise the included toolbar gets its own binding.
        this.mboundView0 = (bindings[1] != null) ? com.developer.digital_parking.databinding.ToolbarNewBinding.bind((android.view.View) bindings[1]) : null;
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding marker on the root layout once it has been mapped.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules executeBindings, so bindings stay pending until it has
        // run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is set here; any value other than zero counts as pending.
                mDirtyFlags = 0x1L;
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
        // Accepts every id and stores nothing, as there are no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written here; clearing the flag is all that ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
