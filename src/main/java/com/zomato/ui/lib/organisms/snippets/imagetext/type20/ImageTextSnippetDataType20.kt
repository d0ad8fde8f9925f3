package com.zomato.ui.lib.organisms.snippets.imagetext.type20

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Image text snippet type 20: a video's card (image, title and subtitle with a tap action) and the [video] it plays. */
class ImageTextSnippetDataType20(
    @Expose @SerializedName("video") val video: NetworkVideoData? = null
) : ListingSnippetData() {
    /** The card's title and subtitle, by the names the video pages read them under. */
    val title: TextData? get() = titleData
    val description: TextData? get() = subtitleData
}
