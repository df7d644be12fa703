/*
 * Loads subscription plans from the server into one list shown by two adapters, lets the user pick
 * a plan in the grid, then asks the server for a subscription id and opens Razorpay Checkout with
 * it. When Checkout reports success, the payment details and the selected plan are posted back to
 * the server, and the screen closes only if the reply's error_code is "200". The shared state is
 * plansList plus planAdapterGrid.selectedPos. setupUi must create both lateinit fields before
 * getPlans or the submit button use them, and the selection must still index plansList when
 * Razorpay calls back.
 */
package com.developer.digital_parking.ui.fragment

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.developer.digital_parking.R
import com.developer.digital_parking.databinding.FragmentSubscriptionBinding
import com.developer.digital_parking.model.Subscription
import com.developer.digital_parking.transaction.RestAdapter
import com.developer.digital_parking.ui.adapter.PlanAdapter
import com.developer.digital_parking.ui.adapter.PlanAdapterGrid
import com.developer.digital_parking.util.PrefManager
import com.razorpay.Checkout
import com.razorpay.PaymentResultListener
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Checkout delivers its outcome asynchronously to this activity through onPaymentSuccess or
 * onPaymentError.
 */
class SubscriptionFragment : AppCompatActivity(R.layout.fragment_subscription),
    PaymentResultListener {

    private lateinit var binding: FragmentSubscriptionBinding
    /**
     * The same instance backs both adapters, so it is changed in place and never reassigned.
     */
    lateinit var plansList: ArrayList<Subscription>
    /**
     * A selectedPos of -1 means no plan is chosen; every payment step indexes plansList with this
     * value.
     */
    lateinit var planAdapterGrid: PlanAdapterGrid


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentSubscriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUI("Subscription")
        // The call order matters: getPlans starts a coroutine that touches plansList and
        // planAdapterGrid, which exist only after setupUi.
        setupUi()
        getPlans()
        binding.btnSubmit.setOnClickListener {
            // Without this guard, razorPay would index plansList with -1 and throw.
            if (planAdapterGrid.selectedPos == -1) {
                showMessage("Please select plan first")
                return@setOnClickListener
            }
            razorPay()
        }
    }

    private fun setUI(title: String) {
        binding.myToolbar.toolbarTitle.text = title
        binding.myToolbar.btnBack.setOnClickListener {
            finish()
        }
    }

    /**
     * The coroutine runs in lifecycleScope, so it is cancelled with the activity. On failure the
     * response stays null and the flow ends after the toast, with the dialog dismissed on both
     * paths.
     */
    private fun razorPay() = lifecycleScope.launch {
        val input = JSONObject()
        input.put("plan_id", plansList[planAdapterGrid.selectedPos].id)

        val dialog = ProgressDialog(this@SubscriptionFragment)
        dialog.setCancelable(false)
        dialog.setMessage("Please Wait")
        dialog.show()

        val response = try {
            RestAdapter.getAdapterKt().getSubscriptionId(input)
        } catch (e: Exception) {
            showMessage("Failed to get payment details")
            dialog.dismiss()
            null
        }
        if (response != null) {
            dialog.dismiss()
            // The amount is passed as the plan's string; startPayment converts it to subunits.
            startPayment(response.response.id, plansList[planAdapterGrid.selectedPos].plan_amount)
        }
    }

    private fun startPayment(subId: String, amt: String) {
        val activity: Activity = this
        val co = Checkout()

        try {
            val options = JSONObject()
            options.put("name", "Digital Parking")
            options.put("description", "Parking Charges")
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png")
            options.put("subscription_id", subId)
            options.put("recurring", true)
            options.put("currency", "INR")
            // For example, "499" becomes 49900. A non-integer amount throws NumberFormatException,
            // which the catch below turns into a toast.
            options.put("amount", (amt.toInt() * 100).toString())//pass amount in currency subunits

            val prefill = JSONObject()
            val userEmail = PrefManager.getUser().vendor_details.user_email
            prefill.put("email", userEmail ?: "")
            prefill.put("contact", "")
            options.put("prefill", prefill)
            // Opening Checkout returns at once; the outcome arrives later through the listener
            // callbacks.
            co.open(activity, options)
        } catch (e: Exception) {
            Toast.makeText(activity, "Error in payment: " + e.message, Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }
    }

    /**
     * The Razorpay payment id fills every transaction-id field. The plan is read again from
     * selectedPos, so the grid selection must not have changed since razorPay.
     */
    override fun onPaymentSuccess(razorpayPaymentId: String) {
        lifecycleScope.launch {

            val input = JSONObject()
            input.put("vendor_id", PrefManager.getUser().vendor_details.id)
            input.put("status", "COMPLETED")
            input.put("merchantTxnId", razorpayPaymentId)
            input.put("txnId", razorpayPaymentId)
            input.put("payment_type", "invoice")
            input.put("plan_id", plansList[planAdapterGrid.selectedPos].id)
            input.put("amount", plansList[planAdapterGrid.selectedPos].plan_amount)
            input.put("amount_type", "Cr")
            input.put("transaction_id", razorpayPaymentId)
            input.put("transaction_type", "UPI")
            // Uses device-local time in the yyyy-MM-dd HH:mm:ss pattern.
            input.put(
                "wallet_date",
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
            )
            input.put("transaction_remarks", "Invoice Payment")

            val dialog = ProgressDialog(this@SubscriptionFragment)
            dialog.setCancelable(false)
            dialog.setMessage("Please Wait")
            dialog.show()
            val response = try {
                RestAdapter.getAdapterKt().subscriptionPay(input)
            } catch (e: Exception) {
                showMessage(e.message ?: "error")
                dialog.dismiss()
                null
            }
            if (response != null) {
                dialog.dismiss()
                // Success depends on the error_code string in the body, not on the HTTP status,
                // and only success closes the screen.
                if (response.response?.error_code == "200") {
                    showMessage(response.response.message)
                    finish()
                } else {
                    showMessage(response.response?.message ?: "Error")
                }
            } else {
                // A null response here means the request threw, so the catch block has already
                // shown the exception text.
                showMessage("Error")
            }
        }

    }

    /**
     * Only a toast is shown; the selection is kept, so pressing submit again starts a new payment.
     */
    override fun onPaymentError(code: Int, message: String?) {
        try {
            Toast.makeText(this, "Payment failed $code \n $message", Toast.LENGTH_LONG).show()
        } catch (e: Exception) {
            Log.e("TAG", "Exception in onPaymentSuccess", e)
        }
    }

    fun UPI() {
        val srCode = System.currentTimeMillis() / 1000
        val srid = "" + srCode + "UPI"
        val ordirid = srCode.toString() + "UPI"
        Log.e("TR Reference ID==>", "" + srid)
        val uri =
            Uri.parse("upi://pay?pa=payee@upi&pn=Merchant%20Finance&mc=&tid=$srid&tr=$srid&tn=Pay%20to%20Merchant%20Finance%20Assets&am=1.00&mam=null&cu=INR&url=https://shop.example/orderid=$ordirid")
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = uri
        startActivityForResult(Intent.createChooser(intent, "Pay with..."), 1, null)
    }

    /**
     * A resultCode of -1 is Activity.RESULT_OK; any other code, including a cancel, is reported as
     * a failure.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            Log.e("UPI RESULT REQUEST CODE", "" + requestCode)
            Log.e("UPI RESULT RESULT CODE", "" + resultCode)
            Log.e("UPI RESULT DATA-->", "" + data)
            if (resultCode == -1) {
                showMessage("Payment Done")
                updatePlan()
            } else {
                showMessage("Payment Failed")
            }
        } catch (ex: Exception) {
            showMessage("Payment Error " + ex.message)
            Log.e("Error in UPI onActivi", "" + ex.message)
        }
    }

    private fun updatePlan() {

    }

    fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Only planAdapterGrid holds the selection, while PlanAdapter just displays the same list.
     */
    private fun setupUi() {
        plansList = arrayListOf()
        planAdapterGrid = PlanAdapterGrid(plansList)
        binding.rvPlan.adapter = PlanAdapter(plansList)
        binding.rvPlanGrid.adapter = planAdapterGrid
    }

    private fun getPlans() = lifecycleScope.launch {
        val plans = RestAdapter.getAdapterNew().getPlans()
        // The list is cleared and refilled rather than replaced, so both adapters keep the same
        // reference.
        plansList.clear()
        plansList.addAll(plans.response?.plans ?: arrayListOf())
        // Preselect the plan whose name matches the "plan_id" extra
        val index = plans.response?.plans?.indexOfFirst {
            // If the extra is absent this compares against null, so only a plan with a null name
            // could match.
            it.plan_name == intent?.getStringExtra("plan_id")
        } ?: -1
        planAdapterGrid.selectedPos = index
        planAdapterGrid.notifyDataSetChanged()
        // PlanAdapter is not kept in a field, so it is reached and notified through the
        // RecyclerView.
        binding.rvPlan.adapter?.notifyDataSetChanged()
    }
}
