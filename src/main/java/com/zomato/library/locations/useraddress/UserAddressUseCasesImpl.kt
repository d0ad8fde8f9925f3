package com.zomato.library.locations.useraddress

import androidx.lifecycle.LiveData
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.library.locations.search.ConsumerLocationSearchRepo
import com.zomato.library.locations.search.popular.UserSavedLocationsFetcherImpl

/**
 * The user's saved and nearby locations for the search list; with [serveCache] the cached list
 * is shown while the server's loads.
 */
class UserAddressUseCasesImpl(private val serveCache: Boolean) {

    private val repo = ConsumerLocationSearchRepo(UserSavedLocationsFetcherImpl())

    val userLocations: LiveData<List<ZomatoLocation>> = repo.userLocations

    val fetchFailed: LiveData<Boolean> = repo.fetchFailed

    fun loadUserLocations() {
        repo.loadUserLocations(serveCache)
    }
}
