/*
 * Maps booking type labels to capability keys and decides whether a permission map grants them,
 * with no Android or storage access. StaffPermissions supplies the saved user's map.
 */
package com.developer.digital_parking.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class StaffPermissionPolicy {
    private StaffPermissionPolicy() {
    }

    /**
     * A null map grants every capability; otherwise the key must map to Boolean.TRUE, so a missing
     * key or a false value denies it.
     */
    public static boolean allows(Map<String, Boolean> permissions, String capability) {
        return permissions == null || Boolean.TRUE.equals(permissions.get(capability));
    }

    public static String bookingCapability(String type) {
        if (type == null) {
            return null;
        }
        // Lowercases the label and strips everything but letters and digits, so "Staff Free
        // Vehicle" and "staff-free_vehicle" both become "stafffreevehicle" and map to
        // "booking_free"; labels with no capability, such as "Direct", return null.
        String normalized = type.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]", "");
        switch (normalized) {
            case "zomato":
            case "zomoto":
                return "booking_zomato";
            case "swiggy":
            case "swigge":
                return "booking_swiggy";
            case "free":
            case "freevehicle":
            case "staff":
            case "stafffreevehicle":
                return "booking_free";
            case "admin":
                return "booking_admin";
            default:
                return null;
        }
    }

    /**
     * Always starts with "Direct", then adds each of the four other types in fixed order when
     * granted; a null map returns all five.
     */
    public static List<String> bookingTypes(Map<String, Boolean> permissions) {
        List<String> types = new ArrayList<>();
        types.add("Direct");
        for (String type : new String[]{"Admin", "Free", "Zomato", "Swiggy"}) {
            if (allows(permissions, bookingCapability(type))) {
                types.add(type);
            }
        }
        return types;
    }
}
