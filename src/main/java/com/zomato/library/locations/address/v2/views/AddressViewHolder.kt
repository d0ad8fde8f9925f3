package com.zomato.library.locations.address.v2.views

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.SnippetClickDispatcher
import com.zomato.android.locationkit.data.LocationSearchViewData

/**
 * The address form's location row: the location search bar, and over it a highlight the form
 * animates to draw the eye to the address. A tap on the bar goes to [listener] with its data
 * ([SnippetClickDispatcher] kind 7).
 */
class AddressViewHolder(
    private val container: FrameLayout,
    val listener: Listener?
) : RecyclerView.ViewHolder(container), LocationSearchInteraction {

    val searchView = LocationSearchView(container.context, interaction = this)

    val animatedView = View(container.context).apply { visibility = View.GONE }

    init {
        container.addView(searchView)
        container.addView(animatedView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    }

    fun bind(data: LocationSearchViewData?) = searchView.setData(data)

    override fun onSearchClicked(locationSearchViewData: LocationSearchViewData) =
        SnippetClickDispatcher(7, this, locationSearchViewData).onClick(searchView)

    interface Listener {
        fun onAddressSelected(data: LocationSearchViewData)
    }
}
