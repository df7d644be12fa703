package com.developer.digital_parking;

import standin.backend.StandInServer;

/**
 * The backend stand-in (stubs/backend), shared by the test JVM on the port the app's code reaches
 * (443). Each test begins from the seed with {@link #fresh()}.
 */
public final class Backend {
    private Backend() {
    }

    public static StandInServer get() throws Exception {
        return StandInServer.shared();
    }

    /**
     * The stand-in with its seeded state, and the printer stand-in emptied once a slip that an
     * earlier test left printing (on a background thread) has ended with its last line feed.
     */
    public static StandInServer fresh() throws Exception {
        StandInServer s = get();
        s.reset();
        for (int i = 0; i < 250; i++) {
            String printed = com.hoin.btsdk.BluetoothService.printed();
            if (printed.isEmpty() || printed.endsWith("\n")) break;
            Thread.sleep(20);
        }
        com.hoin.btsdk.BluetoothService.clearPrinted();
        return s;
    }
}
