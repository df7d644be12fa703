/*
 * IOException signalling lost network, returning one fixed message for every instance.
 */
package com.developer.digital_parking.transaction;

import java.io.IOException;

public class NoConnectivityException extends IOException {
    @Override
    public String getMessage() {
        return "No connectivity exception";
    }
}
