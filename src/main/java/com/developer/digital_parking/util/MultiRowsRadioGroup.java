package com.developer.digital_parking.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;

/**
 * A radio group whose radio buttons may sit inside nested layouts, e.g. spread over several rows
 */
public class MultiRowsRadioGroup extends RadioGroup {
    /**
     * Guards check() against re-entry. RadioGroup.check toggles child buttons, and their listeners
     * call check() again while the first call is still running.
     */
    private boolean checking = false;

    public MultiRowsRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MultiRowsRadioGroup(Context context) {
        super(context);
        init();
    }

    /**
     * Monitor the added/removed views to keep listeners attached and clean
     */
    private void init() {
        OnHierarchyChangeListener hierarchyChangeListener = new OnHierarchyChangeListener() {
            @Override
            public void onChildViewRemoved(View parent, View child) {
                // Only layouts added directly to this group are scanned. A RadioButton added
                // directly is not a ViewGroup and is skipped here.
                if (parent == MultiRowsRadioGroup.this && child instanceof ViewGroup) {
                    // Remove all listeners if this child view has been removed from the hierarchy,
                    // otherwise this class instance might be leaked
                    for (final RadioButton radioButton : getRadioButtonFromGroup((ViewGroup)child)) {
                        radioButton.setOnCheckedChangeListener(null);
                    }
                }
            }

            @Override
            public void onChildViewAdded(View parent, View child) {
                if (parent == MultiRowsRadioGroup.this && child instanceof ViewGroup) {
                    // Only buttons already inside the layout when it is added get linked. Buttons
                    // added to that layout later get no listener.
                    for (final RadioButton radioButton : getRadioButtonFromGroup((ViewGroup)child)) {
                        int id = radioButton.getId();
                        // Assign a unique ID to the view if it hasn't been assigned one yet
                        if (id == RadioButton.NO_ID) {
                            // check() works by id, so a button without one could never be selected
                            // through the group.
                            id = View.generateViewId();
                            radioButton.setId(id);
                        }

                        if (radioButton.isChecked()) {
                            // A button that arrives already checked becomes the selection. If
                            // several are checked, the last one scanned wins.
                            MultiRowsRadioGroup.this.check(id);
                        }

                        // Register a checked change listener so that checking a nested button checks it in this group
                        CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (isChecked) {          // Only a newly checked button updates the group, which unchecks the others
                                    radioButton.setOnCheckedChangeListener(null);           // Remove the listener to avoid being called recursively
                                    MultiRowsRadioGroup.this.check(buttonView.getId());     // Manually check this button
                                    radioButton.setOnCheckedChangeListener(this);           // Restore the listener again
                                }
                            }
                        };
                        // This replaces any checked-change listener set on the button before it
                        // was added.
                        radioButton.setOnCheckedChangeListener(checkedChangeListener);
                    }
                }
            }
        };

        // Register the hierarchy change listener to link nested radio buttons to this group when the group is updated
        this.setOnHierarchyChangeListener(hierarchyChangeListener);
    }

    @Override
    public void check(int id) {
        if (checking) {                 // Ignore re-entrant calls while a check is in progress
            return;
        }
        checking = true;
        super.check(id);
        checking = false;
    }

    /**
     * A null layout gives an empty list, so callers can loop without a null check.
     */
    private ArrayList<RadioButton> getRadioButtonFromGroup(ViewGroup layout) {
        if (layout == null) {
            return new ArrayList<>();
        }

        ArrayList<RadioButton> viewGroups = new ArrayList<>();
        getRadioButtonFromGroup(layout, viewGroups);
        return viewGroups;
    }

    /**
     * Traverse the hierarchy to find all radio buttons
     */
    private void getRadioButtonFromGroup(ViewGroup layout, ArrayList<RadioButton> viewGroups) {
        int childCount = layout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = layout.getChildAt(i);
            if (child instanceof RadioButton) {
                viewGroups.add((RadioButton)child);
            } else if (child instanceof ViewGroup) {
                getRadioButtonFromGroup((ViewGroup)child, viewGroups);
            }
        }
    }
}
