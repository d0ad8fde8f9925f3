package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What the user picked for a gift card (the card design, the amount and the message); passed on to the gift cart. */
data class GiftCardRequestData(
    @SerializedName("card_id")
    @Expose
    var cardId: String? = null,
    @SerializedName("amount")
    @Expose
    var amount: Float? = null,
    @SerializedName("message")
    @Expose
    var message: String? = null,
) : Serializable
