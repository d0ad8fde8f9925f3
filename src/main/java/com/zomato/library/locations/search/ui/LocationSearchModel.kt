package com.zomato.library.locations.search.ui

import androidx.lifecycle.LiveData
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment

/**
 * What LocationSearchFragment sees of its view model: the rows of the list, the search query it
 * passes on, and the location the user picked.
 */
interface LocationSearchModel {
    val items: LiveData<List<RecyclerItem>>

    /** The user picked this location from the list. */
    val locationSelectedEvent: SingleLiveEvent<ZomatoLocation>

    /** The user asked for the current location. */
    val currentLocationEvent: SingleLiveEvent<Void>

    val confirmLocationEvent: SingleLiveEvent<ConfirmLocationFragment.InitModel>

    /** The current-location row was tapped: the confirm step to open at the device position, or nulls to fetch it afresh. */
    val currentLocationClickEvent: SingleLiveEvent<Pair<ConfirmLocationFragment.InitModel?, ZomatoLocation?>>

    /** The list's loads as (loader id, state), as LocationSearchDataSource.loadStateLiveData gives them. */
    val loadStateLiveData: LiveData<Pair<Int, LoadState?>>

    fun onSearchQueryChanged(query: String)

    /** Loads the user's locations, the list shown before anything is typed. */
    fun loadFirstPage()
}
