package com.library.zomato.ordering.order.history.recyclerview.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** An order card of the order history list; [tabId] is the history tab the order belongs to. */
data class OrderItemCardData(
    @SerializedName("tab_id")
    @Expose
    val tabId: String? = null
) : UniversalRvData, Serializable
