/*
 * Spacing function for adapter positions that removes the gap above a separator directly after a
 * crystal type-1 snippet with footer data. Every other position gets the configured
 * betweenSpacing.
 */
package com.zomato.crystal.util

import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1

internal class CrystalSpacingConfigurationProviderV21(private val adapter: UniversalAdapter, private val betweenSpacing: Int) : (Int) -> Int {
    override fun invoke(it: Int): Int {
        val currentItem: UniversalRvData? = ListUtils2.getItemOrNull(it, adapter.items)
        val previousItem: UniversalRvData? = ListUtils2.getItemOrNull(it - 1, adapter.items)
        return when {
            // All three conditions must hold. If item 2 is a type-1 snippet with footerData and
            // item 3 is a separator, position 3 gets 0. The same separator after any other item,
            // or after a snippet without a footer, gets betweenSpacing.
            previousItem is CrystalSnippetDataType1 &&
                previousItem.footerData != null &&
                currentItem is SnippetConfigSeparatorType -> {
                0
            }
            else -> betweenSpacing
        }
    }
}
