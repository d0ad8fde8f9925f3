package com.application.zomato.tabbed.home

/** A tab page with sub tabs that can switch to the sub tab of a given track id. */
interface SubTabSelector {
    fun selectSubTab(subTabTrackId: String)
}
