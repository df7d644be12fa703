/*
 * Shows a staff-only wallet screen with the current balance, an amount form that starts a payment,
 * and a paged list of wallet transactions. The form checks the amount and starts PaymentActivity
 * for a result. A successful result clears the pending payment and reloads. The balance and the
 * transaction rows both come from one ParkingRecords request in load(), driven by the shared page
 * index. Every resume reloads, and onDestroy cancels the outstanding request.
 */
package com.developer.digital_parking.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.developer.digital_parking.ui.ParkingRecords
import com.developer.digital_parking.ui.ParkingUi
import com.developer.digital_parking.util.PaymentValidation
import com.developer.digital_parking.util.StaffPermissions

import org.json.JSONObject

class AddMoneyActivity : AppCompatActivity() {
    private lateinit var amount: EditText
    private lateinit var balance: TextView
    private lateinit var status: TextView
    private lateinit var rows: LinearLayout
    private lateinit var next: Button
    /**
     * Zero-based page index sent to the server; the status line shows page + 1, so page 0 reads
     * "Page 1".
     */
    private var page = 0
    private val records = ParkingRecords()

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        // Without the permission the activity finishes before any view is built, so the lateinit
        // fields stay unset; onResume checks this before calling load().
        if (!StaffPermissions.require(this, "payment_summary")) return finish()
        val root = ParkingUi.page(this, "Wallet", "Add balance to use for parking operations.")
        val card = ParkingUi.card(this, root, true)
        card.addView(ParkingUi.text(this, "Wallet balance", 14, false))
        balance = ParkingUi.text(this, "—", 30, true)
        card.addView(balance)
        root.addView(ParkingUi.text(this, "Add wallet amount", 16, true))
        val quickAmounts = LinearLayout(this)
        root.addView(quickAmounts)
        amount = EditText(this).apply {
            inputType = android.text.InputType.TYPE_CLASS_NUMBER
            hint = "Amount in INR"
            textSize = 16f
            // Prefilled with the same value as the middle quick button.
            setText("1000")
        }
        listOf("500", "1000", "2000", "Other").forEach { label ->
            quickAmounts.addView(
                Button(this).apply {
                    text = if (label == "Other") label else "₹$label"
                    isAllCaps = false
                    textSize = 12f
                    setTextColor(Color.BLACK)
                    background = ParkingUi.background(this@AddMoneyActivity, Color.WHITE, true)
                    layoutParams = LinearLayout.LayoutParams(0, ParkingUi.dp(this@AddMoneyActivity, 48), 1f).apply {
                        marginEnd = ParkingUi.dp(this@AddMoneyActivity, 4)
                    }
                    setOnClickListener {
                        // "Other" clears the field for typing, while the other labels put their
                        // plain digits without the rupee sign, for example "500".
                        amount.setText(if (label == "Other") "" else label)
                        amount.requestFocus()
                    }
                },
            )
        }
        root.addView(amount)
        ParkingUi.button(this, root, "Continue with Zoho", false) {
            val value = PaymentValidation.positiveWholeRupees(amount.text.toString())
            // Only values from 1 to 50,000 pass, whatever the parse returns; for example 50001 or
            // 0 shows the toast and no payment starts.
            if (value !in 1..50_000) return@button Toast.makeText(this, "Enter a whole amount from ₹1 to ₹50,000.", Toast.LENGTH_LONG).show()
            // Request code 210 is matched again in onActivityResult.
            startActivityForResult(PaymentActivity.paymentIntent(this, value.toString(), "wallet", "WALLET"), 210)
        }
        root.addView(ParkingUi.text(this, "Recent transactions", 18, true))
        status = ParkingUi.text(this, "Loading…", 13, false)
        root.addView(status)
        rows = ParkingUi.column(this)
        root.addView(rows)
        // The page > 0 guard keeps the index from going negative.
        ParkingUi.button(this, root, "Previous transactions", true) { if (page > 0) { page--; load() } }
        // This has no upper bound check of its own, so it relies on load() keeping the button
        // disabled unless the last response reported "more".
        next = ParkingUi.button(this, root, "Next transactions", true) { page++; load() }
        // Resets to the first page, because the balance comes back with any page's response.
        ParkingUi.button(this, root, "Refresh balance", true) { page = 0; load() }
    }

    /**
     * The first load also comes from here, since onResume follows onCreate.
     */
    override fun onResume() { super.onResume(); if (::rows.isInitialized) load() }

    private fun load() {
        // The old rows are cleared and Next is disabled before the request, so a stale page cannot
        // be paged forward while loading.
        rows.removeAllViews()
        status.text = "Loading…"
        next.isEnabled = false
        records.load(JSONObject().put("kind", "wallet").put("page", page), object : ParkingRecords.Result {
            // On failure the rows stay empty and the balance falls back to a dash.
            override fun failed(message: String) { status.text = message; balance.text = "—" }
            override fun loaded(response: JSONObject) {
                balance.text = "₹" + response.optString("balance", "—")
                status.text = "${response.optInt("total")} transactions · Page ${page + 1}"
                next.isEnabled = response.optBoolean("more")
                // If the records array is missing, the balance and status are still shown but no
                // rows appear.
                val array = response.optJSONArray("records") ?: return
                for (index in 0 until array.length()) {
                    val item = array.getJSONObject(index)
                    // Only an amount_type of "Cr" (any case) counts as a credit; any other value
                    // is shown as a payment with a minus sign.
                    val credit = item.optString("amount_type").equals("Cr", ignoreCase = true)
                    val card = ParkingUi.card(this@AddMoneyActivity, rows, false)
                    card.addView(ParkingUi.text(this@AddMoneyActivity, "${if (credit) "Added to wallet" else "Wallet payment"}   ${if (credit) "+" else "−"} ₹${item.optString("amount")}", 16, true))
                    card.addView(ParkingUi.text(this@AddMoneyActivity, "${item.optString("transaction_type")}\n${item.optString("wallet_date")}", 13, false))
                    // Remarks get their own line only when they are not blank.
                    item.optString("transaction_remarks").takeIf { it.isNotBlank() }?.let {
                        card.addView(ParkingUi.text(this@AddMoneyActivity, it, 12, false))
                    }
                }
            }
        })
    }

    override fun onActivityResult(request: Int, result: Int, data: Intent?) {
        super.onActivityResult(request, result, data)
        // A cancelled or data-less result does nothing here, although returning to the screen
        // still reloads through onResume.
        if (request == 210 && result == RESULT_OK && data != null) {
            PaymentActivity.clearPendingPayment(this, data.getStringExtra("zoho_order_id"))
            load()
        }
    }

    /**
     * Cancels any pending records request when the screen is destroyed.
     */
    override fun onDestroy() { records.cancel(); super.onDestroy() }
}
