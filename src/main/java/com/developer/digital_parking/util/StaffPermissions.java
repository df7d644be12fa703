/*
 * Applies StaffPermissionPolicy to the staff_permissions map of the user saved by PrefManager and
 * shows a toast when an action is refused.
 */
package com.developer.digital_parking.util;

import android.content.Context;
import android.widget.Toast;

import java.util.List;
import java.util.Map;

public final class StaffPermissions {
    private StaffPermissions() {
    }

    private static Map<String, Boolean> values() {
        return PrefManager.getUser() == null ? null : PrefManager.getUser().getStaff_permissions();
    }

    /**
     * No saved user denies everything, but a saved user without a permission map is granted
     * everything, because the policy treats a null map as unrestricted.
     */
    public static boolean allows(String capability) {
        return PrefManager.getUser() != null && StaffPermissionPolicy.allows(values(), capability);
    }

    public static boolean require(Context context, String capability) {
        if (allows(capability)) {
            return true;
        }
        Toast.makeText(context, "Your vendor has not enabled this action for your staff account.", Toast.LENGTH_LONG).show();
        return false;
    }

    /**
     * A free-entry request must pass booking_free first; after that, a type with no capability
     * key, such as "Direct", passes without further checks, and the user sees at most one refusal
     * toast.
     */
    public static boolean requireBooking(Context context, String type, boolean freeEntryRequested) {
        if (freeEntryRequested && !require(context, "booking_free")) {
            return false;
        }
        String capability = StaffPermissionPolicy.bookingCapability(type);
        return capability == null || require(context, capability);
    }

    public static List<String> bookingTypes() {
        return StaffPermissionPolicy.bookingTypes(values());
    }
}
