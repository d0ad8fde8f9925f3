package com.daldelia.quickdelivery.common

/** What a quick-delivery page's toolbar tells the page: its navigation (back) icon was tapped. */
interface ToolbarCallback {
    fun onNavigationClicked()
}
