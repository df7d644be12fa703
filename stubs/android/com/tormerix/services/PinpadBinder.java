// Stand-in for the POS terminal's PIN pad service (a device that is not served here). The app
// only creates it (ServiceManager); it has no other members.
package com.tormerix.services;

import android.content.Context;

public class PinpadBinder {
    public PinpadBinder(Context context) {
    }
}
