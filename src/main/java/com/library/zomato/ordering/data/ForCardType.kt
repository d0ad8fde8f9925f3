package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName

/** Layout version of a "frequently ordered with" recommendation card. */
enum class ForCardType {
    @SerializedName("v1")
    FOR_TYPE_V1
}
