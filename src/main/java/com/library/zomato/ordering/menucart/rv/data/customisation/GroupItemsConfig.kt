package com.library.zomato.ordering.menucart.rv.data.customisation

/** How many options of a group may be picked ([min] to [max]; max 0 is no limit). */
data class GroupItemsConfig(val min: Int, val max: Int)
