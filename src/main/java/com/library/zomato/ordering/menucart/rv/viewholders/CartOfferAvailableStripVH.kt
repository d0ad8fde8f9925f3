/*
 * Binds one offer strip through view binding: the title and subtitle come from the data, and the
 * click listener carries the data and this holder, whose interaction the contract exposes.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.red.screens.cancelmembership.MultiClickListener
import com.library.zomato.ordering.data.CartOfferAvailableStripData
import com.library.zomato.ordering.databinding.LayoutV2CartOfferAvailableStripBinding
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The row of a [CartOfferAvailableStripData]: its title and subtitle; a tap runs its action through [interaction]. */
class CartOfferAvailableStripVH(
    val binding: LayoutV2CartOfferAvailableStripBinding,
    override val interaction: OfferStripContract.Interaction
) : RecyclerView.ViewHolder(binding.root), OfferStripContract {

    fun bind(data: CartOfferAvailableStripData?) {
        AtomicViewUtils.setTextData(binding.title, data?.title)
        AtomicViewUtils.setTextData(binding.subtitle1, data?.subtitle1)
        // With null data the listener is removed, so a recycled row cannot run an earlier strip's
        // action.
        itemView.setOnClickListener(data?.let { MultiClickListener(4, this, it) })
    }
}
