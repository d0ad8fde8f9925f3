/*
 * Receives the result of a location request on behalf of ConfirmLocationRepo. On success it stores
 * the returned ZomatoLocation on the repo, builds an AddressResultModel whose type and id depend
 * on repo.locationSource, and then sets the load state to LOADED. On failure it only sets the load
 * state to FAILED.
 */
package com.zomato.library.locations.address.v2.repo

import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.NetworkCallback
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.SavedLocationType

class LocationResultCallback(val repo: ConfirmLocationRepo) : NetworkCallback {
    override fun onSuccess(result: Any?) {
        // An unchecked cast, so a null result or a result of another type throws
        // ClassCastException before any repo state changes.
        val location = result as ZomatoLocation
        repo.resultLocation = location
        val source = repo.locationSource
        // Source 2 gives TYPE_ADDRESS with the current address id, and 4 gives TYPE_LOCATION with
        // the current location id; any other source leaves both null.
        val type = when (source) {
            2 -> SavedLocationType.TYPE_ADDRESS
            4 -> SavedLocationType.TYPE_LOCATION
            else -> null
        }
        val resultId = when (source) {
            2 -> repo.currentAddress()?.id
            4 -> repo.currentLocation()?.locationId
            else -> null
        }
        repo.resultModel = AddressResultModel(type, resultId, null, repo.resultLocation)
        // Set last, so observers that react to LOADED find resultModel already filled.
        repo.loadStateLive.value = LoadState.LOADED
    }

    override fun onFailure(error: Throwable) {
        repo.loadStateLive.value = LoadState.FAILED
    }
}
