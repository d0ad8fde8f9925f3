package com.library.zomato.ordering.menucart.rv.data

import com.google.gson.annotations.SerializedName

/** Bookmark/favourite state of a dish. */
enum class ToggleState {
    @SerializedName("marked")
    STATE_MARKED,

    @SerializedName("unmarked")
    STATE_UNMARKED
}
