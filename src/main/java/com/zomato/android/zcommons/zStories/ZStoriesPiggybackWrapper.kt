package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData
import java.io.Serializable

/** The stories a stories page opens with, which one shows first and which one shows now ([currentIndex]). */
class ZStoriesPiggybackWrapper(
    val zStoryPiggybackDataList: List<ZStoryPiggybackData>,
    val selectedPosition: Int = 0
) : Serializable {
    var currentIndex: Int = selectedPosition
}
