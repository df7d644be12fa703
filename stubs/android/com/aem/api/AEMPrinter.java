// Stand-in for the AEM Bluetooth printer SDK's printer (com.aem.api), a device that is not served
// here: in place of the paper it keeps the text it is given, so that a run can read the printout
// back.
package com.aem.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AEMPrinter {
    private static final List<String> PRINTED = Collections.synchronizedList(new ArrayList<>());

    private byte fontType;

    public void setFontType(byte fontType) {
        this.fontType = fontType;
    }

    public void print(String text) {
        PRINTED.add(text);
    }

    /** Every text printed by any AEMPrinter so far, in order. */
    public static List<String> getPrinted() {
        synchronized (PRINTED) {
            return new ArrayList<>(PRINTED);
        }
    }

    public static void clearPrinted() {
        PRINTED.clear();
    }
}
