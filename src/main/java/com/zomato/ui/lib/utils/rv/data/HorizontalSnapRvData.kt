package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A horizontal row whose cards snap one at a time. */
class HorizontalSnapRvData @JvmOverloads constructor(
    horizontalListItems: List<UniversalRvData>? = null
) : HorizontalRvData(horizontalListItems)
