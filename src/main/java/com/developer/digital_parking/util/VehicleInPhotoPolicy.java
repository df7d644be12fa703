/*
 * Decides whether a vehicle-entry photo is required for a user type, and whether a captured photo
 * matches the entered plate number and exists as a readable, non-empty file.
 */
package com.developer.digital_parking.util;

import java.io.File;
import java.util.Locale;

public final class VehicleInPhotoPolicy {
    private VehicleInPhotoPolicy() {
    }

    public static boolean requiresPhoto(String userType) {
        // Null becomes "", which matches none of the listed roles; matching ignores case and
        // surrounding spaces.
        String role = userType == null ? "" : userType.trim().toLowerCase(Locale.ROOT);
        return role.equals("admin")
                || role.equals("zomoto")
                || role.equals("zomato")
                || role.equals("swiggy")
                || role.equals("swaggi")
                || role.equals("swiggi");
    }

    public static boolean hasCapture(String photoPath, String capturedNumber, String enteredNumber) {
        // Numbers are compared after removing spaces and hyphens and uppercasing, so "mh 12-ab
        // 1234" matches "MH12AB1234"; an empty captured number always fails.
        if (photoPath == null
                || photoPath.isEmpty()
                || normalize(capturedNumber).isEmpty()
                || !normalize(capturedNumber).equals(normalize(enteredNumber))) {
            return false;
        }
        File photo = new File(photoPath);
        return photo.isFile() && photo.canRead() && photo.length() > 0;
    }

    private static String normalize(String value) {
        return value == null ? "" : value.replaceAll("[\\s-]+", "").toUpperCase(Locale.ROOT);
    }
}
