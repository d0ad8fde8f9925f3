package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** What the full-screen player's page does once the watched share of the video passes its threshold. */
class VideoThresholdAction : Serializable {
    @Expose
    @SerializedName("success_action")
    var successAction: ActionItemData? = null
}
