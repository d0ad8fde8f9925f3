package com.library.zomato.ordering.menucart.views

/** The expand/collapse helper of a view, which expands it to [viewHeight] px. */
class ExpandCollapseViewUtil {
    var viewHeight: Int = 0

    /** Same as [viewHeight]. */
    var expandedHeight: Int
        get() = viewHeight
        set(value) { viewHeight = value }
}
