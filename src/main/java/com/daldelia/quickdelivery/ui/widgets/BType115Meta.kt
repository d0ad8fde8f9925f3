package com.daldelia.quickdelivery.ui.widgets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The meta of widget 115: the action a tap on the widget runs. */
data class BType115Meta(
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
)
