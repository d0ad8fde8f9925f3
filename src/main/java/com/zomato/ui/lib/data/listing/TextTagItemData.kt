package com.zomato.ui.lib.data.listing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A list row with a title and a tag beside it, and an optional line below with an icon on its
 * right. A tap on the row runs [actionItemData] (a "tooltip" action shows a tooltip on the tag).
 */
data class TextTagItemData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("tag") val tagData: TagData? = null,
    @Expose @SerializedName("click_action") val actionItemData: ActionItemData? = null,
    @Expose @SerializedName("bottom_container") val bottomContainerData: BottomContainerData? = null
) : BaseTrackingData(), UniversalRvData {

    /** The line below the row: a text, an icon on its right and what a tap on the line does. */
    data class BottomContainerData(
        @Expose @SerializedName("id") val id: String? = null,
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("right_icon") val rightIcon: IconData? = null,
        @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
    ) : Serializable
}
