package com.zomato.library.locations.address.v2.viewmodels

/**
 * Marks a view model that supplies the texts of an address screen; the screens read them through
 * their own view model types.
 */
interface LocationTextSource
