package com.zomato.library.locations.search.recyclerview.data

import com.zomato.android.zcommons.recyclerview.RecyclerItem

/**
 * The "use current location" row: whether the position is being detected, whether it is the
 * picked one, the accuracy text below it and whether a separator follows.
 */
data class CurrentLocationItemDataV2(
    val isLoading: Boolean = false,
    val isSelected: Boolean = false,
    val accuracySnippet: String? = null,
    val displaySeparator: Boolean = true,
) : RecyclerItem {
    override fun getType(): Int = TYPE

    companion object {
        const val TYPE = 9
    }
}
