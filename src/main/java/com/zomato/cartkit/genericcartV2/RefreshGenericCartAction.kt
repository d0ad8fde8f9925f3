package com.zomato.cartkit.genericcartV2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Asks the generic cart to reload with some of its sub carts replaced: [subCartMap] maps a sub
 * cart's id to its new data.
 */
class RefreshGenericCartAction(
    @Expose @SerializedName("sub_cart_map") val subCartMap: HashMap<String, SubCartData>? = null
) : Serializable {

    /** A sub cart of the generic cart: the body its request carries (e.g. the tickets picked). */
    class SubCartData(
        @Expose @SerializedName("request_body_data") val requestBodyData: Serializable? = null
    ) : Serializable
}
