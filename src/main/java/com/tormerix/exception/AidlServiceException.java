package com.tormerix.exception;

/**
 * Thrown by ServiceManager when a device service is asked for before init() or on an unsupported
 * system version.
 */
public class AidlServiceException extends Exception {
    public AidlServiceException(String message) {
        super(message);
    }
}
