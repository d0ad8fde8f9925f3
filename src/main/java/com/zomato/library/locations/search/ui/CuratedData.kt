/*
 * Bundles recycler items with a scroll-to-top flag and a dark-mode flag that defaults off.
 */
package com.zomato.library.locations.search.ui

import com.zomato.android.zcommons.recyclerview.RecyclerItem

data class CuratedData(
    val list: List<RecyclerItem>,
    val scrollToTop: Boolean,
    val isDarkModeEnabled: Boolean = false,
)
