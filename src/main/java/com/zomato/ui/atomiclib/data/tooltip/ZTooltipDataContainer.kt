package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A tooltip attached to a view: the id of the view it points at ([identifier]), what it shows
 * ([tooltipData]) and how it is shown ([config]).
 */
class ZTooltipDataContainer(
    identifier: String? = null,
    toolTipData: ZTooltipGenericData? = null,
    config: ToolTipConfigData? = null
) : Serializable {

    @SerializedName("identifier")
    @Expose
    var identifier: String? = identifier

    @SerializedName("data")
    @Expose
    var tooltipData: ZTooltipGenericData? = toolTipData

    @SerializedName("config")
    @Expose
    var config: ToolTipConfigData? = config

    /** The way the tooltip's arrow points at its anchor: south from above it (a bottom bar's tab), north from below. */
    enum class Direction {
        @SerializedName("north") NORTH,
        @SerializedName("south") SOUTH,
        @SerializedName("east") EAST,
        @SerializedName("west") WEST
    }
}
