package com.zomato.library.locations.search.model

import com.zomato.library.locations.address.v2.AddressResultModel

/**
 * What adding an address from the location search ends with: what was done with the address
 * ([addressAction]) and the address handed back ([addressModel]); the search screen returns both
 * as its result.
 */
data class AddAddressResult(
    val addressAction: String? = null,
    val addressModel: AddressResultModel? = null,
)
