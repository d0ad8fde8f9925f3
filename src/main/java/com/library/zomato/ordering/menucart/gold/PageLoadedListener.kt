package com.library.zomato.ordering.menucart.gold

/** A parent told when a gold page inside it has loaded. */
interface PageLoadedListener {
    fun onPageLoaded()
}
