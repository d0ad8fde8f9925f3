package com.zomato.library.locations.address.v2.network

import com.zomato.commons.network.LoadState

/**
 * State of an address network call: where it stands, its response once loaded, and the message
 * to show when it failed.
 */
data class AddressNetworkResult(
    val loadState: LoadState,
    val response: LocationSearchResponse? = null,
    val message: String? = null,
)
