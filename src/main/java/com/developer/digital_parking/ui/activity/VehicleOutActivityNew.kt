/*
 * Runs the vehicle exit screen for one parked booking passed in the launching intent, then submits
 * the exit to the server. onCreate reads the booking, wires the views, and checks for a monthly
 * pass, which can zero the amounts held in data. Picking a booking type whose policy needs a photo
 * switches to a capture flow, hides payment and later sends the photo as a multipart part. UPI
 * goes through PaymentActivity; a successful result stores the payment ids and submits with
 * printing automatically. Both submit buttons share one listener that builds the JSON body and
 * hands it to vehicleOut, which blocks overlapping submits with the submitting flag.
 */
package com.developer.digital_parking.ui.activity

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat

import com.developer.digital_parking.R
import com.developer.digital_parking.aemprinter.PrinterPrintUtil
import com.developer.digital_parking.databinding.ActivityVehicleOutNewBinding
import com.developer.digital_parking.model.BaseResponse
import com.developer.digital_parking.model.VehicleHistryModel
import com.developer.digital_parking.transaction.ApiUrls
import com.developer.digital_parking.transaction.RestAdapter
import com.developer.digital_parking.transaction.ServerClock
import com.developer.digital_parking.ui.BookingPhotoView
import com.developer.digital_parking.ui.VehicleOutCamera
import com.developer.digital_parking.ui.adapter.VehicleTypeAdapter
import com.developer.digital_parking.util.AdManager
import com.developer.digital_parking.util.MonthlyPassValidation
import com.developer.digital_parking.util.NetworkConnection
import com.developer.digital_parking.util.PrefManager
import com.developer.digital_parking.util.StaffPermissions
import com.developer.digital_parking.util.VehicleOutPhotoPolicy
import com.developer.digital_parking.util.VehiclePhoto

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import org.json.JSONObject

/**
 * Holds the exit state for one booking; the click listeners, the payment result and the uiScope
 * coroutine all read and change these fields on the main thread.
 */
class VehicleOutActivityNew : BaseActivity() {
    /**
     * Request code that onActivityResult matches to find the result started by the UPI option.
     */
    private val REQUEST_PAYMENT = 2
    /**
     * tId, paymentId and zohoOrderId are set only by a successful payment result and cleared by a
     * failed one; the submit body carries them only while selectedPaymentType is "upi".
     */
    private var tId: String? = null
    private var paymentId: String? = null
    private var zohoOrderId: String? = null
    /**
     * Holds "", "cash" or "upi"; empty means nothing is chosen, and submit then stops unless the
     * due is 0 or the staff box is checked.
     */
    private var selectedPaymentType = ""
    /**
     * Changed in place by the monthly pass check and by a successful photo-type exit, so the
     * amounts sent, shown and printed follow those changes.
     */
    private var data: VehicleHistryModel.ResponseBean.VehicleHistoryBean? = null
    private lateinit var binding: ActivityVehicleOutNewBinding
    /**
     * Set while a vehicle-out request is in flight so that a second tap returns at the first check
     * in vehicleOut.
     */
    private var submitting = false
    /**
     * Runs on the main thread and is cancelled in onDestroy, so a pending request cannot update
     * views after the screen is gone.
     */
    private val uiScope = MainScope()

    // Camera for the vehicle photo required when assigning Admin at OUT
    private lateinit var adminCamera: VehicleOutCamera

    private lateinit var sprBookingType: Spinner
    /**
     * Null stands for the spinner placeholder; the value is saved and restored under the
     * "photo.category" key.
     */
    private var selectedBookingTypeName: String? = null
    private val bookingTypeIds = ArrayList<Int>()
    /**
     * Position 0 is the placeholder and the remaining positions line up one-to-one with
     * StaffPermissions.bookingTypes(), so a spinner position indexes this list directly.
     */
    private val bookingTypeNames = ArrayList<String>()

    /**
     * Re-evaluated on every call, so the photo requirement always follows the current spinner
     * choice rather than a cached flag.
     */
    private fun assigningAdmin(): Boolean =
        VehicleOutPhotoPolicy.requiresPhoto(selectedBookingTypeName)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVehicleOutNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Restored before loadBookingTypes so the spinner can reselect the saved type.
        selectedBookingTypeName = savedInstanceState?.getString("photo.category")

        // The capture callback refreshes the photo panel once a new photo exists.
        adminCamera = VehicleOutCamera(this) { updateAdminPhoto() }
        binding.adminPhotoCapture.setOnClickListener { adminCamera.capture() }

        sprBookingType = binding.sprBookingType
        sprBookingType.visibility = View.GONE
        // Must run after adminCamera is created, because the spinner's selection listener calls
        // adminCamera.clear().
        loadBookingTypes()

        setToolbar()
        // Without a booking extra the screen shows an error and finishes, and the return stops
        // onCreate before anything dereferences data.
        data = intent.getParcelableExtra("data")
            ?: run { Toast.makeText(this, "Error", Toast.LENGTH_LONG).show(); finish(); return }
        setupData()
        setupClicks()
        binding.previewReceipt.setOnClickListener {
            data?.let { startActivity(ReceiptPreviewActivity.forBooking(this, it)) }
        }

        // performClick goes through the cash listener, so a booking with no due shows "Payment not
        // required" instead of selecting cash.
        if (PrefManager.isCashDefault()) binding.cash.performClick()

        AdManager.loadAdd(binding.adView)
        manageStaffLayout(binding.layoutStaff)

        // Show Booking Type TextView
        binding.tvBookingType.text = data?.parking_type ?: "N/A"

        // Show loading indicator
        binding.layoutLoading.visibility = View.VISIBLE

        // Validate monthly pass before showing payment options
        MonthlyPassValidation().validate(data?.vehicle_number ?: "", object : MonthlyPassValidation.OnValidationListener {
            override fun onValidationComplete(isPassValid: Boolean) {
                val n = if (isPassValid) View.GONE else View.VISIBLE
                if (isPassValid) {
                    binding.tvBookingType.text = "Monthly Pass"
                    data?.due_parking_price = 0
                    data?.total_parking_price = 0
                }
                // A photo-requiring booking type keeps payment hidden whatever the pass result is.
                binding.paymentTypeLayout.visibility = if (assigningAdmin()) View.GONE else n
                binding.layoutLoading.visibility = View.GONE
            }
        })
    }

    /**
     * Rebuilds the spinner from the permitted booking types and reselects the restored type if it
     * still exists.
     */
    private fun loadBookingTypes() {
        // Index 0 is a placeholder that stands for no booking type
        bookingTypeNames.clear()
        bookingTypeNames.add("Select Booking Type")
        bookingTypeNames.addAll(StaffPermissions.bookingTypes())
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, bookingTypeNames)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.sprBookingType.adapter = adapter
        // A null name or a name missing from the list gives -1; maxOf(-1, 0) then selects the
        // placeholder at 0.
        val index = selectedBookingTypeName?.let { bookingTypeNames.indexOf(it) } ?: -1
        binding.sprBookingType.setSelection(maxOf(index, 0))
        binding.sprBookingType.visibility = View.VISIBLE
        binding.sprBookingType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val previous = selectedBookingTypeName
                // Selecting the placeholder means nothing is selected
                selectedBookingTypeName =
                    if (position == 0) null else bookingTypeNames[position]
                // The spinner fires once after layout with the restored position; because the name
                // is unchanged there, a photo taken before recreation is kept.
                if (previous != selectedBookingTypeName) adminCamera.clear()
                updateAdminPhoto()
            }
            // Treated exactly like choosing the placeholder: no type, and any captured photo is
            // discarded.
            override fun onNothingSelected(parent: AdapterView<*>?) {
                selectedBookingTypeName = null
                adminCamera.clear()
                updateAdminPhoto()
            }
        }
    }

    /**
     * Shows the free-staff option only when the staff setting is on and the "booking_free"
     * permission is granted.
     */
    private fun manageStaffLayout(staffLayout: View) {
        val visibility = if (PrefManager.isStaffEnabled() && StaffPermissions.allows("booking_free")) {
            View.VISIBLE
        } else {
            View.GONE
        }
        staffLayout.visibility = visibility
    }

    private fun setToolbar() {
        binding.myToolbar.toolbarTitle.text = "Vehicle OUT"
        binding.myToolbar.ibScanner.visibility = View.GONE
        binding.myToolbar.btnBack.setOnClickListener { finish() }
    }

    /**
     * Fills the read-only details; the data!! calls rely on onCreate having already returned when
     * the extra was missing.
     */
    private fun setupData() {
        binding.tvVehicleNumber.text = data?.vehicle_number
        binding.tvCustomerName.text = data?.customer_details?.name
        binding.icVehicleIcon.setImageResource(VehicleTypeAdapter.getVehicleIcon(data?.vehicle_type))
        BookingPhotoView(binding.entryPhotoPreview, binding.entryPhotoStatus, binding.entryPhotoRetry)
            .show(data?.vehicle_image)
        // Mobile number falls back to "N/A" when the booking has no customer details.
        setupValues(
            binding.cl1.root, "Mobile Number",
            if (data!!.customer_details == null) "N/A" else data?.customer_details?.mobile_number,
            "Booked By", data?.staff_name,
            "Booking ID", data!!.id
        )
        // Only the third column of this row is filled.
        setupColumn(binding.cl2.ll3.root, "Duration", data!!.vehicle_in_diff)
        setupValues(
            binding.cl3.root, "Already paid",
            getString(R.string.rupee) + data?.advance_amount, "Amount due",
            getString(R.string.rupee) + data?.due_parking_price, "Parking charge",
            getString(R.string.rupee) + data?.total_parking_price
        )
        // The cash total reads 0 until cash is selected.
        binding.tvCash.text = getString(R.string.rupee) + 0
        binding.cl3.ll2.value1.setTextColor(
            ActivityCompat.getColor(
                this,
                R.color.vp_ink
            )
        )
        binding.cl3.ll3.label1.setTextColor(ActivityCompat.getColor(this, R.color.vp_ink))
    }

    private fun setupClicks() {
        //================================== Cash option Clicking
        binding.cash.setOnClickListener {
            if (data != null && data?.due_parking_price == 0) {
                showMessage("Payment not required")
                return@setOnClickListener
            }
            when {
                (selectedPaymentType == "cash") -> {
                    binding.cashSelected.visibility = View.GONE
                    selectedPaymentType = ""
                    binding.tvCash.text = getString(R.string.rupee) + 0
                }
                else -> {
                    selectedPaymentType = "cash"
                    binding.cashSelected.visibility = View.VISIBLE
                    binding.tvCash.text = getString(R.string.rupee) + data?.due_parking_price
                }
            }
        }
        //================================== UPI online option Clicking
        binding.llUpi.setOnClickListener {
            // UPI is blocked for photo-requiring types; requireAdminPhoto adds its own warning
            // first if the photo is missing.
            if (assigningAdmin()) {
                requireAdminPhoto()
                showMessage("Admin parking has no payment due.")
                return@setOnClickListener
            }
            // Once UPI has succeeded, tapping again submits and prints instead of starting a
            // second payment.
            if (selectedPaymentType == "upi") {
                binding.btnPrintDetail.performClick()
            } else {
                if (data != null && data?.due_parking_price == 0) {
                    showMessage("Payment not required")
                    return@setOnClickListener
                }
                val amount = data?.due_parking_price.toString()
                val vehicleNumber = data?.vehicle_number ?: ""
                val intent: Intent = PaymentActivity.paymentIntent(
                    this,
                    amount,
                    "vehicle_out",
                    vehicleNumber
                )
                    .putExtra("booking_id", data?.id)
                    .putExtra("parking_type",selectedBookingTypeName)
                // The outcome is handled in onActivityResult under REQUEST_PAYMENT.
                startActivityForResult(intent, REQUEST_PAYMENT)
            }
        }

        // Checking the staff box hides payment and shows zero amounts; the advance shows 0 only
        // for the staff box, while a photo-requiring type zeroes only due and total.
        binding.cbkStaff.setOnCheckedChangeListener { _, b ->
            binding.paymentTypeLayout.visibility = if (b || assigningAdmin()) View.GONE else View.VISIBLE
            binding.cl3.ll1.value1.text =
                if (b) getString(R.string.rupee) + 0 else getString(R.string.rupee) + data?.advance_amount
            binding.cl3.ll2.value1.text =
                if (b || assigningAdmin()) getString(R.string.rupee) + 0 else getString(R.string.rupee) + data?.due_parking_price
            binding.cl3.ll3.value1.text =
                if (b || assigningAdmin()) getString(R.string.rupee) + 0 else getString(R.string.rupee) + data?.total_parking_price
        }

        // Shared by both buttons; the clicked view decides whether a slip is printed after
        // success.
        val submitClick = View.OnClickListener { view ->
            // Assigning Admin needs a captured vehicle photo.
            if (!requireAdminPhoto()) return@OnClickListener
            if (!NetworkConnection.checkConnection()) {
                showMessage("No internet connection"); return@OnClickListener
            }
            // For other types, no payment and no staff box stops submit unless the due is 0; for
            // example a due of 50 stops, a due of 0 goes through.
            if (!assigningAdmin()) {
                if (selectedPaymentType.isEmpty() && !binding.cbkStaff.isChecked) {
                    if (data?.due_parking_price != 0) {
                        showMessage("Please Select Payment First"); return@OnClickListener
                    }
                }
            }

            //============================ Passing JSON Object to Api==========================
            val parejObj = JSONObject()

            // Local time from ApiUrls is sent, but the printed slip later uses the server's
            // returned epoch.
            val vehicle_out_time = ApiUrls.getCurrentTimeMils()
            Log.e("VehicleOutTime", "vehicle_out_time = $vehicle_out_time")
            parejObj.put("vendor_id", PrefManager.getUser().vendor_details.id)
            parejObj.put("staff_id", PrefManager.getUser().staff_id)
            parejObj.put("vehicle_number", data?.vehicle_number)
            parejObj.put("booking_id", data?.id)
            parejObj.put("mobile_number", data?.customer_details?.mobile_number ?: "")
            parejObj.put("vehicle_type", data?.vehicle_type)
            parejObj.put("vehicle_type_code", "1")
            parejObj.put("remark", "")
            // "0" is sent when the placeholder is selected.
            parejObj.put("parking_type", selectedBookingTypeName ?: "0")
            parejObj.put("vehicle_photo_policy", "admin-selection-v1")
            // The capture id is sent only alongside a photo-requiring type, matching the multipart
            // upload in vehicleOut.
            if (assigningAdmin()) parejObj.put("admin_capture_id", adminCamera.captureId)
            parejObj.put(
                "staff_type",
                if (binding.cbkStaff.isChecked) "yes" else "no"
            )
            parejObj.put("ct_amount", "0")
            parejObj.put("vehicle_out_time", vehicle_out_time)
            // Amount is "0" for a photo-requiring type, a vehicle type of "STAFF" or a checked
            // staff box; otherwise it is the due, e.g. 40 becomes "40".
            parejObj.put(
                "amount",
                if (assigningAdmin()) "0" else when {
                    data?.vehicle_type == "STAFF" -> "0"
                    binding.cbkStaff.isChecked -> "0"
                    else -> data?.due_parking_price.toString()
                }
            )
            // Falls back to "cash" whenever no payment method applies, including zero-amount
            // exits.
            parejObj.put(
                "payment_type", when {
                    assigningAdmin() -> "cash"
                    binding.cbkStaff.isChecked -> "cash"
                    selectedPaymentType.isNotEmpty() -> selectedPaymentType
                    else -> "cash"
                }
            )
            // For UPI the ids default to "0" if absent; the order id key is added only on this
            // branch.
            if (selectedPaymentType == "upi") {
                parejObj.put("transaction_id", tId ?: "0")
                parejObj.put("out_payment_id", paymentId ?: "0")
                parejObj.put("zoho_order_id", zohoOrderId)
            } else {
                parejObj.put("transaction_id", "0")
                parejObj.put("out_payment_id", "0")
            }
            Log.e("VEHICLE_OUT_BODY", parejObj.toString())
            // Printing happens only from btnPrintDetail, which includes the automatic click after
            // a successful UPI payment.
            vehicleOut(parejObj, view == binding.btnPrintDetail)
        }

        binding.btnPrintDetail.setOnClickListener(submitClick)
        binding.btnSubmit.setOnClickListener(submitClick)
    }

    /**
     * Checks run in order (in-flight flag, vehicle_out permission, booking-type permission,
     * photo), and any failing check returns before the UI is locked.
     */
    private fun vehicleOut(map: JSONObject, print: Boolean) = uiScope.launch {
        // Staff must hold the vehicle_out permission.
        if (submitting || !StaffPermissions.require(this@VehicleOutActivityNew, "vehicle_out")) {
            return@launch
        }
        // Staff must be allowed to use the selected booking type.
        if (!StaffPermissions.requireBooking(
                this@VehicleOutActivityNew,
                selectedBookingTypeName,
                binding.cbkStaff.isChecked
            )
        ) {
            return@launch
        }
        if (!requireAdminPhoto()) return@launch
        // Set before the first suspending call, so a tap arriving during the request returns at
        // the first check.
        submitting = true
        binding.sprBookingType.isEnabled = false
        binding.adminPhotoCapture.isEnabled = false
        val progressDialog = ProgressDialog(this@VehicleOutActivityNew)
        progressDialog.setCancelable(false)
        progressDialog.setMessage("Please Wait...")
        progressDialog.show()
        // Photo-requiring types upload the captured JPEG together with the body; all other types
        // send the body alone.
        val response: BaseResponse = try {
            if (assigningAdmin()) {
                // A missing file throws here and ends in the same failure message as a network
                // error.
                val file = adminCamera.file ?: throw IllegalStateException("Capture required")
                val multipartBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("vehicle_image", "admin-out.jpg",
                        file.asRequestBody("image/jpeg".toMediaType())
                    ).build()
                RestAdapter.getAdapterKt().vehicleOutWithPhoto(map, multipartBody)
            } else RestAdapter.getAdapterKt().vehicleOut(map)
        } catch (e: Exception) {
            // Cancellation from onDestroy must propagate so the coroutine stops instead of showing
            // a toast on a closing screen.
            if (e is CancellationException) throw e
            // The payment ids stay set on failure, so a retry resends the same payment rather than
            // asking for a new one.
            showMessage("Unable to complete vehicle out. Retry without paying again."); return@launch
        } finally {
            // Runs even when the catch returns, so the dialog is dismissed (unless the screen is
            // gone) and controls are re-enabled on every failure.
            submitting = false
            binding.sprBookingType.isEnabled = true
            binding.adminPhotoCapture.isEnabled = true
            if (!isDestroyed) progressDialog.dismiss()
        }
        // Only the server's error code decides success; both branches show the server message.
        if (response.response.error_code != ApiUrls.Sucess) {
            showMessage(response.response.message)
        } else {
            showMessage(response.response.message)
            // After a successful exit the pending payment entry for this order id is cleared.
            PaymentActivity.clearPendingPayment(this@VehicleOutActivityNew, zohoOrderId)
            // Rewriting data here makes the printed slip show the booking as Admin with zero
            // charges.
            if (assigningAdmin()) {
                data?.parking_type = "Admin"
                data?.due_parking_price = 0
                data?.total_parking_price = 0
            }
            //=============================================== Printing Vehicle Out Slip=
            if (print) {
                // The slip uses the server's exit epoch, an amount of "0" for photo-requiring or
                // staff exits, and a staff flag that is true for the staff box or a "STAFF"
                // vehicle type.
                PrinterPrintUtil.printVehicleOutSlip(
                    applicationContext,
                    null,
                    null,
                    data,
                    ServerClock.format(response.response.vehicle_out_epoch),
                    if (assigningAdmin()) "0" else if (binding.cbkStaff.isChecked) "0" else data?.due_parking_price.toString(),
                    "",
                    "Out",
                    binding.cbkStaff.isChecked || data?.vehicle_type == "STAFF"
                )
            }
            // RESULT_OK is returned only after success; on failure the screen stays open for a
            // retry.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Called from the camera callback and the spinner listener, which can run before both lateinit
     * fields exist, hence the early return.
     */
    private fun updateAdminPhoto() {
        if (!::binding.isInitialized || !::adminCamera.isInitialized) return
        binding.adminPhotoPanel.visibility = if (assigningAdmin()) View.VISIBLE else View.GONE
        val file = adminCamera.file
        // Counts as captured only when the file exists as a regular file, not merely when a path
        // is set.
        val captured = file?.isFile == true
        binding.adminPhotoStatus.text = if (captured) "Photo captured for this booking." else
            "Capture a new vehicle photo to assign Admin at OUT."
        binding.adminPhotoCapture.text = if (captured) "Retake vehicle photo" else "Capture vehicle photo"
        binding.adminPhotoPreview.visibility = if (captured) View.VISIBLE else View.GONE
        if (captured) {
            // Decodes at a bound of 1024; if decoding throws, the preview is hidden and staff are
            // asked to capture again.
            try { binding.adminPhotoPreview.setImageBitmap(VehiclePhoto.decode(adminCamera.file!!, 1024)) }
            catch (e: Exception) { binding.adminPhotoPreview.visibility = View.GONE
                binding.adminPhotoStatus.text = "Photo could not be displayed. Capture again." }
        } else binding.adminPhotoPreview.setImageDrawable(null)
        // Payment is hidden for a photo-requiring type, a checked staff box or a zero due.
        binding.paymentTypeLayout.visibility = when {
            assigningAdmin() -> View.GONE
            binding.cbkStaff.isChecked -> View.GONE
            data?.due_parking_price == 0 -> View.GONE
            else -> View.VISIBLE
        }
        // Amounts read 0 while a photo-requiring type is selected and go back to the booking
        // values when another type is chosen.
        if (data != null) {
            binding.cl3.ll2.value1.text = getString(R.string.rupee) +
                if (assigningAdmin()) "0" else data?.due_parking_price.toString()
            binding.cl3.ll3.value1.text = getString(R.string.rupee) +
                if (assigningAdmin()) "0" else data?.total_parking_price.toString()
        }
    }

    /**
     * Returns true at once for types that need no photo; otherwise it needs an existing file and a
     * capture id, and on failure warns and moves focus to the photo panel.
     */
    private fun requireAdminPhoto(): Boolean {
        if (assigningAdmin()) {
            val file = adminCamera.file
            if (file == null || !file.isFile || adminCamera.captureId == null) {
                showMessage("Capture a vehicle photo before assigning Admin.")
                binding.adminPhotoPanel.requestFocus()
                return false
            }
        }
        return true
    }

    /**
     * Uses the same key that onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("photo.category", selectedBookingTypeName)
        super.onSaveInstanceState(outState)
    }

    /**
     * Cancels pending requests before closing the camera, so no coroutine touches the camera after
     * close.
     */
    override fun onDestroy() {
        uiScope.cancel()
        if (::adminCamera.isInitialized) adminCamera.close()
        super.onDestroy()
    }

    private fun showMessage(s: String) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show()
    }

    /**
     * Success needs PaymentActivity to accept the result for the current due amount and a non-null
     * result intent carrying the ids.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("TAG", "onActivityResult")
        if (requestCode == REQUEST_PAYMENT) {
            if (PaymentActivity.hasSuccessfulResult(
                    resultCode,
                    data,
                    this.data?.due_parking_price.toString()
                ) && data != null
            ) {
                // Removing the cash listener stops cash from being picked after a UPI payment.
                binding.cash.setOnClickListener(null)
                selectedPaymentType = "upi"
                tId = data.getStringExtra("t_id")
                paymentId = data.getStringExtra("payment_id")
                zohoOrderId = data.getStringExtra("zoho_order_id")
                // Disabling the staff box keeps a paid exit from being switched to a zero amount.
                binding.cbkStaff.isEnabled = false
                Log.e("PAYMENT_SUCCESS", "Transaction ID received = $tId")
                Log.e("PAYMENT_SUCCESS", "payment ID received = $paymentId")

                binding.cashSelected.visibility = View.GONE
                binding.upiSelected.visibility = View.VISIBLE
                // Submits at once with printing, using the ids just stored.
                binding.btnPrintDetail.performClick()
            } else {
                // A failed or cancelled payment resets to no method chosen and clears every stored
                // id.
                selectedPaymentType = ""
                tId = null
                paymentId = null
                zohoOrderId = null
                binding.tvCash.text = getString(R.string.rupee) + 0
                binding.cashSelected.visibility = View.GONE
                binding.upiSelected.visibility = View.GONE
            }
        }
    }

    /**
     * Fills the three columns ll1 to ll3 of one detail row in order.
     */
    private fun setupValues(
        detailItemView: View, label1: String?, value1: String?, label2: String?, value2: String?,
        label3: String?, value3: String?
    ) {
        setupColumn(detailItemView.findViewById(R.id.ll1), label1, value1)
        setupColumn(detailItemView.findViewById(R.id.ll2), label2, value2)
        setupColumn(detailItemView.findViewById(R.id.ll3), label3, value3)
    }

    /**
     * A null label hides the column; an empty or null value is shown as "N/A".
     */
    private fun setupColumn(columnItemView: View, label: String?, valueText: String?) {
        columnItemView.visibility = if (label == null) View.GONE else View.VISIBLE
        if (label != null) {
            val labelView = columnItemView.findViewById<TextView>(R.id.label_1)
            val valueView = columnItemView.findViewById<TextView>(R.id.value_1)
            labelView.text = label
            valueView.text = if (TextUtils.isEmpty(valueText)) "N/A" else valueText
        }
    }
}
