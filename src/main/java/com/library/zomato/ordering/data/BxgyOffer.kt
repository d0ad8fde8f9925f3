package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Buy x get y: [itemsFree] of the dish come free, up to [itemLimit]. */
class BxgyOffer : BaseOfferData() {
    @SerializedName("items_free")
    @Expose
    var itemsFree: Int = 0

    @SerializedName("item_limit")
    @Expose
    var itemLimit: Int? = null

    @SerializedName("has_auto_added_items")
    @Expose
    var hasAutoAddedItems: Boolean = false

    @SerializedName("item_cart_descriptions")
    @Expose
    var itemCartDescriptions: List<CartItemDescriptionData>? = null

    /** Set when the free count changed on the last cart update, so the cart plays its lottie. */
    @Transient
    var freeItemsChanged: Boolean = false

    @Transient
    var lottiePlayed: Boolean = false
}
