package com.zomato.android.zcommons.refreshAction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Asks the generic cart to reload the sub cart [subCartId]. */
class RefreshGenericCartData(
    @SerializedName("sub_cart_id") @Expose var subCartId: String? = null
) : Serializable {
    /** The request body of a ticket sub cart: the tickets picked. */
    class SelectedTicketItemsData(
        @SerializedName("id") @Expose var id: String? = null,
        @SerializedName("quantity") @Expose var quantity: Int? = null
    ) : Serializable
}
