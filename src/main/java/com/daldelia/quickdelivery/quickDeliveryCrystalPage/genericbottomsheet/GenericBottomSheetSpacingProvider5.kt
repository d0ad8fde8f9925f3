/*
 * Answers, for a position in the given adapter, whether the item there qualifies, judging by its
 * type, some of its own fields and the item right after it. Because it looks forward, inserting or
 * removing a row can change the answer for the row above.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet

import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListRvData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.data.textfield.TextFieldType2Data
import com.zomato.ui.lib.organisms.separator.textseparator.ZSeparatorWithTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type48.V2ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData

internal class GenericBottomSheetSpacingProvider5(private val adapter: UniversalAdapter?) : Function1<Int, Boolean> {
    override fun invoke(p1: Int): Boolean {
        val item = ListUtils.getItemSafely(p1, adapter?.items)
        // For the last row p1 + 1 is past the end, so every clause that needs a following item is
        // false there.
        val nextItem = ListUtils.getItemSafely(p1+1, adapter?.items)
        // Example: [ZSeparatorWithTextData, V2ImageTextSnippetType64Data, TitleRvData] is true at
        // 0 and 1 and false at 2. TextSnippetType3Data counts only when verticalSubtitles is null.
        // HorizontalListRvData counts only when its first horizontal item is a
        // V2ImageTextSnippetDataType1 and a ZButtonItemRendererData follows it.
        return item is TextFieldData ||
                (item is ZSeparatorWithTextData && nextItem is V2ImageTextSnippetType64Data) ||
                (item is V2ImageTextSnippetType64Data && (nextItem is TitleRvData || nextItem is SnippetConfigSeparatorType || nextItem is ZSeparatorWithTextData)) ||
                item is V2ImageTextSnippetDataType48 ||
                (item is TextSnippetType3Data && item.verticalSubtitles == null) ||
                item is TextFieldType2Data ||
                item is V2ImageTextSnippetDataType32 ||
                (item is HorizontalListRvData && ListUtils.getItemSafely(0, item.horizontalListItems) is V2ImageTextSnippetDataType1 && nextItem is ZButtonItemRendererData) ||
                (item is ZV2ImageTextSnippetDataType7)
    }

}
