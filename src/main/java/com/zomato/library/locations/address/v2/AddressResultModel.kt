package com.zomato.library.locations.address.v2

import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import java.io.Serializable

/**
 * What the address flow hands back (extra "extra_user_address"): the saved address or location it
 * ended on, its id, and the location to use.
 */
data class AddressResultModel(
    val type: SavedLocationType? = null,
    val id: Int? = null,
    val address: UserAddress? = null,
    val location: ZomatoLocation? = null,
) : Serializable {
    val zomatoLocation: ZomatoLocation?
        get() = location
}
