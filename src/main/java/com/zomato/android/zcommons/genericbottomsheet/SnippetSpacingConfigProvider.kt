package com.zomato.android.zcommons.genericbottomsheet

import com.zomato.ui.lib.data.textfield.CheckableFormFieldData
import com.zomato.ui.lib.organisms.snippets.helper.HorizontalSpacingItemDecoration

/** Insets the sheet's tickable form rows from its sides by the sheet's base spacing. */
class SnippetSpacingConfigProvider(private val sheet: BaseGenericBottomSheet) : HorizontalSpacingItemDecoration.SpacingProvider {
    override fun getHorizontalSpacing(position: Int): Int =
        if (sheet.adapter?.currentItems?.getOrNull(position) is CheckableFormFieldData) sheet.baseSpacing.toInt() else 0
}
