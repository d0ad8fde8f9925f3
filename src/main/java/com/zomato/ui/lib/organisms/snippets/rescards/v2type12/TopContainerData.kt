package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.zdatainterfaces.ZImageTitleDataHolder
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * zImageData and zTitleData have no defaults, so every caller must pass them, even as null. They
 * override ZImageTitleDataHolder members and are var, so they can be reassigned later.
 */
data class TopContainerData(

    @Expose @SerializedName("prefix_image") val imageData: ImageData?,
    @Expose @SerializedName("title") val titleData: TextData?,
    @Expose @SerializedName("click_action") val actionItemData: ActionItemData? = null,

    override var zImageData: ZImageData?,
    override var zTitleData: ZTextData?

) : BaseTrackingData(), ZImageTitleDataHolder {
}
