package com.library.zomato.ordering.watch.fullScreenVideoPlayer2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The playlist of the full-screen video player: the index of the video it plays. */
data class PlaylistData(
    @SerializedName("active_index") @Expose val activeIndex: Int? = null
) : Serializable
