/*
 * Serves the search list through LiveData. User locations come straight from the address use
 * cases. search sends each query to the results fetcher and turns every answer into a result list
 * plus a load state.
 */
package com.zomato.library.locations.search.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.search.api.LocationSearchResultsFetcherImpl
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.library.locations.useraddress.UserAddressUseCasesImpl

/**
 * The search list's data from the user's locations and the location search.
 */
class LocationSearchModelImpl(
    private val userAddressUseCases: UserAddressUseCasesImpl,
    private val resultsFetcher: LocationSearchResultsFetcherImpl,
    override val config: LocationSearchActivityStarterConfig,
) : LocationSearchModel {

    override val userLocations: LiveData<List<ZomatoLocation>> = userAddressUseCases.userLocations

    /**
     * Starts as an empty list, so observers see no results before the first query.
     */
    private val results = MutableLiveData<List<ZomatoLocation>>(emptyList())
    override val searchResults: LiveData<List<ZomatoLocation>> = results

    private val state = MutableLiveData<LoadState>()
    override val searchState: LiveData<LoadState> = state

    override val selectedLocationItem = MutableLiveData<LocationItemData>()

    override fun loadUserLocations() {
        userAddressUseCases.loadUserLocations()
    }

    /** A blank query clears the results instead of searching. */
    override fun search(query: String) {
        // Cancelling stops the answer to an earlier query, still pending, from refilling the list
        // after it was cleared, because the fetcher drops the answers of cancelled calls.
        if (query.isBlank()) {
            resultsFetcher.cancel()
            results.value = emptyList()
            state.value = LoadState.LOADED
            return
        }
        state.value = LoadState.LOADING
        // Null means the search failed. An empty list means it succeeded with no match: 0 results
        // give NO_CONTENT, while 3 give LOADED.
        resultsFetcher.fetchResults(query.trim()) { found ->
            if (found == null) {
                results.value = emptyList()
                state.value = LoadState.FAILED
            } else {
                results.value = found
                state.value = if (found.isEmpty()) LoadState.NO_CONTENT else LoadState.LOADED
            }
        }
    }
}
