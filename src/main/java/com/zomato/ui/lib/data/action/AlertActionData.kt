package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Action data of a "show_alert" click action: a dialog with a title, a message, an optional image
 * and a positive and a negative button.
 */
data class AlertActionData(
    @Expose
    @SerializedName("title")
    val title: String? = null,
    @Expose
    @SerializedName("message")
    val message: String? = null,
    @Expose
    @SerializedName("image")
    val image: ImageData? = null,
    @Expose
    @SerializedName("positive_action")
    val postivedialogActionItem: DialogActionItem? = null,
    @Expose
    @SerializedName("negative_action")
    val negativedialogActionItem: DialogActionItem? = null
) : BaseTrackingData(), ActionData, Serializable {

    @JvmName("positiveActionItem")
    fun getPostivedialogActionItem(): DialogActionItem? = postivedialogActionItem

    @JvmName("negativeActionItem")
    fun getNegativedialogActionItem(): DialogActionItem? = negativedialogActionItem
}
