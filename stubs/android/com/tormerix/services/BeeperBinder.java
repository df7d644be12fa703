// Stand-in for the POS terminal's beeper service (a device that is not served here). The app
// only creates it (ServiceManager); it has no other members.
package com.tormerix.services;

import android.content.Context;

public class BeeperBinder {
    public BeeperBinder(Context context) {
    }
}
