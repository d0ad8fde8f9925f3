package com.zomato.android.zcommons.rating

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Hands the actions tapped in a rating snippet to [listener]. */
class RatingHandler(val listener: Listener) {

    fun interface Listener {
        fun onActionItemClicked(action: ActionItemData)
    }
}
