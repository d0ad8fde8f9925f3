package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.zomato.ui.atomiclib.utils.rv.data.ExpandStateData

/** A restaurant card of a carousel whose expanded state a list animation can set ([updateData]). */
interface ResCardCarouselView {
    fun updateData(data: ExpandStateData)
}
