package com.zomato.library.locations.address.init

import com.zomato.android.locationkit.utils.LocationSearchSource

/**
 * The address form source for a location search opened from [source]: the form is always reached
 * from the location search.
 */
object AddressFormSourceMapper {
    @JvmStatic
    fun fromLocationSearchSource(source: LocationSearchSource?): AddressFormSource = AddressFormSource.LOCATION_SEARCH
}
