package com.zomato.dining.smartView

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** One dish of the smart view: its picture, its name and the action of the page's button for it. */
data class SmartViewItemData(
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
) : Serializable

/** The dishes the smart view pages through, starting at [startIndex]. */
data class SmartViewInitModel(
    val items: List<SmartViewItemData>? = null,
    val startIndex: Int = 0
) : Serializable
