/*
 * Shows subscriptions as selectable cards, one per position, with price, name, icon and colours
 * picked by position. selectedPos is shared by all bindings and marks the chosen card. A tap
 * stores that card's position and rebinds every item, so the old card loses the tick and margin
 * and the new card gains them.
 */
package com.developer.digital_parking.ui.adapter

import android.annotation.SuppressLint
import android.widget.FrameLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView
import com.developer.digital_parking.R
import com.developer.digital_parking.databinding.ItemPlansGridBinding
import com.developer.digital_parking.model.Subscription

class PlanAdapterGrid(val plansList: ArrayList<Subscription>) :
    RecyclerView.Adapter<ItemViewHolder>() {
    /**
     * Position of the highlighted card, which starts at 0 so the first card shows as selected
     * before any tap.
     */
    var selectedPos = 0
    /**
     * Icons by position, where positions 3 and up fall back to the first icon in onBindViewHolder.
     */
    val arricon =
        arrayOf(R.drawable.platinum, R.drawable.premium, R.drawable.free_trial)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemPlansGridBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val context = holder.itemView.context
        val list1 = plansList[position]
        // Joins the rupee string resource, plan_amount and "/month", so a plan_amount of "499"
        // ends the text with 499/month.
        holder.binding.tvPlan.text = holder.itemView.context.getString(R.string.rupee)+list1.plan_amount + "/month"
        holder.binding.tvPlanName.text = list1.plan_name
        holder.binding.tvPlanDesc.text = "billed monthly"
        val layoutParams: FrameLayout.LayoutParams =
            holder.binding.cardItem.layoutParams as FrameLayout.LayoutParams
        // The selected card gets a 2-pixel margin on the left, top and right, with the bottom
        // always 0, and other cards get none.
        val margin = if (selectedPos == position) {
            2
        } else {
            0
        }
        layoutParams.setMargins(margin, margin, margin, 0)
        holder.binding.cardItem.layoutParams = layoutParams

        // adapterPosition is read at tap time rather than captured from position, so the stored
        // index matches the item's current place; notifyDataSetChanged then rebinds all cards to
        // move the highlight.
        holder.itemView.setOnClickListener {
            selectedPos = holder.adapterPosition
            notifyDataSetChanged()
        }
        // Positions 3 and beyond throw an index error, which is caught here so those cards reuse
        // the first icon.
        val icon = try {
            arricon[position]
        } catch (e: Exception) {
            arricon[0]
        }
        holder.binding.icIcon.setImageResource(icon)
        // Positions 1 and 2 get their own colours, while position 0 and every position past 2
        // share the Plan1 colour set.
        val color = when (position) {
            1 -> R.color.colorPlan2
            2 -> R.color.colorPlan3
            else -> R.color.colorPlan1

        }
        val colorCard = when (position) {
            1 -> R.color.colorCardPlan2
            2 -> R.color.colorCardPlan3
            else -> R.color.colorCardPlan1

        }
        holder.binding.card.setCardBackgroundColor(ActivityCompat.getColor(context, color))
        holder.binding.cardItem.setCardBackgroundColor(ActivityCompat.getColor(context, colorCard))
        holder.binding.btnBook.setBackgroundColor(ActivityCompat.getColor(context, color))
        holder.binding.icTick.setBackgroundColor(ActivityCompat.getColor(context, color))
        // The button text is white only on the first card and black on all others.
        holder.binding.btnBook.setTextColor(
            ActivityCompat.getColor(
                context, if (position == 0) R.color.white else R.color.black
            )
        )
        holder.binding.frameTick.visibility =
            if (selectedPos == position) View.VISIBLE else View.GONE

    }

    override fun getItemCount(): Int {
        return plansList.size
    }
}
