package com.tormerix.utils;

import com.tormerix.log.LogUtil;

public class AppUtil {
    /**
     * Sets a system property through the hidden android.os.SystemProperties.set. Failure (no
     * permission, no such API) is logged and otherwise ignored.
     */
    public static void setProp(String key, String value) {
        try {
            Class.forName("android.os.SystemProperties")
                    .getMethod("set", String.class, String.class)
                    .invoke(null, key, value);
        } catch (Exception e) {
            LogUtil.e(AppUtil.class, "setProp " + key + " failed: " + e);
        }
    }
}
