package com.zomato.library.locations.address.activity

/** Activity-component injector of the address form. */
interface AddressFormActivityInjector {
    fun injectAddressFormActivity(addressFormActivity: AddressFormActivity)
}
