package com.zomato.ui.lib.organisms.snippets.imagetext.type43

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Data of the image-text snippet type 43, as the widget kit's snippet parser reads it from a
 * widget's `data`: its [button] and its own [clickAction].
 */
class ImageTextSnippetDataType43(
    @Expose @SerializedName("button") private val button: ButtonData? = null,
    @Expose @SerializedName("click_action") private val clickAction: ActionItemData? = null
) : BaseTrackingData(), UniversalRvData {
    fun getButton() = button
    fun getClickAction() = clickAction
}
