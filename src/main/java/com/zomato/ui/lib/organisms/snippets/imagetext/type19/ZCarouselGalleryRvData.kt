package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.zomato.ui.atomiclib.utils.rv.data.PagingConfig
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A carousel gallery row: its pages ([data]), whether it turns them by itself and how
 * ([shouldAutoScroll], [initialAutoScrollDelay] and [autoScrollDuration] in ms), how many pages it
 * shows at once ([pageSize]), where its page dots stand, the page to keep when rebuilt
 * ([retainedPositionId]), its background, its position in the list, a tag at its bottom right,
 * the space between pages, whether pages snap in place and how it pages ([pagingConfig]).
 */
data class ZCarouselGalleryRvData(
    val data: List<ZCarouselGalleryRvDataItem>?,
    var shouldAutoScroll: Boolean = false,
    val pageSize: Int = 0,
    val indicatorPosition: IndicatorPosition = IndicatorPosition.inside,
    val retainedPositionId: String? = null,
    val bgColor: ColorData? = null,
    val itemPosition: Int = 0,
    val bottomRightTag: TagData? = null,
    val itemSpacingRes: Int? = null,
    val initialAutoScrollDelay: Long? = null,
    val autoScrollDuration: Long? = null,
    val enableSnapping: Boolean = false,
    val pagingConfig: PagingConfig? = null
) : UniversalRvData
