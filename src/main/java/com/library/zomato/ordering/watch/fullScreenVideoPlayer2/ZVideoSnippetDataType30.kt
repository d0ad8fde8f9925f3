package com.library.zomato.ordering.watch.fullScreenVideoPlayer2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import java.io.Serializable

/** A video snippet of the playlist whose video ([ztoroData]) gives the page its playback status. */
data class ZVideoSnippetDataType30(
    @SerializedName("video_data") @Expose val ztoroData: BaseVideoData? = null
) : UniversalRvData, Serializable
