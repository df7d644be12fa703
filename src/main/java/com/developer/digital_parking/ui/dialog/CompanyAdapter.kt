/*
 * Shows saved CompanyEvent records from SpHelper as a list in AddCompanyActivity and reports taps
 * back to it. Tapping a row stores that event as the activity's selectedItem, passes it to
 * showSelectedItem, rebuilds the menu and redraws every row so the highlight moves. refresh
 * reloads the list from storage.
 */
package com.developer.digital_parking.ui.dialog

import android.graphics.Color
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.developer.digital_parking.util.SpHelper

import java.util.ArrayList

class CompanyAdapter(private val ctx: AddCompanyActivity) : RecyclerView.Adapter<CompanyHolder>() {
    var items: ArrayList<CompanyEvent> = SpHelper.getCompany(ctx)

    fun refresh() {
        items = SpHelper.getCompany(ctx)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompanyHolder {
        return CompanyHolder(
            LayoutInflater.from(ctx).inflate(
                android.R.layout.simple_list_item_1, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: CompanyHolder, position: Int) {
        val event = items[position]
        // This compares by identity, so only the exact instance held in selectedItem is
        // highlighted, not an equal copy.
        val color = if (event === ctx.selectedItem) "#DADADA" else "#FFFFFF"
        holder.itemView.setBackgroundColor(Color.parseColor(color))
        val event_name = "<b>${event.name}</b>"
        val passes = "<b>Contact:</b> ${event.contact}"
        val timeSlot = "Type: ${event.type}"
        holder.textView.setPadding(30, 25, 30, 25)
        // Renders three lines: the bold name, the contact with a bold label, and the pass type.
        holder.textView.text = Html.fromHtml("$event_name<br>$passes<br>$timeSlot")
        holder.itemView.setOnClickListener {
            ctx.selectedItem = event
            ctx.showSelectedItem(event)
            ctx.invalidateOptionsMenu()
            notifyDataSetChanged()
        }
    }
}
