/*
 * Requires an exit photo only for the admin user type, matched case-insensitively after trimming,
 * and never for null.
 */
package com.developer.digital_parking.util;

public final class VehicleOutPhotoPolicy {
    private VehicleOutPhotoPolicy() {
    }

    public static boolean requiresPhoto(String userType) {
        return userType != null && "admin".equalsIgnoreCase(userType.trim());
    }
}
