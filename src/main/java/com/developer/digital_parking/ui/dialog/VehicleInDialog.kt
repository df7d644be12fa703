/*
 * Records a vehicle's entry: it shows the vehicle number and photo, lets the operator choose a
 * cash advance, a UPI payment or a free staff booking, then posts the entry to the backend.
 * onCreate builds the views, and the click handlers change the payment state held in the fields. A
 * UPI tap starts PaymentActivity through the caller's launcher, and the caller must pass the
 * ActivityResult back into onPaymentResult. vehicleIn checks permissions, takes the request from
 * prepareData, sends it and, on success, notifies the listener and dismisses. The submitting flag
 * stops a second request from starting while one is in flight.
 */
package com.developer.digital_parking.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import com.developer.digital_parking.R
import com.developer.digital_parking.model.VehicleInResponse
import com.developer.digital_parking.transaction.ApiUrls
import com.developer.digital_parking.ui.NetworkAPI
import com.developer.digital_parking.ui.activity.PaymentActivity
import com.developer.digital_parking.util.AdManager
import com.developer.digital_parking.util.ConnectivityChangeReceiver
import com.developer.digital_parking.util.PrefManager
import com.developer.digital_parking.util.StaffPermissions
import com.google.android.gms.ads.AdView
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject

/**
 * image is used as a local file path, both for the preview and for the upload when withPhoto is
 * true.
 */
class VehicleInDialog(
    val ctx: Context,
    private val vehicleNumber: String,
    val vehicleType: String,
    private val mobileNumber: String,
    private val price: String,
    private val image: String,
    private val lat: Double,
    private val lng: Double,
    private val withPhoto: Boolean,
    private val activityResultLauncher: ActivityResultLauncher<Intent>,
    val onVehicleInListener: OnVehicleInListener
) : Dialog(
    ctx
) {

    /**
     * The click handlers keep these two flags from both being true: a cash tap is ignored once UPI
     * is paid, and starting UPI clears cash.
     */
    private var cashSelected: Boolean = false
    private var upiSelected: Boolean = false
    /**
     * These are filled only by a successful payment result and are sent only when upiSelected is
     * true.
     */
    private var tId: String? = null
    private var paymentId: String? = null
    private var zohoOrderId: String? = null
    /**
     * Recomputed in prepareData and handed to the listener as the fare actually charged.
     */
    private var baseFareValue = "0"
    private var advanceAmt = "0"
    /**
     * Needed because both the submit button and a second UPI tap call vehicleIn.
     */
    private var submitting = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showInDialog()
    }

    private fun showInDialog() {

        // Reset each time the content is built, so a rebuilt dialog never starts with a stale
        // selection.
        cashSelected = false
        upiSelected = false

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        setContentView(R.layout.dialog_vehicle_in)
        setCancelable(false)
        // The listener returns true for every key, so all keys are consumed, and Back still
        // dismisses even though the dialog is not cancelable.
        setOnKeyListener { dialog, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss()
            }
            return@setOnKeyListener true
        }
        findViewById<TextView>(R.id.tvVehNumber).text =
            if (vehicleNumber.isEmpty()) "Not Available!"
            else vehicleNumber
        AdManager.loadAdd(findViewById<AdView>(R.id.adView))
        findViewById<View>(R.id.btn_submit).setOnClickListener {
            vehicleIn()
        }
        val ivVehType = findViewById<ImageView>(R.id.iv_veh_type)
        // These locals shadow the Boolean fields of the same name, so the handlers below use this.
        // to reach the flags and the bare names to reach the views.
        val cashSelected = findViewById<View>(R.id.cash_selected)
        val upiSelected = findViewById<View>(R.id.upi_selected)
        val llCash = findViewById<View>(R.id.ll_cash)
        val llUpi = findViewById<View>(R.id.ll_upi)

        ivVehType.setImageURI(Uri.fromFile(File(image)))

        val cbkStaff = findViewById<CheckBox>(R.id.cbk_staff)
        // The staff checkbox shows only when staff mode is enabled and the "booking_free"
        // permission is allowed.
        cbkStaff.visibility = if (PrefManager.isStaffEnabled() && StaffPermissions.allows("booking_free")) View.VISIBLE else View.GONE
        val tvAmount = findViewById<TextView>(R.id.tv_price)
        val tvCash = findViewById<TextView>(R.id.tv_cash)

        val paymentTypeLayout = findViewById<View>(R.id.payment_type_layout)

        tvAmount.text = price
        tvCash.text = "₹0"
        // Checking the box zeroes the displayed fare and hides the payment choices, and unchecking
        // restores price.
        cbkStaff.setOnCheckedChangeListener { buttonView, isChecked ->
            baseFareValue = if (cbkStaff.isChecked) "0" else price
            tvAmount.text = baseFareValue
            paymentTypeLayout.visibility = if (cbkStaff.isChecked) View.GONE else View.VISIBLE
        }

        llCash.setOnClickListener {

            // Once UPI has been paid, a cash tap cannot replace it.
            if (this.upiSelected) return@setOnClickListener

            // Works as a toggle: the branch reads the old flag and the flag is flipped afterwards,
            // so the first tap sets the full price and the second sets "0".
            if (!this.cashSelected) {
                advanceAmt = "$price"
                tvCash.text = ctx.getString(R.string.rupee) + price
                cashSelected.visibility = View.VISIBLE
            } else {
                advanceAmt = "0"
                tvCash.text = "₹0"
                cashSelected.visibility = View.GONE
            }

            this.cashSelected = !this.cashSelected
        }
        llUpi.setOnClickListener {

            // After a successful payment, a tap only retries the submit and does not charge again.
            if (this.upiSelected) {
                this@VehicleInDialog.vehicleIn()
            } else {

                advanceAmt = "0"
                tvCash.text = "₹0"
                cashSelected.visibility = View.GONE

                this.cashSelected = false
                upiSelected.visibility = View.GONE



                // The result comes back to whoever registered the launcher, and it must be
                // forwarded to onPaymentResult.
                val intent = PaymentActivity.paymentIntent(ctx, price, "vehicle_in", vehicleNumber)

                activityResultLauncher.launch(intent)
            }
        }

        setOnDismissListener {
            this@VehicleInDialog.cashSelected = false
        }

    }

    /**
     * PaymentActivity.hasSuccessfulResult judges the result against price. On success the
     * transaction ids are stored, the staff box is disabled so a paid entry cannot become a free
     * one, and the entry is submitted at once. On failure all payment state is cleared.
     */
    fun onPaymentResult(activityResult: ActivityResult) {
        Log.e("TAG", "onActivityResult")
        val success = PaymentActivity.hasSuccessfulResult(
            activityResult.resultCode,
            activityResult.data,
            price
        )
        if (success) {

            advanceAmt = "$price"
            cashSelected = false
            upiSelected = true

            // tId falls back to "" when the extra is missing, whereas paymentId and zohoOrderId
            // stay null.
            tId = activityResult.data?.getStringExtra("t_id") ?: ""
            paymentId = activityResult.data?.getStringExtra("payment_id")
            zohoOrderId = activityResult.data?.getStringExtra("zoho_order_id")

            findViewById<CheckBox>(R.id.cbk_staff).isEnabled = false
            findViewById<View>(R.id.upi_selected).visibility = View.VISIBLE
            vehicleIn()
        } else {
            advanceAmt = "0"
            cashSelected = false
            upiSelected = false
            tId = null
            paymentId = null
            zohoOrderId = null

            findViewById<View>(R.id.upi_selected).visibility = View.GONE
        }
    }

    /**
     * Returns null after a toast at the first failed check, in this order: connectivity, blocked
     * vehicle, then missing type. An offline device therefore always gets the no-internet message.
     */
    private fun prepareData(): Map<String, String>? {
        if (!ConnectivityChangeReceiver.isConnected(ctx)) {
            val message = ctx.getString(R.string.no_internet)
            showMessage(message)
            return null
        } else if (ApiUrls.isBlocked(vehicleNumber)) {
            val message = ctx.getString(R.string.vehicle_blocked)
            showMessage(message)
            return null
        } else if (vehicleType.equals("", ignoreCase = true)) {
            val message = ctx.getString(R.string.choose_veh_type)
            showMessage(message)
            return null
        }

        // The whole JSON object is sent as one string under the "request" key of the map.
        val body = mutableMapOf<String, String>()
        val request = JSONObject()
        try {
            request.put("vendor_id", PrefManager.getUser().getVendor_details().getId())
            request.put("staff_id", PrefManager.getUser().getStaff_id())
            request.put("vehicle_number", vehicleNumber)
            request.put("mobile_number", mobileNumber)
            request.put("vehicle_type", vehicleType)
            request.put("in_latitude", "$lat")
            request.put("in_longitude", "$lng")
            request.put("vehicle_in_time", "${ApiUrls.getCurrentTimeMils()}")
            request.put("qr_type", "")
            request.put("vehicle_type_code", "2")
            // payment_type is "cash" whenever UPI is not paid, even if no cash advance was chosen,
            // in which case amount is "0".
            request.put("payment_type", if (upiSelected) "upi" else "cash")
            if (upiSelected) {
                request.put("transaction_id", tId)
                request.put("in_payment_id", paymentId)
                request.put("zoho_order_id", zohoOrderId)
            }
            // For example, with price "50" and the staff box unchecked, choosing cash gives amount
            // and baseFareValue "50", and choosing nothing gives "0". A checked staff box always
            // gives "0".
            if (findViewById<CheckBox>(R.id.cbk_staff).isChecked) {
                request.put("staff_type", "yes")
                request.put("amount", "0")
                baseFareValue = "0"
            } else {
                request.put("staff_type", "no")
                val amount = if (cashSelected || upiSelected) price else "0"
                baseFareValue = amount
                request.put("amount", amount)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        body["request"] = request.toString()
        return body
    }

    /**
     * Runs on the main dispatcher. submitting is set only after every check passes, so a failed
     * check leaves the dialog free to try again.
     */
    private fun vehicleIn(): Job = CoroutineScope(Dispatchers.Main).launch {
        if (submitting) return@launch
        if (!StaffPermissions.require(ctx, "vehicle_in")) return@launch
        // requireBooking is told whether the staff (free) box is checked.
        if (!StaffPermissions.requireBooking(ctx, null, findViewById<CheckBox>(R.id.cbk_staff).isChecked)) return@launch
        val data = prepareData() ?: return@launch
        submitting = true
        try {
            withContext(Dispatchers.Main) { showLoader(true) }

            var response: VehicleInResponse? = null
            // With a photo, the image file goes as the multipart part "vehicle_image" with type
            // image/jpeg, alongside the same data map.
            if (withPhoto) {
                val file = File(image)
                val body: MultipartBody = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart(
                        "vehicle_image",
                        file.name,
                        file.asRequestBody("image/jpeg".toMediaTypeOrNull())
                    )
                    .build()
                response = NetworkAPI.getAdapter().vehicleInWithImage(
                    data,
                    body
                )
            } else {
                response = NetworkAPI.getAdapter().vehicleIn(
                    data
                )
            }
            // If either the response or its inner response is null, nothing is shown and only the
            // loader is hidden.
            response?.response?.let { response ->
                withContext(Dispatchers.Main) {
                    if (response.errorCode == ApiUrls.Sucess) {
                        // zohoOrderId is null for cash and staff entries.
                        com.developer.digital_parking.ui.activity.PaymentActivity.clearPendingPayment(ctx, zohoOrderId)
                        val message = ctx.getString(R.string.vehicle_booked)
                        showMessage(message)
                        Log.e("TAG", "note ${response.note}")
                        // Null bookingId, serialNumber and note are passed on as "". The listener
                        // receives the list price and baseFareValue separately.
                        onVehicleInListener.onVehicleIn(
                            response.bookingId ?: "",
                            response.serialNumber ?: "",
                            mobileNumber,
                            vehicleNumber,
                            vehicleType,
                            price,
                            baseFareValue,
                            response.note ?: ""
                        )
                        this@VehicleInDialog.dismiss()
                    } else showMessage(response.message ?: "")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) { showMessage("Request Failed ${e.message}") }
        } finally {
            submitting = false
            withContext(Dispatchers.Main) { showLoader(false) }
        }
    }

    private fun showLoader(value: Boolean) {
        findViewById<View>(R.id.layout_loading).visibility = if (value) View.VISIBLE else View.GONE
    }

    private fun showMessage(message: String) {
        Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show()
    }
}
