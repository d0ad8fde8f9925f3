package com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.loginConsent.ClickDispatchListener
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData

/**
 * The row of a collapsible button: a tap on the row hands its data to the interaction, which
 * decides whether to collapse or expand it.
 */
open class CollapsibleViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?)
    }

    var collapsibleData: ZCollapsibleButtonRendererData? = null
        private set

    init {
        itemView.setOnClickListener(ClickDispatchListener(this, 28))
    }

    open fun bind(data: ZCollapsibleButtonRendererData?) {
        collapsibleData = data
    }
}
