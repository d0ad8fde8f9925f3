package com.library.zomato.ordering.menucart.rv.viewholders

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** An offer strip of the cart: a tap hands the strip's action to its [interaction]. */
interface OfferStripContract {

    val interaction: Interaction

    interface Interaction {
        fun handleActionData(actionData: ActionItemData?)
    }
}
