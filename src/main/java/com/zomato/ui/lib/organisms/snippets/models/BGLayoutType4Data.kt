package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Background layout type 4: a horizontal row of [items] scrolling over a background (colour, image
 * or animation) that has an action of its own.
 */
data class BGLayoutType4Data(
    @Expose @SerializedName("items") val items: List<UniversalRvData>? = null,
    @Expose @SerializedName("background") val backgroundData: BackgroundData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : BaseSnippetData() {

    /** What the row scrolls over. */
    data class BackgroundData(
        @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
        @Expose @SerializedName("image") val imageData: ImageData? = null,
        @Expose @SerializedName("animation") val animationData: AnimationData? = null
    ) : Serializable
}
