/*
 * Asks the server whether a vehicle holds a valid monthly pass for the logged-in user's vendor,
 * and reports the answer through a callback. validate builds a JSON request on an IO coroutine and
 * sends it through the network adapter. It reads response.status from the reply, then switches to
 * the main thread to call the listener. A failed request or an unparseable reply leaves the result
 * false, and the returned Job lets the caller cancel the work.
 */
package com.developer.digital_parking.util

import com.developer.digital_parking.ui.NetworkAPI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject

class MonthlyPassValidation {
    fun validate(vehicleNumber: String, listener: OnValidationListener): Job {
        // The new scope is not tied to any lifecycle, so the work keeps running until it finishes
        // unless the returned Job is cancelled.
        return CoroutineScope(Dispatchers.IO).launch {
            var isValid = false
            val map = mutableMapOf<String, String>()
            val paramObj = JSONObject()
            try {
                // If reading the vendor id throws, the request is still sent, but without
                // vehicle_number, since that put is skipped.
                paramObj.put("vendor_id", PrefManager.getUser().vendor_details.id)
                paramObj.put("vehicle_number", vehicleNumber)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The whole JSON object travels as a string under the single key request.
            map["request"] = paramObj.toString()
            var body: ResponseBody? = null
            try {
                body = NetworkAPI.getAdapter().validateMonthlyPass(map)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (body != null) {
                val responseText = body.string() ?: ""
                try {
                    // The reply is expected to look like {"response": {"status": true}}; a missing
                    // key or unparseable text leaves isValid false.
                    isValid = JSONObject(responseText).getJSONObject("response").getBoolean("status")
                } catch (e: Exception) {}
            }
            // The listener runs on the main thread, so it may update views directly.
            withContext(Dispatchers.Main) {
                listener.onValidationComplete(isValid)
            }
        }
    }

    interface OnValidationListener {
        fun onValidationComplete(isPassValid: Boolean)
    }
}
