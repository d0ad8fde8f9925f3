package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A horizontal row whose cards snap one at a time (drawn by BaseHorizontalListSnapVR). */
open class BaseHorizontalSnapRvData @JvmOverloads constructor(
    horizontalListItems: List<UniversalRvData>? = null
) : HorizontalListRvData(horizontalListItems)
