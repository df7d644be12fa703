/*
 * Subclasses FileProvider without overrides, so every behavior is FileProvider's own.
 */
package com.developer.digital_parking;

import androidx.core.content.FileProvider;

public class MyFileProvider extends
        FileProvider {
}
