/*
 * Lists wallet passbook entries, each shown as either a debit or a credit. The isDebit choice
 * drives the label, the amount shown, the direction text and a red or green wallet icon.
 * wallet_date passes through formatToDate and then getTimeAgo, which renders it relative to the
 * current time, and either step falls back to "N/A" on failure.
 */
package com.developer.digital_parking.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.developer.digital_parking.R
import com.developer.digital_parking.databinding.ItemTransactionBinding
import com.developer.digital_parking.model.PassbookTransaction
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TransactionAdapter(var context: Context,  var list: List<PassbookTransaction>) :
    RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder>() {

    val icons = arrayOf(
        R.drawable.ic_fasttag,
        R.drawable.ic_money_added,
        R.drawable.online_booking,
        R.drawable.parking_fees,
        R.drawable.pass
    )


    inner class TransactionViewHolder(val binding: ItemTransactionBinding) :
        RecyclerView.ViewHolder(binding.root)

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        val transaction = list[position]
        // An item counts as a debit when debitAmount parses to a number above 0, decimals included.
        val isDebit = (transaction.debitAmount.toDoubleOrNull() ?: 0.0) > 0
        holder.binding.tvUsername.text = if (isDebit) {
            "Paid to"
        } else {
            "Added"
        }
        holder.binding.tvTransactionType.text = transaction.transaction_remarks
        // The amount string is shown as received, so "50.00" stays "50.00", and a credit row shows
        // creditAmount even when it is empty or zero.
        holder.binding.tvAmount.text = "₹" + if (isDebit) {
            transaction.debitAmount
        } else {
            transaction.creditAmount
        }
        holder.binding.tvCrDr.text =
            if (isDebit) "Debited from" else "Added to"
        // Reads the entry's date text, parses it, and turns it into relative text, so an entry
        // five minutes old reads like "5 minutes ago".
        holder.binding.tvTimeAgo.text = getTimeAgo(formatToDate(list[position].wallet_date))
        holder.binding.ivCrDr.setImageResource(
            if (isDebit) R.drawable.wallet_red
            else R.drawable.wallet_green
        )
    }

    /**
     * A fresh SimpleDateFormat is built on each call, and hh is the 12-hour clock, so the AM/PM
     * marker decides the half of the day. The text is read in the device's default time zone.
     */
    private fun formatToDate(dateString: String): Date? {
        return try {
            // The AM/PM marker is matched in English, whatever the device locale. Text that doesn't
            // fit this pattern yields null, which shows as "N/A".
            val sdf = SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.ENGLISH)
            sdf.parse(dateString)
        } catch (e: Exception) {
            null
        }
    }


    /**
     * Differences are reported in minutes at the finest, never seconds, and a date later than now
     * reads as a time ahead rather than ago.
     */
    private fun getTimeAgo(date: Date?): String {
        if (date == null) return "N/A"
        return try {
            DateUtils.getRelativeTimeSpanString(
                date.time,
                System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS
            ).toString()
        } catch (e: Exception) {
            "N/A"
        }
    }

    override fun getItemCount(): Int = list.size

    /**
     * Rows are inflated with attachToParent false because RecyclerView attaches each row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemTransactionBinding.inflate(inflater, parent, false)
        return TransactionViewHolder(binding)
    }
}
