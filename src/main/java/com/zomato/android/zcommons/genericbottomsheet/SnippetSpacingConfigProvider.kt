package com.zomato.android.zcommons.genericbottomsheet

import com.zomato.ui.lib.data.textfield.CheckableFormFieldData
import com.zomato.ui.lib.organisms.snippets.helper.HorizontalSpacingItemDecoration
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2

/** Insets the sheet's tickable form rows and section headers from its sides by the sheet's base spacing. */
class SnippetSpacingConfigProvider(private val sheet: BaseGenericBottomSheet) : HorizontalSpacingItemDecoration.SpacingProvider {
    override fun getHorizontalSpacing(position: Int): Int =
        when (sheet.adapter?.currentItems?.getOrNull(position)) {
            is CheckableFormFieldData, is SnippetHeaderType4DataV2 -> sheet.baseSpacing.toInt()
            else -> 0
        }
}
