package com.library.zomato.ordering.orderForSomeOne.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The header of the order-for-someone page: its [title]. */
data class OrderForSomeOneHeaderData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null
) : Serializable
