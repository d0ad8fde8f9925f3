package com.zomato.library.locations.search.recyclerview.data

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * One location inside the pinned row of the search list. A tap picks the location and the delete
 * action removes it, both through [interaction].
 */
class PinnedInnerLocationItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null,
    /** A pinned address where the app does not deliver is still shown (disabled) and tappable. */
    private val showPinnedAddressDisabled: Boolean = false,
) : FrameLayout(context, attrs, defStyleAttr) {

    var locationData: LocationItemData? = null

    val locationItemData: LocationItemData?
        get() = locationData

    fun shouldShowPinnedAddressDisabled(): Boolean = showPinnedAddressDisabled

    fun onItemClick(view: View, data: LocationItemData) {
        interaction?.onLocationClicked(data)
    }

    fun onDeleteClicked(view: View, data: LocationItemData) {
        interaction?.onLocationDeleted(data)
    }

    interface Interaction {
        fun onLocationClicked(data: LocationItemData)

        fun onLocationDeleted(data: LocationItemData)
    }
}
