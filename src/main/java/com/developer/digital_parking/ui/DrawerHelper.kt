/*
 * Loads the vendor's wallet, current subscription plan and latest invoice from the backend and
 * shows them in the navigation drawer of WelcomeActivity, then wires the drawer's view-invoice,
 * upgrade and pay buttons. getDrawerData runs in the activity's lifecycleScope and makes its
 * requests one after another, because the invoice request needs the plan id from the plan
 * response. The invoice it gets is stored on activity.invoiceData. A UPI result handled in
 * onActivityResult reads that stored invoice and, on success, passes it to updatePlan to record
 * the payment. If no invoice was loaded before a payment result arrives, updatePlan falls back to
 * amount "0" and plan id "1".
 */
package com.developer.digital_parking.ui

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.Gravity
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.developer.digital_parking.model.AddBalanceResponse
import com.developer.digital_parking.model.GetCurrentPlanDetails
import com.developer.digital_parking.model.GetInvoiceDetails
import com.developer.digital_parking.model.VendorData
import com.developer.digital_parking.transaction.RestAdapter
import com.developer.digital_parking.ui.activity.WelcomeActivity
import com.developer.digital_parking.ui.fragment.SubscriptionFragment
import com.developer.digital_parking.util.PrefManager
import com.developer.digital_parking.util.getInt
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

class DrawerHelper {
    companion object {
        /**
         * The three backend calls run in sequence inside one coroutine. A failed plan or invoice
         * call is caught and leaves its value null, so the drawer still fills in and the price
         * fields show "₹0".
         */
        fun getDrawerData(activity: WelcomeActivity) {
            activity.lifecycleScope.launch {
                val jsonObject = JSONObject()
                // This request object is shared. The invoice call below reuses it after
                // vendor_subscriptionid is added.
                jsonObject.put("vendor_id", PrefManager.getUser().vendor_details.id)
                val vendorData = getVendorData()
                var currentPlan: GetCurrentPlanDetails? = null
                try {
                    currentPlan = RestAdapter.getAdapterNew().getCurrentPlan(jsonObject)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Without a plan id the invoice request still goes out, with vendor_subscriptionid
                // set to "0".
                jsonObject.put(
                    "vendor_subscriptionid", if (currentPlan != null && currentPlan.response != null
                        && currentPlan.response.plans != null && currentPlan.response.plans.id != null
                    ) currentPlan.response.plans.id
                    else "0"
                )
                var invoiceDetails: GetInvoiceDetails? = null
                try {
                    invoiceDetails = RestAdapter.getAdapterNew().getInvoiceData(jsonObject)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val invoice = if (invoiceDetails != null && invoiceDetails.response != null
                    && invoiceDetails.response.invoice != null
                ) invoiceDetails.response.invoice
                else null
                // Kept on the activity so that onActivityResult and updatePlan can read the
                // invoice amount and plan id after the payment app returns.
                activity.invoiceData = invoice
                activity.tv_plan_price.text =
                    "₹" + if (currentPlan != null && currentPlan.response != null
                        && currentPlan.response.plans != null
                        && currentPlan.response.plans.subscription_amount != null
                    ) currentPlan.response.plans.subscription_amount
                    else "0"
                // When no invoice is loaded, the text is set to null and the plan name stays
                // empty.
                activity.tv_plan_name.text =
                    if (invoiceDetails != null && invoiceDetails.response != null
                        && invoiceDetails.response.invoice != null
                    ) invoiceDetails.response.invoice.plan_name
                    else null
                activity.tvAmount.text =
                    "₹" + if (vendorData != null && vendorData.wallet_amount != null)
                        vendorData.wallet_amount
                    else "0"
                activity.tvInvoiceAmount.text =
                    "₹" + if (invoiceDetails != null && invoiceDetails.response != null
                        && invoiceDetails.response.invoice != null
                        && invoiceDetails.response.invoice.subscription_amount != null
                    ) invoiceDetails.response.invoice.subscription_amount
                    else "0"
                // The click listeners capture the currentPlan and invoiceDetails of this load.
                // Calling getDrawerData again replaces the listeners with ones bound to the new
                // results.
                activity.viewInvoice.setOnClickListener {
                    // The request parameter is a JSON object that is URL-encoded as UTF-8. For
                    // vendor 12 and plan 5 it encodes {"vendor_id":12,"vendor_subscriptionid":5}.
                    // With no plan the number 0 is used.
                    val filePath = "https://parking-api.example/api/invoice?request=" +
                            URLEncoder.encode(
                                "{\"vendor_id\":" +
                                        PrefManager.getUser().vendor_details.id.toString() + "," +
                                        "\"vendor_subscriptionid\":" + (if (currentPlan != null && currentPlan.response != null
                                    && currentPlan.response.plans != null && currentPlan.response.plans.id != null
                                ) currentPlan.response.plans.id
                                else 0) +
                                        "}", "UTF-8"
                            )
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(filePath)
                    activity.startActivity(intent)
                }
                activity.upgradePlan.setOnClickListener {
                    val intent = Intent(activity, SubscriptionFragment::class.java)
                    // The "plan_id" extra carries the invoice's plan name, or an empty string when
                    // there is none.
                    intent.putExtra(
                        "plan_id", (if (invoiceDetails != null && invoiceDetails.response != null && invoiceDetails.response.invoice != null
                            && invoiceDetails.response.invoice.plan_name != null
                        )
                            invoiceDetails.response.invoice.plan_name else "")
                    )
                    activity.startActivity(intent)
                    activity.drawer.closeDrawer(Gravity.START)
                }
                activity.payInvoice.setOnClickListener {
                    val amountDouble: String =
                        if (invoiceDetails != null && invoiceDetails.response != null && invoiceDetails.response.invoice != null &&
                            invoiceDetails.response.invoice.subscription_amount != null
                        ) invoiceDetails.response.invoice.subscription_amount
                        else "0"
                    // The amount string is converted by getInt. Payment starts only when the
                    // result is above zero, so a missing invoice ("0") makes the button do
                    // nothing.
                    val amount = getInt(amountDouble)
                    if (amount > 0) {
                        activity.drawer.closeDrawer(Gravity.START)
                        activity.startPayment(amount.toString())
                    }
                }
            }
        }

        /**
         * Returns only the inner vendor object. A missing response or vendor, or any exception
         * from the call, yields null, which getDrawerData shows as a wallet of "₹0".
         */
        suspend fun getVendorData(): VendorData? {
            val jsonObject = JSONObject()
            jsonObject.put("vendor_id", PrefManager.getUser().vendor_details.id)
            return try {
                val vendorData = RestAdapter.getAdapterNew().getVendorData(jsonObject)
                if (vendorData != null && vendorData.response != null && vendorData.response.vendor != null) {
                    vendorData.response.vendor
                } else null
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        private fun upiPayment(activity: Activity, amount: String) {
            // The reference is epoch seconds followed by the vendor id and "UPI". For example,
            // 1000 seconds and vendor 12 give "100012UPI". The same value is sent as both tid and
            // tr.
            val id =
                (System.currentTimeMillis() / 1000).toString() + PrefManager.getUser().vendor_details.id + "UPI"
            val upiPaymentDataOperation =
                "pa=merchant@example&pn=Sample%20Payee&mc=&tid=$id&tr=$id&tn=Pay%20to%20Sample%20Payee&am=$amount&mam=null&cu=INR&url="
            val uri = "upi://pay?$upiPaymentDataOperation"
            val upiPayIntent = Intent()
            upiPayIntent.action = Intent.ACTION_VIEW
            upiPayIntent.data = Uri.parse(uri)
            val chooser = Intent.createChooser(
                upiPayIntent, "Pay with..."
            )
            // Request code 1433 is the value onActivityResult checks before it reads the payment
            // result.
            activity.startActivityForResult(chooser, 1433, null)
        }

        /**
         * Acts only on request code 1433 with RESULT_OK and non-null data. Anything else is logged
         * and ignored.
         */
        fun onActivityResult(activity: WelcomeActivity, requestCode: Int, resultCode: Int, data: Intent?) {
            Log.e("UPI RESULT REQUEST CODE", "" + requestCode)
            Log.e("UPI RESULT RESULT CODE", "" + resultCode)
            Log.e("UPI RESULT DATA-->", "" + data)
            if (requestCode == 1433 && resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    val trxt = data.getStringExtra("response")
                    var text = ""
                    // A missing "response" extra concatenates to the text "null". That has no
                    // Status parameter, so no branch below runs.
                    text += trxt
                    // The UPI app returns its result as a query string
                    val testParse =
                        Uri.parse("?$text")
                    // Only SUCCESS, FAILURE and SUBMITTED are handled. Any other status, or none,
                    // produces no message.
                    val status = testParse.getQueryParameter("Status")
                    when (if (status != null) status else "") {
                        "SUCCESS" -> {
                            val txnId = testParse.getQueryParameter("txnId")
                            val txnRef = testParse.getQueryParameter("txnRef")
                            // The amount recorded comes from the invoice stored by getDrawerData,
                            // not from the UPI response.
                            val amount = if (activity.invoiceData == null || activity.invoiceData.subscription_amount == null) "0"
                            else activity.invoiceData.subscription_amount.toString()
                            updatePlan(activity, txnId, txnRef, amount)
                        }
                        "FAILURE" -> showMessage(activity, "Payment Failed")
                        "SUBMITTED" -> showMessage(activity, "Payment Pending! check with vendor")
                    }
                }
            }
        }

        private fun showMessage(activity: WelcomeActivity, message: String) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }

        /**
         * Lets Java callers use DrawerHelper.updatePlan directly. The returned Job lets a caller
         * wait for or cancel the request.
         */
        @JvmStatic
        fun updatePlan(
                activity: WelcomeActivity,
            txnId: String?, txnRefId: String?, amount: String
        ): Job {
            return activity.lifecycleScope.launch {
                val jsonObject = JSONObject()
                jsonObject.put("vendor_id", PrefManager.getUser().vendor_details.id)
                jsonObject.put("status", "COMPLETED")
                jsonObject.put("merchantTxnId", txnRefId)
                jsonObject.put("txnId", txnId)
                jsonObject.put("payment_type", "invoice")
                // Falls back to plan id "1" when no invoice or plan id was loaded.
                jsonObject.put(
                    "plan_id", (if (activity.invoiceData != null && activity.invoiceData.subscription_plan_id != null)
                        activity.invoiceData.subscription_plan_id
                    else "1")
                )
                jsonObject.put("amount", amount)
                jsonObject.put("amount_type", "Cr")
                jsonObject.put("transaction_id", txnId)
                jsonObject.put("transaction_type", "UPI")
                // Records the device's local time in the form yyyy-MM-dd HH:mm:ss.
                jsonObject.put(
                    "wallet_date", SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss", Locale.getDefault()
                    ).format(
                        Date()
                    )
                )
                jsonObject.put("transaction_remarks", "Invoice Payment")
                // Not cancelable, so the user cannot dismiss it while the request runs. Each path
                // below dismisses it except when the call returns null without throwing.
                val progressDialog = ProgressDialog(activity)
                progressDialog.setCancelable(false)
                progressDialog.setMessage("Please Wait")
                progressDialog.show()
                var model: AddBalanceResponse? = null
                // If the call throws, the exception message is shown and the dialog is dismissed.
                // model stays null, so the else branch then also shows "Error".
                try {
                    model = RestAdapter.getAdapterKt().subscriptionPay(jsonObject)
                } catch (e: Exception) {
                    showMessage(activity, if (e.message != null) e.message!! else "error")
                    progressDialog.dismiss()
                }
                if (model != null) {
                    progressDialog.dismiss()
                    // Success is taken only when error_code equals the string "200". Any other
                    // code shows the server message, or "Error" when there is none.
                    if (model.response != null && model.response.error_code == "200") {
                        showMessage(activity, model.response.message)
                    } else {
                        showMessage(
                            activity,
                            (if (model.response != null && model.response.message != null)
                                model.response.message else "Error")
                        )
                    }
                } else {
                    showMessage(activity, "Error")
                }
            }
        }
    }
}
