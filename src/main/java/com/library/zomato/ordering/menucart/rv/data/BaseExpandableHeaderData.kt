package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A header row that opens and closes the rows under it; [expanded] is its current state. */
abstract class BaseExpandableHeaderData : UniversalRvData {
    var expanded: Boolean = false
}
