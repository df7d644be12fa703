package com.developer.digital_parking;

import standin.backend.StandInServer;

/**
 * The backend stand-in (stubs/backend), started once for the test JVM on the ports the app's code
 * reaches (443, and 80 for the SMS gateway). Each test begins from the seed with {@link #fresh()}.
 */
public final class Backend {
    private static StandInServer server;

    private Backend() {
    }

    public static synchronized StandInServer get() throws Exception {
        if (server == null) server = StandInServer.start();
        return server;
    }

    /** The stand-in with its seeded state, and the printer stand-in emptied. */
    public static StandInServer fresh() throws Exception {
        StandInServer s = get();
        s.reset();
        com.hoin.btsdk.BluetoothService.clearPrinted();
        return s;
    }
}
