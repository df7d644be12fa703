package com.tormerix.define;

import android.os.Environment;

import java.io.File;

public class ConstParam {
    /** Folder (ending in "/") where the bill images for the printer (bar codes, QR codes) are written. */
    public static final String BILL_Path =
            Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "bill" + File.separator;
}
