package com.zomato.android.zcommons.refreshAction

import java.io.Serializable

/** Asks the generic cart to reload its sub carts. */
open class RefreshGenericCartData : Serializable {
    /** The request body of a ticket sub cart: the tickets picked. */
    class SelectedTicketItemsData : Serializable
}
