package com.zomato.android.zcommons.search.data

import com.zomato.android.zcommons.aerobar.AeroBarData

/** Whether a search page shows the aero bar now, and which bar. */
class AeroBarVisibilityData(
    val isVisible: Boolean,
    val aeroBarData: AeroBarData? = null
) {
    /** Same as [isVisible]. */
    val shouldShow: Boolean
        get() = isVisible
}
