package com.zomato.ui.lib.organisms.snippets.videoSnippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** A video with its thumbnail ([imageData]), title and subtitle. */
open class VideoTextSnippetDataType2 : ListingSnippetData() {
    @Expose @SerializedName("video") val videoData: BaseVideoData? = null
}

/** A video snippet of type 4: its video, server [id] and what a tap opens. */
class VideoSnippetDataType4 : VideoTextSnippetDataType2() {
    @Expose @SerializedName("id") val id: String? = null
}
