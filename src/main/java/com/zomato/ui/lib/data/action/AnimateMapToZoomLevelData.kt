package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/** Action data of an "animate_map_to_zoom_level" click action: the zoom the map animates to. */
data class AnimateMapToZoomLevelData(
    @Expose
    @SerializedName("zoom_level")
    val zoomLevel: Float? = null
) : ActionData
