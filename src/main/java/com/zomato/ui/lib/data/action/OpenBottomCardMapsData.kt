package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/** Action data of an "open_bottom_card_maps" click action: the marker whose card the map opens. */
data class OpenBottomCardMapsData(
    @Expose
    @SerializedName("identifier")
    val identifier: String? = null
) : ActionData
