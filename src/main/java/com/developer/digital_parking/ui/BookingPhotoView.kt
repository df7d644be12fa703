/*
 * Shows the photo saved at vehicle IN for a booking, with a status line and a retry control that
 * follow the load. Each show call first resets all three views. It then either reports that no
 * photo exists or starts a Glide load whose listener updates the status text and toggles the image
 * and retry views.
 */
package com.developer.digital_parking.ui

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.developer.digital_parking.util.VehiclePhoto

class BookingPhotoView(
    private val image: ImageView,
    private val status: TextView,
    private val retry: View
) {
    fun show(raw: String?) {
        val source = VehiclePhoto.url(raw)
        // Cancelling any earlier request on this view stops an older, slower load from landing
        // after a new booking is shown.
        Glide.with(image).clear(image)
        image.setImageDrawable(null)
        image.isGone = true
        retry.isGone = true
        status.isVisible = true
        if (source == null) {
            status.text = "No IN photo saved for this booking."
            return
        }

        status.text = "Loading saved IN photo\u2026"
        // Glide sizes the request from the view, so the view is made visible before into() is
        // called.
        image.isVisible = true
        // Retry repeats the whole call with the same raw value, which resets the views again.
        retry.setOnClickListener { show(raw) }
        Glide.with(image)
            .load(source)
            .fitCenter()
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, first: Boolean): Boolean {
                    image.isGone = true
                    status.text = "IN photo could not load. Check your connection and retry."
                    retry.isVisible = true
                    // Returning false lets Glide carry on with its own handling of the target.
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, source: DataSource, first: Boolean): Boolean {
                    status.text = "Saved at vehicle IN"
                    image.isVisible = true
                    retry.isGone = true
                    return false
                }
            })
            .into(image)
    }
}
