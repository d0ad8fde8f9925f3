package com.zomato.library.locations.address.init

import com.zomato.android.locationkit.utils.LocationSearchSource

/**
 * The address form source for the screen a location flow was opened from.
 */
object AddressFormSourceHelper {
    @JvmStatic
    fun fromSource(source: LocationSearchSource?): AddressFormSource = AddressFormSourceMapper.fromLocationSearchSource(source)
}
