package com.zomato.ui.lib.organisms.snippets.crystal.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/** An icon (with its tap) and the highlight shown over it until it is tapped. */
data class IconDataWithHighlight(
    @Expose @SerializedName("icon") val iconData: IconData? = null,
    @Expose @SerializedName("highlight_config") val highlightConfigData: HighlightConfigData? = null
) : Serializable
