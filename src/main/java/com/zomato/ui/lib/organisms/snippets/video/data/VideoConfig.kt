package com.zomato.ui.lib.organisms.snippets.video.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.VideoThresholdAction
import java.io.Serializable

/**
 * How a video is played and which controls it shows. Each flag is 1 for on and 0 for off:
 * [autoplay] starts playback when the video comes into view; [showPause], [showSeekbar] and
 * [showMute] show those controls; [expandable] offers the full-screen button, which needs
 * [orientation] 1 (portrait; 2 is landscape). [thresholdAction] is what the full-screen player does
 * once enough of the video is watched.
 */
data class VideoConfig(
    @Expose @SerializedName("autoplay") var autoplay: Int? = null,
    @Expose @SerializedName("show_pause") var showPause: Int? = null,
    @Expose @SerializedName("show_seekbar") var showSeekbar: Int? = null,
    @Expose @SerializedName("show_mute") var showMute: Int? = null,
    @Expose @SerializedName("expandable") var expandable: Int? = null,
    @Expose @SerializedName("orientation") var orientation: Int? = null,
    @Expose @SerializedName("threshold_action") var thresholdAction: VideoThresholdAction? = null
) : Serializable
