package com.zomato.library.locations.search.model

import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Represents the result of an address search.
 */
data class SearchResult(
    val addressItems: List<LocationSearchItem> = emptyList(),
    val searchItems: List<LocationSearchItem> = emptyList(),
    val shouldRetainResult: Boolean = false,
    val defaultAddressCount: Int = 2,
    val collapsedAddressTitle: TextData? = null,
)
