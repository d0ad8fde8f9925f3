/*
 * Answers, for a position in the given adapter, whether the item there is one of twelve listed
 * types, without looking at neighbors or item fields.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet

import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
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

internal class GenericBottomSheetSpacingProvider2(private val adapter: UniversalAdapter?) : Function1<Int, Boolean> {
    override fun invoke(p1: Int): Boolean {
        // A null adapter or a position with no item gives no item, which fails every is check, so
        // the result is false.
        val item = ListUtils.getItemSafely(p1, adapter?.items)
        // Example: items [ZButtonItemRendererData, TitleRvData] give true at 0 and false at 1,
        // since TitleRvData is not listed; adding a type here changes the answer for every row
        // holding it.
        return item is V2ImageTextSnippetDataType48
                || item is TextFieldData
                || item is ImageTextSnippetDataType31
                || item is TextSnippetType3Data
                || item is TextFieldType2Data
                || item is ZV2ImageTextSnippetDataType30
                || item is V2ImageTextSnippetDataType32
                || item is ZButtonItemRendererData
                || item is ZV2ImageTextSnippetDataType7
                || item is ImageTextSnippetDataType22
                || item is ZSeparatorWithTextData
                || item is V2ImageTextSnippetType64Data
    }

}
