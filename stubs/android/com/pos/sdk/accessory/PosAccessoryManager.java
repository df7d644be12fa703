// Stand-in for the POS terminal SDK's accessory manager (com.pos.sdk.accessory), a device that is
// not served here: there is no terminal firmware, so every version reads as "".
package com.pos.sdk.accessory;

public class PosAccessoryManager {
    private static final PosAccessoryManager DEFAULT = new PosAccessoryManager();

    private PosAccessoryManager() {
    }

    public static PosAccessoryManager getDefault() {
        return DEFAULT;
    }

    public String getVersion(int type) {
        return "";
    }
}
