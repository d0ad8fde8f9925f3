package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.LiveData

/** The activity a cart sheet is attached to: it asks the cart to reload and hears when it is gone. */
interface CoreFeaturesInteractionListener {
    fun getRefreshCartEvent(): LiveData<Unit>?
    fun onCartFragmentDestroyed()
}
