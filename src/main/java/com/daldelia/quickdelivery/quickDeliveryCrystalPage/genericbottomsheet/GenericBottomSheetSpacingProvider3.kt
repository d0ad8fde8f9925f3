/*
 * Answers, for a position in the given adapter, whether the item there qualifies, using its type
 * and, for some types, the item just before it or its own fields. Many types qualify anywhere.
 * TitleRvData, HorizontalRvData, ZRadioButtonData and TextSnippetType3Data qualify only under a
 * condition.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet

import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.data.textfield.TextFieldType2Data
import com.zomato.ui.lib.organisms.separator.textseparator.ZSeparatorWithTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type48.V2ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData

internal class GenericBottomSheetSpacingProvider3(private val adapter: UniversalAdapter?) : Function1<Int, Boolean> {
    override fun invoke(p1: Int): Boolean {
        val item = ListUtils.getItemSafely(p1, adapter?.items)
        // For the first row the previous index is -1; a ZRadioButtonData qualifies only when this
        // lookup gives null.
        val prevItem = ListUtils.getItemSafely(p1-1, adapter?.items)
        // Every V2ImageTextSnippetType64Data returns true whatever its position or neighbor,
        // because of the unconditional clause below. TextSnippetType3Data needs a non-null
        // titleData. Example: [TitleRvData, HorizontalRvData, TitleRvData] gives false at 0
        // (nothing before it), true at 1 (after a title) and false at 2 (after a
        // HorizontalRvData).
        return item is TextFieldData ||
                (item is V2ImageTextSnippetType64Data && p1 == 0) ||
                (item is V2ImageTextSnippetType64Data && prevItem is ZSeparatorWithTextData) ||
                (item is HorizontalRvData && (prevItem is TitleRvData || prevItem is ZSeparatorWithTextData)) ||
                item is ImageTextSnippetDataType31 ||
                item is V2ImageTextSnippetDataType48 ||
                (item is TextSnippetType3Data && item.titleData != null) ||
                item is TextFieldType2Data ||
                item is ZV2ImageTextSnippetDataType30 ||
                (item is ZRadioButtonData && prevItem == null) ||
                item is V2ImageTextSnippetDataType32 ||
                item is ZSeparatorWithTextData ||
                (item is V2ImageTextSnippetType64Data) ||
                (item is TitleRvData && (prevItem is V2ImageTextSnippetDataType32)) ||
                (item is TitleRvData && (prevItem is SnippetConfigSeparatorType || prevItem is ZSeparatorWithTextData)) ||
                (item is ZV2ImageTextSnippetDataType7) || item is ImageTextSnippetDataType22
    }
}
