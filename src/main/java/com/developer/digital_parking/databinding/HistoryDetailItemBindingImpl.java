/*
 * Implements data binding for a layout whose LinearLayout root includes three copies of
 * history_column_item, exposed as ll1, ll2 and ll3. The constructor maps the four views and links
 * the three included bindings to this one. It then calls invalidateAll, which marks this binding
 * dirty and also invalidates each child. A child reporting a change sets its own bit in
 * mDirtyFlags, and executeBindings clears every flag and runs all three children in order. The
 * binding holds no variables of its own, so the flag word, guarded by synchronized(this), is its
 * only mutable state.
 */
package com.developer.digital_parking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.developer.digital_parking.BR;
import com.developer.digital_parking.R;

public class HistoryDetailItemBindingImpl extends HistoryDetailItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: index 0 is the root and indexes 1 to 3 are the included layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Root slot 0 hosts three includes of the same layout, placed in slots 1, 2 and 3 of the
        // bindings array.
        sIncludes.setIncludes(0,
            new String[] {"history_column_item", "history_column_item", "history_column_item"},
            new int[] {1, 2, 3},
            new int[] {R.layout.history_column_item, R.layout.history_column_item,
                R.layout.history_column_item});
        // There are no extra views with IDs beyond the includes, so nothing else is looked up.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout boundView0;

    public HistoryDetailItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-element array that the private constructor then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HistoryDetailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, and bindings[1], [2] and [3] become ll1,
        // ll2 and ll3 in the superclass.
        super(bindingComponent, root, 3
            , (com.developer.digital_parking.databinding.HistoryColumnItemBinding) bindings[1]
            , (com.developer.digital_parking.databinding.HistoryColumnItemBinding) bindings[2]
            , (com.developer.digital_parking.databinding.HistoryColumnItemBinding) bindings[3]
            );
        // Links each included binding to this one so the library treats it as a child of this
        // layout.
        setContainedBinding(this.ll1);
        setContainedBinding(this.ll2);
        setContainedBinding(this.ll3);
        this.boundView0 = (LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        // Starting fully invalidated ensures the first pass binds this binding and every child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, this binding's own bit. The child bits stay clear because each
                // child is invalidated directly below.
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
            // This binding's own flags are read under the lock, while the children are checked
            // outside it and the method returns at the first child with work pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id, stores nothing and reports success.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the lifecycle owner down so that each include observes under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        ll1.setLifecycleOwner(lifecycleOwner);
        ll2.setLifecycleOwner(lifecycleOwner);
        ll3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId numbering runs opposite to the child names: 0 is ll3, 1 is ll2 and 2 is
        // ll1, matching the flag mapping below.
        switch (localFieldId) {
            case 0 :
                return onChangeLl3((com.developer.digital_parking.databinding.HistoryColumnItemBinding) object, fieldId);
            case 1 :
                return onChangeLl2((com.developer.digital_parking.databinding.HistoryColumnItemBinding) object, fieldId);
            case 2 :
                return onChangeLl1((com.developer.digital_parking.databinding.HistoryColumnItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLl3(com.developer.digital_parking.databinding.HistoryColumnItemBinding ll3, int fieldId) {
        // Only a whole-binding change (BR._all) marks the bit. For example, ll3 reporting _all
        // when the flags are 0 leaves mDirtyFlags at 0x1 and returns true.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLl2(com.developer.digital_parking.databinding.HistoryColumnItemBinding ll2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLl1(com.developer.digital_parking.databinding.HistoryColumnItemBinding ll1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset before the children run, and their values do not select which child
            // executes, since all three always do.
            mDirtyFlags = 0;
        }
        executeBindingsOn(ll1);
        executeBindingsOn(ll2);
        executeBindingsOn(ll3);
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
