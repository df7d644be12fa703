// Stand-in for the POS terminal's PBOC (EMV) kernel service (a device that is not served here). The app
// only creates it (ServiceManager); it has no other members.
package com.tormerix.services;

import android.content.Context;

public class PBOCBinder {
    public PBOCBinder(Context context) {
    }
}
