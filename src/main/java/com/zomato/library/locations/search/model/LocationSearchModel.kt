package com.zomato.library.locations.search.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.search.recyclerview.data.LocationItemData

/**
 * Data of the location search list: the user's locations, the results of the current query and
 * the row the user picked.
 */
interface LocationSearchModel {
    val config: LocationSearchActivityStarterConfig

    val userLocations: LiveData<List<ZomatoLocation>>

    /** Results of the current query; empty while no query is typed. */
    val searchResults: LiveData<List<ZomatoLocation>>

    val searchState: LiveData<LoadState>

    val selectedLocationItem: MutableLiveData<LocationItemData>

    fun loadUserLocations()

    fun search(query: String)
}
