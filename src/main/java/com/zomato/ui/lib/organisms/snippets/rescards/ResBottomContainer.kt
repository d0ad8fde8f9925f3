package com.zomato.ui.lib.organisms.snippets.rescards

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The bottom container of a restaurant card: what a tap on it does. */
data class ResBottomContainer(
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
) : Serializable
