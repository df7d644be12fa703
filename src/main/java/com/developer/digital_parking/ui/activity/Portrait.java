/*
 * Reuses the barcode scanner's capture screen unchanged under its own activity class.
 */
package com.developer.digital_parking.ui.activity;

import com.journeyapps.barcodescanner.CaptureActivity;

public class Portrait extends CaptureActivity {
}
