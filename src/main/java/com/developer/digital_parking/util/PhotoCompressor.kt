/*
 * Re-encodes a photo file in place as a JPEG on a background coroutine, then reports the path on
 * the main thread. compress decodes the file through VehiclePhoto.decode and writes JPEG at
 * quality 86 to a sibling temporary file. That file is moved over the original only if the encoder
 * reports success and the output has bytes. A failure is logged, and the listener is still called
 * with the same path.
 */
package com.developer.digital_parking.util

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.nio.file.Files
import java.nio.file.StandardCopyOption

class PhotoCompressor {
    private val width = 720

    fun compress(path: String, onCompressListener: OnCompressListener): Job {
        return CoroutineScope(Dispatchers.Default).launch {
            try {
                val bitmap = VehiclePhoto.decode(File(path), 1280)
                // write to a temporary file first, then replace the original
                val destFile = File("$path.compressing")
                try {
                    FileOutputStream(destFile).use { out ->
                        check(bitmap.compress(Bitmap.CompressFormat.JPEG, 86, out))
                    }
                    // An empty output counts as a failure, so a zero-byte file never replaces the
                    // photo.
                    check(destFile.length() > 0L)
                    Files.move(destFile.toPath(), File(path).toPath(), StandardCopyOption.REPLACE_EXISTING)
                } finally {
                    // Runs on success or failure; after a successful move the temporary file no
                    // longer exists, so delete simply returns false.
                    bitmap.recycle()
                    destFile.delete()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Reached even after a failure, so the callback alone does not tell the caller whether
            // the file was compressed.
            withContext(Dispatchers.Main) {
                onCompressListener.onCompressed(path)
            }
        }
    }

    interface OnCompressListener {
        fun onCompressed(path: String)
    }
}
