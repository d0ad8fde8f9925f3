package com.zomato.library.locations.address.ui.items

import java.io.Serializable

/** An info row of the address book, whose tooltip points at an address row's type. */
data class UserAddressInfoItem(
    val infoData: UserAddressInfoData,
) : Serializable
