/*
 * Applies a search-bar configuration to the map fragment's views when it is invoked as an observer
 * callback. It stores the config on the fragment, places the search bar at the top or the bottom,
 * and swaps between the two my-location buttons so that exactly one of them is visible.
 */
package com.zomato.library.locations.address.v2.views

import android.view.View

import com.zomato.library.locations.address.v2.models.SearchBarConfig

internal class LocationMapFragmentSetupMap11(private val fragment: LocationMapFragment) : (SearchBarConfig) -> Unit {
    override fun invoke(config: SearchBarConfig) {
        fragment.mSearchBarConfig = config
        // Null flags count as false. A visible bar with searchBarOnBottom true gives top GONE,
        // bottom VISIBLE and myLocationV3 shown. When searchBarVisible is false or null, both bars
        // are GONE and myLocationV2 is shown.
        val searchBarVisible = config.searchBarVisible == true && config.searchBarOnBottom != true
        fragment.binding.searchBar.visibility = if (searchBarVisible) View.VISIBLE else View.GONE
        // The parent copies the top bar's visibility, so its container leaves the layout entirely
        // when the bar is GONE.
        fragment.binding.searchBarParent.visibility = if (fragment.binding.searchBar.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        val searchBarBottomVisible = config.searchBarVisible == true && config.searchBarOnBottom == true
        fragment.binding.searchBarBottom.visibility = if (searchBarBottomVisible) View.VISIBLE else View.GONE
        fragment.binding.myLocationV2.visibility = if (!searchBarBottomVisible) View.VISIBLE else View.GONE
        fragment.binding.myLocationV3.visibility = if (!searchBarBottomVisible) View.GONE else View.VISIBLE
    }
}
