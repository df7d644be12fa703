/*
 * Lists the entry type names read from SpHelper for AddEntryTypeActivity. A tap stores the name as
 * the activity's selectedItem, loads it into the form through showSelectedItem, rebuilds the menu
 * and redraws all rows. refresh swaps in a new list from storage and redraws.
 */
package com.developer.digital_parking.ui.dialog

import android.graphics.Color
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.developer.digital_parking.util.SpHelper

import java.util.ArrayList

class EntryTypeAdapter(private val ctx: AddEntryTypeActivity) : RecyclerView.Adapter<EntryTypeHolder>() {
    /**
     * The list is loaded when the adapter is built, and AddEntryTypeActivity changes it in place
     * before saving.
     */
    var items: ArrayList<String> = SpHelper.getEntryTypes(ctx)

    fun refresh() {
        items = SpHelper.getEntryTypes(ctx)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EntryTypeHolder {
        return EntryTypeHolder(
            LayoutInflater.from(ctx).inflate(
                android.R.layout.simple_list_item_1, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: EntryTypeHolder, position: Int) {
        val model = items[position]
        // Names are compared by text, so duplicate names are all highlighted together.
        val color = if (model == ctx.selectedItem) "#DADADA" else "#FFFFFF"
        holder.itemView.setBackgroundColor(Color.parseColor(color))
        val event_name = "<b>${model}</b>"
        holder.textView.setPadding(30, 25, 30, 25)
        holder.textView.text = Html.fromHtml("$event_name")
        holder.itemView.setOnClickListener {
            ctx.selectedItem = model
            ctx.showSelectedItem(model)
            ctx.invalidateOptionsMenu()
            notifyDataSetChanged()
        }
    }
}
