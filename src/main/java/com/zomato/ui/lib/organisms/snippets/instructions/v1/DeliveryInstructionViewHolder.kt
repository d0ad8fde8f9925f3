package com.zomato.ui.lib.organisms.snippets.instructions.v1

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The cart's delivery instructions row; a tap hands its data to the [interaction]. */
class DeliveryInstructionViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onDeliveryInstructionClicked(data: CartDeliveryInstructionData?)
    }
}
