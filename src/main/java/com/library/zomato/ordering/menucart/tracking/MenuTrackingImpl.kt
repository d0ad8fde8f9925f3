package com.library.zomato.ordering.menucart.tracking

import com.library.zomato.ordering.utils.ZTracker

/** Events of the menu page and the dish customisation sheet. */
object MenuTrackingImpl {

    /** The share button of a dish was tapped on [source]. */
    @JvmStatic
    fun trackShareClick(resId: Int, itemId: String, source: String) =
        ZTracker.trackEvent("menu_item_share_tapped", resId.toString(), itemId, source)

    /**
     * A section of the customisation sheet was toggled; [isSecond] tells the second section from
     * the first, [alignment] where its favourite button sits.
     */
    @JvmStatic
    fun trackSectionToggle(
        isSecond: Boolean,
        resId: String,
        itemId: String,
        itemName: String,
        additionalInfo: String?,
        isBookmarked: Boolean,
        alignment: String
    ) = ZTracker.trackEvent(
        "menu_customisation_section_toggled",
        resId, itemId, itemName, additionalInfo, isBookmarked.toString(), alignment, if (isSecond) "second" else "first"
    )

    /** The menu page header was expanded ([expanded]) or collapsed. */
    @JvmStatic
    fun trackAppBarToggle(resId: Int?, sessionId: String?, expanded: Boolean) =
        ZTracker.trackEvent("menu_header_toggled", resId?.toString(), sessionId, if (expanded) "expanded" else "collapsed")

    /** The sound of the menu's top video was turned on ([soundOn]) or off. */
    @JvmStatic
    fun trackTopVideoVolumeToggle(resId: Int?, sessionId: String?, soundOn: Boolean) =
        ZTracker.trackEvent("menu_top_video_volume_toggled", resId?.toString(), sessionId, if (soundOn) "on" else "off")
}
