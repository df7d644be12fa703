package com.tormerix.utils;

import android.content.Context;

/**
 * Process-wide data of the device SDK: the application context and the version data (vData) that
 * ServiceManager.init fills in.
 */
public class GlobalTransData {
    private static GlobalTransData instance;

    public VerifyData vData = new VerifyData();
    private Context context;

    private GlobalTransData() {
    }

    public static synchronized GlobalTransData getInstance() {
        if (instance == null) {
            instance = new GlobalTransData();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Versions and names of the SDK, the app and the terminal firmware. */
    public static class VerifyData {
        public String sdkVersion;
        public String appVersion;
        public String appName;
        public String appPackageName;
        public String apVersion;

        @Override
        public String toString() {
            return "VerifyData{sdkVersion=" + sdkVersion + ", appVersion=" + appVersion + ", appName=" + appName
                    + ", appPackageName=" + appPackageName + ", apVersion=" + apVersion + "}";
        }
    }
}
