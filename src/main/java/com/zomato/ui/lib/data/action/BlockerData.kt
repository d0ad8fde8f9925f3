package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import java.io.Serializable

/**
 * A blocker of a page: its [type] says which of tooltip, alert or clickAction applies.
 */
data class BlockerData(
    @Expose
    @SerializedName("type")
    val type: BlockerType? = null,
    @Expose
    @SerializedName("tooltip")
    val tooltip: ZTooltipDataContainer? = null,
    @Expose
    @SerializedName("alert")
    val alert: AlertData? = null,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : Serializable
