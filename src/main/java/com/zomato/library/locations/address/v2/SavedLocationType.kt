package com.zomato.library.locations.address.v2

/**
 * What a location result points at: a saved address or a saved location.
 */
enum class SavedLocationType {
    TYPE_ADDRESS,
    TYPE_LOCATION,
}
