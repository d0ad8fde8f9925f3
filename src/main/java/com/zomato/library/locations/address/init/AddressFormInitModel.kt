package com.zomato.library.locations.address.init

import java.io.Serializable

/**
 * How the address form opens: the screen it was opened from.
 */
data class AddressFormInitModel(
    val source: AddressFormSource? = null,
) : Serializable
