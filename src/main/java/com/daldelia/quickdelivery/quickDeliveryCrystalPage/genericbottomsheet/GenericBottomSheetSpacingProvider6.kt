/*
 * Maps a list position to a spacing value: betweenSpacing for three snippet types,
 * conditionalBottomSpacing for every other row.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet

import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type48.V2ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data

internal class GenericBottomSheetSpacingProvider6(private val adapter: UniversalAdapter?, val betweenSpacing: Int, val conditionalBottomSpacing: Int) : Function1<Int, Int> {
    override fun invoke(p1: Int): Int {
        val item = ListUtils.getItemSafely(p1, adapter?.items)
        val nextItem = ListUtils.getItemSafely(p1+1, adapter?.items)
        // Only the item's type decides, so a missing item or null adapter also gets
        // conditionalBottomSpacing; with betweenSpacing 8 and conditionalBottomSpacing 16, a
        // TextSnippetType3Data row yields 8 and any unlisted row 16.
        return when (item) {
            is V2ImageTextSnippetDataType48 -> betweenSpacing
            is V2ImageTextSnippetType64Data -> betweenSpacing
            is TextSnippetType3Data -> betweenSpacing
            else -> conditionalBottomSpacing
        }
    }

}
