/*
 * Builds the live events tab's home list and reloads it on bus events. newInstance stores the
 * tab's arguments through withArguments, and handleEvent calls reloadData for the given fragment.
 */
package com.library.zomato.ordering.home

import com.library.zomato.ordering.home.HomeListFragment.HomeListFragmentCompanion.withArguments
import com.library.zomato.ordering.home.repo.HomeFetcherType
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.commons.events.AppEvent

/** The home list of the live events tab; an event on the bus about the tab reloads it. */
class ZomatoLiveHomeListFragment : HomeListFragment() {

    companion object {
        @JvmStatic
        fun newInstance(
            queryParams: String?,
            homeFetcherType: HomeFetcherType,
            subTabPageType: String?,
            locationSearchSource: LocationSearchSource?,
            extraPostBodyParams: String?
        ) = ZomatoLiveHomeListFragment().withArguments(queryParams, subTabPageType, locationSearchSource, extraPostBodyParams, homeFetcherType)

        @JvmStatic
        fun handleEvent(fragment: ZomatoLiveHomeListFragment, event: AppEvent<*>?) {
            // Any non-null event reloads, whatever its type or payload, and a null event is
            // ignored.
            if (event != null) reloadData(fragment)
        }
    }
}
