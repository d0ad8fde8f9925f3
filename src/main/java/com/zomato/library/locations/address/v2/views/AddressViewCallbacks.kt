package com.zomato.library.locations.address.v2.views

/**
 * Marks a view model that drives the address views of the save-address screen.
 */
interface AddressViewCallbacks
