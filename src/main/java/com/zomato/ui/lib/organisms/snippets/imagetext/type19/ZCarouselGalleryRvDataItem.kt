package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** One page of a carousel gallery: the kind of page ([type], e.g. "type_19") and its snippet data. */
data class ZCarouselGalleryRvDataItem(
    val type: String?,
    val snippetData: UniversalRvData?
) : Serializable
