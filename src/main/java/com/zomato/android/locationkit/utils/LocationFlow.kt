package com.zomato.android.locationkit.utils

/**
 * The flow a location search screen runs: plain search, map first, the address form without a
 * map, or adding an address.
 */
enum class LocationFlow {
    DEFAULT,
    MAP_FIRST,
    MAPLESS,
    ADD_ADDRESS,
}
