package com.zomato.ui.lib.organisms.snippets.interactions

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Hears a restaurant card tapped: the card's data and the tapped action (no caller passes [extra]). */
interface RestaurantClickInteraction {
    fun onRestaurantClick(resCardData: Any?, extra: Any?, clickAction: ActionItemData?)
}
