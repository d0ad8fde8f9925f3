package com.zomato.ui.lib.organisms.snippets.imagetext.v2type18

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A story of a row of stories: its round image with the ring of its state, a title below, and the
 * story it opens.
 */
data class V2ImageTextSnippetDataType17(
    @Expose
    @SerializedName("id")
    val id: String? = null,
    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,
    @Expose
    @SerializedName("progressive_image")
    val progressiveImageData: ProgressiveImageData? = null,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : UniversalRvData, Serializable
