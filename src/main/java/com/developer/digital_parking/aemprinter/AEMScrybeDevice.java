package com.developer.digital_parking.aemprinter;

/**
 * The AEM Scrybe Bluetooth device that the AEM printer (com.aem.api.AEMPrinter) is reached
 * through. The print entry points only pass it along: slips now go out through the shared
 * BluetoothService, and PrinterPrintUtil.getPrinter ignores it, so no caller needs any member.
 */
public class AEMScrybeDevice {
}
