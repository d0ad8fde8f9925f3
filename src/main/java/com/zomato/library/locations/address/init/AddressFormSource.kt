package com.zomato.library.locations.address.init

/**
 * Where the address form was opened from; source is the name sent with the form's requests.
 */
enum class AddressFormSource(val source: String) {
    LOCATION_SEARCH("location_search"),
}
