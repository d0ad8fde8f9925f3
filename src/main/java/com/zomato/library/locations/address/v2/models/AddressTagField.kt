package com.zomato.library.locations.address.v2.models

import androidx.lifecycle.MutableLiveData

/**
 * The tag row of the address form: the tags on offer, the one picked and whether picking is
 * allowed.
 */
class AddressTagField(
    val list: List<AddressTag>,
    val selectedAddressTag: MutableLiveData<AddressTag?> = MutableLiveData(),
    val tagsEnabled: MutableLiveData<Boolean> = MutableLiveData(true),
)
