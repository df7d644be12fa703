/*
 * Shows each Subscription in plansList as one row: plan name, staff capacity and duration go
 * straight into text, while the sms_notification and monthly_pass flags become "No" for "0" and
 * "Yes" for anything else. RecyclerView inflates a row in onCreateViewHolder and fills it in
 * onBindViewHolder, and getItemCount ties the row count to the list size.
 */
package com.developer.digital_parking.ui.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.developer.digital_parking.R
import com.developer.digital_parking.databinding.ItemPlansBinding
import com.developer.digital_parking.model.Subscription

class PlanAdapter(val plansList: ArrayList<Subscription>) :
    RecyclerView.Adapter<PlanAdapter.PlanViewHolder>() {
    inner class PlanViewHolder(val binding: ItemPlansBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemPlansBinding.inflate(inflater, parent, false)
        return PlanViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        val list1 = plansList[position]
        holder.binding.tvTitle.text = list1.plan_name
        holder.binding.tvPlan1.text = list1.staff_capacity
        // Only the exact string "0" gives "No", so "00" or an empty string shows "Yes".
        holder.binding.tvPlan2.text = if (list1.sms_notification == "0") "No" else "Yes"
        holder.binding.tvPlan3.text = list1.duration
        holder.binding.tvPlan4.text = if (list1.monthly_pass == "0") "No" else "Yes"

        // The font is looked up on every bind and set on the four detail fields, while tvTitle
        // keeps the typeface from its layout.
        val poppinRegular: Typeface? =
            ResourcesCompat.getFont(holder.itemView.context, R.font.poppins_regular)

        holder.binding.tvPlan1.typeface = poppinRegular
        holder.binding.tvPlan2.typeface = poppinRegular
        holder.binding.tvPlan3.typeface = poppinRegular
        holder.binding.tvPlan4.typeface = poppinRegular

    }


    override fun getItemCount(): Int {
        return plansList.size
    }
}
