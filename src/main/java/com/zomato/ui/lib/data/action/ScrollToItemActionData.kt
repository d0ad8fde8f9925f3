package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/**
 * Scrolls the list to the item with [id], after [delay] seconds, leaving
 * [visibleViewPercentagePostScroll] of the item's height in view.
 */
data class ScrollToItemActionData(
    @Expose
    @SerializedName("id")
    val id: String? = null,
    @Expose
    @SerializedName("delay")
    val delay: Double? = null,
    @Expose
    @SerializedName("visible_view_percentage_post_scroll")
    val visibleViewPercentagePostScroll: Float? = null
) : ActionData, Serializable
