package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName

/**
 * What the customisation page is opened for. SELECT_ITEM only picks an item for the requester
 * (the result goes back with the request id) instead of adding it to the cart.
 */
enum class CustomisationPageOpenActionType {
    @SerializedName("select_item")
    SELECT_ITEM
}
