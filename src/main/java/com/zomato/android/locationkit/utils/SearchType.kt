package com.zomato.android.locationkit.utils

/**
 * Kind of location search the search screen runs.
 */
enum class SearchType {
    DEFAULT,
}
