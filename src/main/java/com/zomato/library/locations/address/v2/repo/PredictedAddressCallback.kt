/*
 * Handles the response to a predicted address request for ConfirmLocationRepo. When the response
 * has an address, it picks a location, writes the address into the starter config's map config,
 * resets the repo, moves the map, marks the map ready, refreshes the UI, ends loading, and posts a
 * follow-up runnable after 1500 ms. When there is no address, or the request fails, it posts a
 * different runnable after the same delay instead. Each path that runs to the end leaves
 * predictionRequest null.
 */
package com.zomato.library.locations.address.v2.repo

import androidx.camera.camera2.internal.ViewLayoutTaskRunnable
import androidx.emoji2.text.DelayedFollowUpRunnable
import com.zomato.android.locationkit.utils.ZomatoLocationDataMapper
import com.zomato.commons.network.NetworkCallback
import com.zomato.library.locations.address.v2.models.PredictedAddressResponse

class PredictedAddressCallback(val repo: ConfirmLocationRepo) : NetworkCallback {
    override fun onSuccess(result: Any?) {
        val response = result as PredictedAddressResponse
        val address = response.address
        if (address != null) {
            // The response's own predicted location is preferred; only when it is null is the
            // address mapped into a ZomatoLocation.
            val location = response.predictedLocation ?: ZomatoLocationDataMapper.toZomatoLocation(response.address)
            val config = repo.searchContract.getStarterConfig().mapConfig
            // mapConfig may be null, in which case the address is simply not stored.
            config?.userAddress = response.address
            // The order is: the state is reset first, then the camera moves, then mapReady and the
            // UI refresh, then loading ends.
            repo.resetState()
            repo.moveToLocation(location.latLng, location, true)
            repo.mapReady.value = true
            repo.updateUi()
            repo.finishLoading()
            repo.handler.postDelayed(ViewLayoutTaskRunnable(repo, 8), 1500)
        } else {
            repo.handler.postDelayed(DelayedFollowUpRunnable(repo, 16), 1500L)
            repo.predictionRequest = null
        }
        // Clearing the request marks that no prediction is in flight, whichever branch ran.
        repo.predictionRequest = null
    }

    override fun onFailure(error: Throwable) {
        // A failure takes the same delayed path as an empty address.
        repo.handler.postDelayed(DelayedFollowUpRunnable(repo, 16), 1500L)
        repo.predictionRequest = null
    }
}
