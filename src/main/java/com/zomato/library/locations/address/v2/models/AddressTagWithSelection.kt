package com.zomato.library.locations.address.v2.models

import androidx.lifecycle.LiveData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * One tag chip: its tag with the form's picked tag and enabled state, which the chip observes.
 */
class AddressTagWithSelection(
    val addressTag: AddressTag,
    val selectedAddressTag: LiveData<AddressTag?>,
    val enabled: LiveData<Boolean>,
) : UniversalRvData
