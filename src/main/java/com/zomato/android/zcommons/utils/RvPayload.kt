/*
 * Describes edits to a page's list as data: single-item cases carry the new row, and range cases
 * carry only positions.
 */
package com.zomato.android.zcommons.utils

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** One change to make to a page's list. */
sealed class RvPayload {
    class ItemInserted(val position: Int, val data: UniversalRvData) : RvPayload()
    class ItemsInserted(val position: Int, val items: List<UniversalRvData>) : RvPayload()
    class ItemRemoved(val position: Int) : RvPayload()
    class ItemChanged(val position: Int, val data: UniversalRvData) : RvPayload()
    /**
     * A range covers itemCount rows from positionStart, so start 2 with count 3 means positions 2
     * to 4.
     */
    class ItemRangeChanged(val positionStart: Int, val itemCount: Int) : RvPayload()
    class ItemRangeRemoved(val positionStart: Int, val itemCount: Int) : RvPayload()
}
