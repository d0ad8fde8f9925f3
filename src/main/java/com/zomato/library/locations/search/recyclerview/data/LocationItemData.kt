package com.zomato.library.locations.search.recyclerview.data

import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * A location row of the search list: a saved address or location, or a search result.
 */
class LocationItemData(
    val location: ZomatoLocation,
    val isSavedLocation: Boolean = false,
    /** Action a tap on the row runs (ACTION_SELECT picks the location). */
    val identifier: String? = ACTION_SELECT,
    /** The app delivers at this location, so it can be picked. */
    val delivers: Boolean = true,
) : RecyclerItem {

    val zomatoLocation: ZomatoLocation?
        get() = location

    val title: String?
        get() = location.locationAlias ?: location.displayTitle ?: location.entityTitle

    val subtitle: String?
        get() = location.entitySubtitle ?: location.displaySubtitle

    /** The row's options menu: one entry per button, a tap runs the button's action. */
    var actionsList: List<ButtonData>? = null

    private var bottomRadius: Float? = null

    /** Rounds the row's bottom corners (the last row of a group). */
    fun setBottomRadius(radius: Float?) {
        bottomRadius = radius
    }

    fun getBottomRadius(): Float? = bottomRadius

    override fun getType(): Int = TYPE

    companion object {
        const val TYPE = 1
        const val ACTION_SELECT = "select"
    }
}
