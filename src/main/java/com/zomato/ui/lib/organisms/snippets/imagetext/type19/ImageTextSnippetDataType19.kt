package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** One page of a carousel gallery: an image and what a tap on it opens. */
data class ImageTextSnippetDataType19(
    @Expose
    @SerializedName("image")
    val imageData: ImageData? = null,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : BaseTrackingData(), UniversalRvData
