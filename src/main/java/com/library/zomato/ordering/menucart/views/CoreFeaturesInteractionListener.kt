package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.LiveData
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment

/** The activity a cart sheet is attached to: it asks the cart to reload and hears when it is gone. */
interface CoreFeaturesInteractionListener {
    fun getRefreshCartEvent(): LiveData<Unit>?
    fun onCartFragmentDestroyed()

    /** Opens the order scheduling sheet with [initModel]; [listener] hears the slot picked. */
    fun openOrderScheduleSelector(
        initModel: OrderScheduleSelectorFragment.InitModel?,
        listener: OrderScheduleSelectorFragment.SelectionListener?
    )
}
