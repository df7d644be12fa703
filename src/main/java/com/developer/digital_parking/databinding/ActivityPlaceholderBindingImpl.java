/*
 * Binds the placeholder activity layout through data binding: mapBindings collects the layout's
 * views into a three-slot array, and the private constructor passes slot 1, wrapped as a
 * ToolbarNewBinding, and slot 2, a FrameLayout, to the superclass while keeping slot 0 as the
 * root. The layout has no variables or observed fields, so the dirty-flag cycle only sets and
 * clears one bit.
 */
package com.developer.digital_parking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.developer.digital_parking.R;

public class ActivityPlaceholderBindingImpl extends ActivityPlaceholderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots in the array that mapBindings fills: the toolbar goes to 1 and
        // the placeholder frame to 2, while slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_toolbar, 1);
        sViewsWithIds.put(R.id.placeholder, 2);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityPlaceholderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityPlaceholderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If no view with the toolbar ID was found, bindings[1] is null and the toolbar binding is
        // left null rather than an exception being thrown.
        super(bindingComponent, root, 0
            , (bindings[1] != null) ? ToolbarNewBinding.bind((View) bindings[1]) : null
            , (FrameLayout) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // resets the flags to zero.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
