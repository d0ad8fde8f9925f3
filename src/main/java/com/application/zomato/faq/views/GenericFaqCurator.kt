package com.application.zomato.faq.views

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/** The FAQ page's curator; the mapping of its rows is done by its caller. */
class GenericFaqCuratorImpl

/** A FAQ list title row is inset by the page's side spacing, with base spacing above it. */
class GenericFaqCuratorImplAddGenericSnippetSpacing : SpacingConfiguration {
    override fun getLeftSpacing(): Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
    override fun getRightSpacing(): Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
    override fun getTopSpacing(): Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    override fun getBottomSpacing(): Int = 0
}
