/*
 * Contract through which a host reports whether it is available and loading, and through which it
 * can be refreshed.
 */
package com.library.zomato.ordering.menucart.views

interface MenuInteractionListener {
    fun isAvailable(): Boolean
    fun refresh()
    fun isLoading(): Boolean
}
