// Stand-in for the POS terminal's device-info service (a device that is not served here). It keeps
// the security processor's clock that ServiceManager synchronises: 6 BCD bytes YYMMDDhhmmss, all
// zero until set.
package com.tormerix.services;

import android.content.Context;
import android.os.RemoteException;

public class DeviceInfoBinder {
    private static final byte[] SP_TIME = new byte[6];

    public DeviceInfoBinder(Context context) {
    }

    public byte[] getSpTime() throws RemoteException {
        synchronized (SP_TIME) {
            return SP_TIME.clone();
        }
    }

    public void setSpTime(byte[] spTime) throws RemoteException {
        synchronized (SP_TIME) {
            System.arraycopy(spTime, 0, SP_TIME, 0, Math.min(spTime.length, SP_TIME.length));
        }
    }
}
