/*
 * Takes a vehicle-OUT photo with the system camera, re-encodes it as a JPEG and keeps it in the
 * app cache until cleared. capture() checks the camera permission. launch() then has the camera
 * write into a temp file shared through FileProvider. The result callback passes that file to a
 * background thread, and the outcome is applied back on the UI thread. A generation counter lets
 * clear() discard results still in flight, and the saved state keeps the kept file, its id and the
 * pending temp file across activity recreation.
 */
package com.developer.digital_parking.ui

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.developer.digital_parking.util.VehiclePhoto

import java.io.File
import java.io.FileOutputStream
import java.util.UUID

class VehicleOutCamera(
    private val activity: AppCompatActivity,
    private val changed: () -> Unit
) {
    /**
     * Set by close(). Once true, toasts are suppressed and late compression results are deleted
     * instead of kept.
     */
    private var destroyed = false
    /**
     * Bumped by every clear(), so a compression started under an older value is thrown away.
     */
    private var generation = 0
    /**
     * The temp file the camera is writing into. It is kept in saved state so the callback can
     * still find it after the activity is recreated.
     */
    private var pending: File? = null
    var file: File? = null
        private set
    var captureId: String? = null
        private set

    /**
     * Both launchers are registered while the object is constructed, which the Activity Result API
     * allows only before the activity is STARTED.
     */
    private val camera: ActivityResultLauncher<Uri> = activity.registerForActivityResult(ActivityResultContracts.TakePicture()) { ok ->
        val temp = pending
        pending = null
        // The current generation is captured as the token, so a clear() before the thread finishes
        // makes its result stale.
        if (ok && temp != null) generation.let { token -> Thread { compress(temp, token) }.start() }
        else {
            temp?.delete()
            message("Photo was not captured. Please try again.")
            changed()
        }
    }
    private val permission = activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) launch() else message("Camera permission is required when selecting Admin.")
    }

    init {
        // Restores the previous state once. A file that is gone or empty is dropped, and its
        // capture id with it.
        val saved = activity.savedStateRegistry.consumeRestoredStateForKey(KEY)
        file = saved?.getString(FILE)?.let(::File)?.takeIf { it.isFile && it.length() > 0L }
        captureId = if (file == null) null else saved?.getString(ID)
        pending = saved?.getString(TEMP)?.let(::File)
        // Registering throws if the key is already taken, so an activity can hold only one
        // instance.
        activity.savedStateRegistry.registerSavedStateProvider(KEY) {
            Bundle().apply {
                putString(FILE, file?.path)
                putString(ID, captureId)
                putString(TEMP, pending?.path)
            }
        }
    }

    fun capture() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
        ) launch()
        else permission.launch(Manifest.permission.CAMERA)
    }

    /**
     * Also runs at the start of each launch, so a new capture always replaces the previous photo.
     */
    fun clear() {
        generation++
        file?.delete()
        pending?.delete()
        file = null
        pending = null
        captureId = null
        changed()
    }

    /**
     * Files are kept on a configuration change, where saved state restores them, and deleted only
     * when the activity is finishing.
     */
    fun close() {
        destroyed = true
        if (activity.isFinishing) clear()
    }

    private fun message(text: String) {
        if (!destroyed) Toast.makeText(activity, text, Toast.LENGTH_LONG).show()
    }

    private fun launch() {
        clear()
        try {
            val directory = File(activity.cacheDir, "vehicle-out")
            // check throws if the directory can neither be found nor created, which sends control
            // to the catch below.
            check(directory.isDirectory || directory.mkdirs())
            pending = File.createTempFile("admin-out-", ".jpg", directory)
            // getUriForFile throws unless a provider with this authority declares a path that
            // covers the directory.
            camera.launch(
                FileProvider.getUriForFile(activity, "${activity.packageName}.vehiclephotos", checkNotNull(pending))
            )
        } catch (e: Exception) {
            clear()
            message("Camera could not open. Please try again.")
        }
    }

    private fun compress(input: File, token: Int) {
        var destination: File? = null
        try {
            val bitmap = VehiclePhoto.decode(input, 1_280)
            val temp = File.createTempFile("captured-admin-", ".jpg", input.parentFile)
            destination = temp
            FileOutputStream(temp).use { check(bitmap.compress(Bitmap.CompressFormat.JPEG, 86, it)) }
            bitmap.recycle()
            // The re-encoded file must be between 1 byte and 5 MiB (5,242,880 bytes), or it counts
            // as a failure.
            check(temp.length() in 1L..5L * 1024L * 1024L)
        } catch (_: Exception) {
            destination?.delete()
            destination = null
        } finally {
            // The full-size camera file is deleted on success and on failure alike.
            input.delete()
        }

        val result = destination
        // A result from an older capture, or after close, is discarded.
        activity.runOnUiThread {
            if (destroyed || token != generation) {
                result?.delete()
                return@runOnUiThread
            }
            file = result
            // Each kept photo gets a fresh random id, and a failed capture leaves the id null.
            captureId = result?.let { UUID.randomUUID().toString() }
            if (result == null) message("Photo could not be saved. Capture again.")
            changed()
        }
    }

    private companion object {
        const val KEY = "vehicle.out.camera"
        const val FILE = "file"
        const val ID = "capture"
        const val TEMP = "pending"
    }
}
