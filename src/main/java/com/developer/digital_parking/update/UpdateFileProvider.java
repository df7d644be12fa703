/*
 * Subclasses FileProvider with no added code, giving updates their own provider class.
 */
package com.developer.digital_parking.update;

import androidx.core.content.FileProvider;

public final class UpdateFileProvider extends FileProvider {
}
