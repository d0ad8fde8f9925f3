package com.zomato.library.locations.address.v2.rv

/** The address form's location row, by the name the form's list dispatchers use. */
typealias AddressViewHolder = com.zomato.library.locations.address.v2.views.AddressViewHolder
