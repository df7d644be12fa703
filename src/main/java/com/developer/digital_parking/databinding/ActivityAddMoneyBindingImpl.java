/*
 * Concrete binding for the add-money layout, which declares no variables or expressions, so a bind
 * cycle only moves a dirty flag. The public constructor collects the views into a 12-slot array
 * through mapBindings, using sViewsWithIds to place each ID. The private constructor hands those
 * slots to the abstract parent. invalidateAll marks the binding dirty and requests a rebind, and
 * executeBindings later clears the flag without touching any view.
 */
package com.developer.digital_parking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.developer.digital_parking.R;

public class ActivityAddMoneyBindingImpl extends ActivityAddMoneyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 11 hold the IDs the parent's fields need, and slot 0 holds the root, so the
        // array length passed below is 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.my_toolbar, 1);
        sViewsWithIds.put(R.id.amount_container, 2);
        sViewsWithIds.put(R.id.iv_prize, 3);
        sViewsWithIds.put(R.id.label_tdp_cash, 4);
        sViewsWithIds.put(R.id.tvAmount, 5);
        sViewsWithIds.put(R.id.tv_amount1, 6);
        sViewsWithIds.put(R.id.tv_amount2, 7);
        sViewsWithIds.put(R.id.tv_amount3, 8);
        sViewsWithIds.put(R.id.tv_amount4, 9);
        sViewsWithIds.put(R.id.edt_amount, 10);
        sViewsWithIds.put(R.id.btn_proceed, 11);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAddMoneyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Example: the view with R.id.btn_proceed lands in bindings[11], which the private
        // constructor then passes on as btnProceed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAddMoneyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, which matches onFieldChange observing nothing. The
        // toolbar slot is bound only when present, so myToolbar may be null.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.Button) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , bindings[1] != null ? ToolbarNewBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Slot 0 holds the layout's outer RelativeLayout. Its tag is cleared here, and setRootTag
        // then tags root with this binding.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pending bind, so hasPendingBindings reports true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1L is the only flag this binding sets, and any non-zero value
                // counts as pending.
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
        // Nothing is stored, and every call returns true whatever the ID or value.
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
            // No expressions are evaluated, so clearing the flags is the whole bind. The field's
            // initializer sets all 64 bits, and invalidateAll in the constructor narrows that to
            // 0x1L.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
