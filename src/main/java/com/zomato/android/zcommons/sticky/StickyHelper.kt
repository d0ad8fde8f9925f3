package com.zomato.android.zcommons.sticky

import com.zomato.ui.lib.data.StickOnTopProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Finds the items of a list that stick to the top as it scrolls: by default those that say so
 * ([StickOnTopProvider]). A page may pick others, or show a changed copy, by overriding [getStickyItems].
 */
open class StickyHelper {

    /** Told when the item sticking at the top changes. */
    interface Listener
    /** Asked for the items that may stick. */
    interface Callback

    /** The sticky items by adapter position, in list order; a value may be a copy of the item to show. */
    open fun getStickyItems(itemList: ArrayList<UniversalRvData>): Map<Int, UniversalRvData?> =
        itemList.mapIndexedNotNull { index, item -> if ((item as? StickOnTopProvider)?.shouldStickOnTop == true) index to item else null }
            .toMap(LinkedHashMap())

    /** The item sticking when [firstVisiblePosition] is the top of the list: the last sticky one above it. */
    fun getStickyItemAt(itemList: ArrayList<UniversalRvData>, firstVisiblePosition: Int): Pair<Int, UniversalRvData?>? =
        getStickyItems(itemList).entries.lastOrNull { it.key <= firstVisiblePosition }?.toPair()
}
