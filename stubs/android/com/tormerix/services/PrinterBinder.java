// Stand-in for the POS terminal's printer service (a device that is not served here). In place of
// the paper it keeps every print job it is given -- the JSON text ({"spos":[items]}), the bitmaps
// and the settings in force -- so that a run can read the printout back (getPrinted). A job always
// prints: the listener gets onStart then onFinish.
package com.tormerix.services;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;

import com.tormerix.aidl.OnPrinterListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PrinterBinder {
    private static final List<PrintJob> PRINTED = Collections.synchronizedList(new ArrayList<>());

    private String font;
    private int bottomFeedLines;
    private int lineSpace;

    public PrinterBinder(Context context) {
    }

    public void setPrintFont(String font) throws RemoteException {
        this.font = font;
    }

    public void printBottomFeedLine(int lines) throws RemoteException {
        this.bottomFeedLines = lines;
    }

    public void setLineSpace(int lineSpace) throws RemoteException {
        this.lineSpace = lineSpace;
    }

    public void print(String json, Bitmap[] bitmaps, OnPrinterListener listener) throws RemoteException {
        listener.onStart();
        PRINTED.add(new PrintJob(json, bitmaps, font, bottomFeedLines, lineSpace));
        listener.onFinish();
    }

    /** Every job printed so far, oldest first. */
    public static List<PrintJob> getPrinted() {
        synchronized (PRINTED) {
            return new ArrayList<>(PRINTED);
        }
    }

    public static void clearPrinted() {
        PRINTED.clear();
    }

    public static final class PrintJob {
        public final String json;
        public final Bitmap[] bitmaps;
        public final String font;
        public final int bottomFeedLines;
        public final int lineSpace;

        PrintJob(String json, Bitmap[] bitmaps, String font, int bottomFeedLines, int lineSpace) {
            this.json = json;
            this.bitmaps = bitmaps;
            this.font = font;
            this.bottomFeedLines = bottomFeedLines;
            this.lineSpace = lineSpace;
        }
    }
}
