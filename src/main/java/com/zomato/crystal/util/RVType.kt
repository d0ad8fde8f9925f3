package com.zomato.crystal.util

/** Which list of the order tracking page an action click came from. */
enum class RVType {
    CRYSTAL_TIMELINE_RV,
    CRYSTAL_SUPPORT_PAGE_RV
}
