package com.zomato.ui.lib.organisms.snippets.imagetext.v2type18

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * The story image of a snippet: the story's [id], its image, what a tap opens, and the state its
 * ring shows ([loadingState], kept on the client as the story is opened and loaded).
 */
data class ProgressiveImageData(
    @Expose
    @SerializedName("id")
    val id: String? = null,
    @Expose
    @SerializedName("image")
    val imageData: ImageData? = null,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : Serializable {
    var loadingState: ProgressiveImageView.Status? = null
}
