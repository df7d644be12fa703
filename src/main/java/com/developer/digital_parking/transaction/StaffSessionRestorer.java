package com.developer.digital_parking.transaction;

import com.developer.digital_parking.util.PrefManager;

/**
 * Source of the staff session token saved at login (PrefManager.saveAuthToken).
 */
public final class StaffSessionRestorer {
    public static final StaffSessionRestorer INSTANCE = new StaffSessionRestorer();

    private StaffSessionRestorer() {
    }

    /**
     * The stored token, or "" when no staff member is signed in.
     */
    public String token() {
        return PrefManager.getAuthToken();
    }
}
