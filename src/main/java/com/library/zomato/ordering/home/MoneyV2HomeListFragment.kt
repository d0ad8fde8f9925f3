/*
 * Builds the money tab's home list. The class adds nothing to HomeListFragment, so all of its
 * loading and display comes from that shared base.
 */
package com.library.zomato.ordering.home

import com.library.zomato.ordering.home.HomeListFragment.HomeListFragmentCompanion.withArguments
import com.library.zomato.ordering.home.repo.HomeFetcherType
import com.zomato.android.locationkit.utils.LocationSearchSource

/** The home list of the money tab. */
class MoneyV2HomeListFragment : HomeListFragment() {

    companion object {
        /**
         * withArguments takes these same values but with homeFetcherType moved to the end, so keep
         * that order when adding a parameter.
         */
        @JvmStatic
        fun newInstance(
            queryParams: String?,
            homeFetcherType: HomeFetcherType,
            subTabPageType: String?,
            locationSearchSource: LocationSearchSource?,
            extraPostBodyParams: String?
        ) = MoneyV2HomeListFragment().withArguments(queryParams, subTabPageType, locationSearchSource, extraPostBodyParams, homeFetcherType)
    }
}
