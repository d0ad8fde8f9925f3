package com.zomato.android.zcommons.clickAction

/**
 * Which resolver handles a click action: the generic action item resolver, or the crystal
 * (order tracking) one.
 */
enum class FLOW_TYPE {
    FLOW_TYPE_ACTION_ITEM_RESOLVER,
    FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
}
