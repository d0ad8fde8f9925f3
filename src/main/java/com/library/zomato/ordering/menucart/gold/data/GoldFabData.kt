package com.library.zomato.ordering.menucart.gold.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The gold button of the menu: what a tap on it does. */
data class GoldFabData(
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
) : Serializable
