package com.zomato.library.mediakit.reviews.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A delivered order's row on the write-review page; a tap runs [clickAction]. */
class DeliveryOrderItemData(
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : Serializable
