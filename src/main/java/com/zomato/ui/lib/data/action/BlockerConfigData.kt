package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Configuration of one blocker: its id and type (e.g. "scratch_card_type_1",
 * "open_generic_bottom_sheet").
 */
data class BlockerConfigData(
    @Expose
    @SerializedName("id")
    val id: String? = null,
    @Expose
    @SerializedName("type")
    val type: String? = null
) : Serializable
