package com.tormerix.verify;

import com.tormerix.log.LogUtil;

/**
 * Trace points of the device SDK ("0##" call steps, "1##" printed content, "2##" self checks),
 * written to the log once init() has run.
 */
public class DataVerify {
    private static DataVerify instance;
    private boolean inited;

    private DataVerify() {
    }

    public static synchronized DataVerify getInstance() {
        if (instance == null) {
            instance = new DataVerify();
        }
        return instance;
    }

    public void init() {
        inited = true;
    }

    public void verifyData(String data) {
        record(data);
    }

    public void verifyPrint(String content) {
        record(content);
    }

    public void verifySelf(String content) {
        record(content);
    }

    private void record(String entry) {
        if (inited) {
            LogUtil.i(DataVerify.class, entry);
        }
    }
}
