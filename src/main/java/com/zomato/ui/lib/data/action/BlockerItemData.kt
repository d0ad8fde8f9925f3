package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One blocker to show on a page: its config and its data, whose class depends on the config type
 * (an action item, a generic bottom sheet, a scratch card...).
 */
data class BlockerItemData(
    @Expose
    @SerializedName("config")
    val blockerConfig: BlockerConfigData? = null,
    @Expose
    @SerializedName("data")
    val blockerData: Any? = null
) : Serializable
