package com.application.zomato.tabbed

/** A page's host that hears when the page has loaded its content. */
interface PageLoadListener {
    fun onPageLoaded()
}
