/*
 * Row holder for CompanyAdapter that caches the text view of the platform's single-line list item.
 */
package com.developer.digital_parking.ui.dialog

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class CompanyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val textView: TextView = itemView.findViewById(android.R.id.text1)
}
