package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import java.io.Serializable

/**
 * The pills of a tab's location header: the pill on the right ([rightPillContainer]) may carry a
 * tooltip the tab shows next to it.
 */
class LocationHeaderPillData(
    @SerializedName("right_pill_container") @Expose var rightPillContainer: LocationHeaderPillContainerData? = null
) : Serializable

/** One pill of the location header, with the tooltip shown on it ([tooltipDataContainer]). */
class LocationHeaderPillContainerData(
    @SerializedName("tooltip") @Expose var tooltipDataContainer: ZTooltipDataContainer? = null
) : Serializable
