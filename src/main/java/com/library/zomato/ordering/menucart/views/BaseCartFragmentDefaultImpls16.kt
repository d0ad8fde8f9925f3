/*
 * Shows a type-2 tooltip by calling showTooltip with the fragment's tooltip anchor view and the
 * received data, which may be null.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data

internal class BaseCartFragmentDefaultImpls16(
    private val fragment: BaseCartFragment
) : Function1<TooltipSnippetType2Data?, Unit> {

    override fun invoke(data: TooltipSnippetType2Data?) {
        fragment.showTooltip(fragment.getTooltipAnchor(), data)
    }
}
