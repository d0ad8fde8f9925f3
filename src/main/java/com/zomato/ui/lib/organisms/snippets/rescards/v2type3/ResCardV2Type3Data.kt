package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData

/** Restaurant card v2 type 3: [showProgressLoader] is set while the card's action is in flight. */
class ResCardV2Type3Data : BaseSnippetData() {
    var showProgressLoader: Boolean = false
    val carouselData: ZCarouselGalleryRvData? = null
    var enableScrolling: Boolean? = null
}
