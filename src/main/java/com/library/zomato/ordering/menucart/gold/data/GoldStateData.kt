package com.library.zomato.ordering.menucart.gold.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** What the gold card of the cart shows in the user's current gold state. */
data class GoldStateData(
    @SerializedName("state_data") @Expose private val stateData: GoldStateItemData? = null
) : Serializable {
    fun getStateData(): GoldStateItemData? = stateData
}

data class GoldStateItemData(
    @SerializedName("card_data") @Expose private val cardData: GoldCardData? = null
) : Serializable {
    fun getCardData(): GoldCardData? = cardData
}

/** The card of one gold state; its button says what a tap on the card does. */
data class GoldCardData(
    @SerializedName("button") @Expose private val buttonData: ButtonData? = null
) : Serializable {
    fun getButtonData(): ButtonData? = buttonData
}
