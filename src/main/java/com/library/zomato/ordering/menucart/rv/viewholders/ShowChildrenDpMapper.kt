package com.library.zomato.ordering.menucart.rv.viewholders

import kotlin.jvm.internal.Lambda

internal class ShowChildrenDpMapper(owner: MenuCustomizationGroupTemplateWithAccordianVH) : Lambda<Long>(1),
    Function1<Int, Long> {
    private val owner: MenuCustomizationGroupTemplateWithAccordianVH = owner

    override fun invoke(p0: Int): Long {
        val i = p0

        // Turns a pixel count into dp with integer truncation: 301 px at density 2.0 gives 150.
        return (i / owner.view.resources.displayMetrics.density).toLong()
    }
}
