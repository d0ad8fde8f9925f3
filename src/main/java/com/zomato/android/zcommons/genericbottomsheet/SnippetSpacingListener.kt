package com.zomato.android.zcommons.genericbottomsheet

import android.view.View
import com.zomato.ui.lib.organisms.snippets.helper.VerticalSpacingItemDecoration

/**
 * Keeps the sheet's list off its edges: the first row gets the base spacing above it when the
 * header is hidden, the last row below it when there is no bottom button.
 */
class SnippetSpacingListener(private val sheet: BaseGenericBottomSheet) : VerticalSpacingItemDecoration.SpacingListener {
    override fun getTopSpacing(position: Int, itemCount: Int): Int =
        if (position == 0 && sheet.root.visibility != View.VISIBLE) sheet.baseSpacing.toInt() else 0

    override fun getBottomSpacing(position: Int, itemCount: Int): Int =
        if (position == itemCount - 1 && sheet.bottomButton.visibility != View.VISIBLE) sheet.baseSpacing.toInt() else 0
}
