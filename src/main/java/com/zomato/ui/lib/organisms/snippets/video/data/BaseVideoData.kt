package com.zomato.ui.lib.organisms.snippets.video.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A video a snippet plays from [url]: [snippetVideoConfig] applies while it plays inside the
 * snippet, [fullScreenVideoConfig] once it is opened full screen.
 */
open class BaseVideoData(
    @Expose @SerializedName("url") var url: String? = null,
    @Expose @SerializedName("snippet_config") var snippetVideoConfig: VideoConfig? = null,
    @Expose @SerializedName("fullscreen_config") var fullScreenVideoConfig: VideoConfig? = null
) : Serializable {
    /** The video's id, when its screen gives it one. */
    var id: String? = null
    var isPlaying: Boolean = false
}
