package com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery

import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The page of a delivery instructions row: taps on the row and on its top right button. */
interface CartDeliveryInstructionInteraction {
    fun onCartDeliveryInstructionSnippetClicked(data: CartDeliveryInstructionData?)

    fun onCartDeliveryInstructionButtonClicked(data: CartDeliveryInstructionData?, clickAction: ActionItemData?)
}
