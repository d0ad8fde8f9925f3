package com.zomato.library.locations.address.ui

import com.library.zomato.commonskit.commons.ZConsumerTracker
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.android.locationkit.utils.LocationSessionHandler

/** Tracks how sharing the address [addressId] from the address book of [activity] ended. */
class ShareAddressCallback(activity: UserAddressesActivity, val addressId: Int?) : AddressShareHandler.Callback {

    override fun onShareResult(result: String) {
        ZConsumerTracker.sendShareAddressTappedResult(LocationSearchSource.ADDRESS_BOOK.source, LocationSessionHandler.getSessionId(), result)
    }
}
