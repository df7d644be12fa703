package com.developer.digital_parking.aemprinter;

/**
 * ESC/POS command bytes sent to the thermal printer.
 */
public class PrinterCommands {
    /** LF: print the buffer and feed one line. */
    public static final byte[] FEED_LINE = {10};
    /** ESC a 1: centre what follows (text and raster images). */
    public static final byte[] ESC_ALIGN_CENTER1 = {0x1B, 0x61, 0x01};
}
