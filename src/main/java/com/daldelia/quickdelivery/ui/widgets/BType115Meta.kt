package com.daldelia.quickdelivery.ui.widgets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** Widget 115's button meta: what the cart does when the button is tapped. */
data class BType115Meta(
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : Serializable
