package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Server switches of the menu page's checkout bar. */
data class MenuConfig(
    @SerializedName("checkout_config") @Expose val checkoutConfig: CheckoutConfig? = null
) : Serializable {

    data class CheckoutConfig(
        @SerializedName("type") @Expose val type: String? = null
    ) : Serializable
}
