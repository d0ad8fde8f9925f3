package com.zomato.ui.lib.organisms.separator.separatoritem

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A separator line between list rows; [sidePadding] is its inset on both sides in pixels, and
 * 0 draws it edge to edge.
 */
data class SeparatorItemData(
    var sidePadding: Int? = null
) : UniversalRvData, Serializable
