package com.library.zomato.ordering.feature

/** Implemented by the application to hear of ordering screens' life events (e.g. to prepare what a menu needs). */
interface OrderingFeatureProvider {
    /** A restaurant menu page has been created. */
    fun onMenuCreated()
}
