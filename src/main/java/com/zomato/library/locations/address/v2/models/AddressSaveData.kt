package com.zomato.library.locations.address.v2.models

import com.zomato.android.locationkit.data.ZomatoLocation
import java.io.Serializable

/**
 * Outcome of the confirm-location step.
 */
sealed class AddressSaveData {
    /** The user picked this location. */
    class LocationSelected(val location: ZomatoLocation) : AddressSaveData()

    /** The location details were fetched. */
    class LocationFound(val location: ZomatoLocation?) : AddressSaveData()

    /** The location could not be resolved; message says why. */
    class LocationFailed(val message: String?) : AddressSaveData()

    /** The add-address model of the starter config is to be updated (action type). */
    class UpdateAddressModel(val type: String, val model: Serializable?) : AddressSaveData()
}
