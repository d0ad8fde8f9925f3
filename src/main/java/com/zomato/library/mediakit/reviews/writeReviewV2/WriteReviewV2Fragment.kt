package com.zomato.library.mediakit.reviews.writeReviewV2

import androidx.fragment.app.Fragment
import com.zomato.library.mediakit.reviews.api.model.DeliveryOrderItemData

/** The write-review page; its host ([interaction]) hears the taps of its delivered orders. */
class WriteReviewV2Fragment : Fragment() {

    interface Interaction {
        fun onDeliveryOrderItemClicked(data: DeliveryOrderItemData)
    }

    /** The parent fragment or activity, when it hears the page. */
    val interaction: Interaction?
        get() = (parentFragment ?: activity) as? Interaction
}
