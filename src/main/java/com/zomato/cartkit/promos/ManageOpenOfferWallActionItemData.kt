package com.zomato.cartkit.promos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Data of the cart's "open_offer_wall" action: [postBody] is sent with the offer wall's request. */
class ManageOpenOfferWallActionItemData(
    @SerializedName("post_body") @Expose val postBody: String? = null
) : Serializable
