package com.developer.digital_parking.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.developer.digital_parking.databinding.ItemPlansGridBinding

/** The row of PlanAdapterGrid: one plan card of item_plans_grid. */
class ItemViewHolder(val binding: ItemPlansGridBinding) : RecyclerView.ViewHolder(binding.root)
