package com.zomato.android.zcommons.search.goldtoggle

import android.widget.CompoundButton

/** The gold mode toggle as a screen drives it. */
interface GoldToggleController {
    val toggleSwitch: CompoundButton

    /** True while the switch is being set by code rather than by the user. */
    var isProgrammaticToggle: Boolean

    /** The page type of the sub tab on screen. */
    var pageType: String?

    fun show()
    fun hide()

    /** Shows the toggle only on the sub tabs it is meant for. */
    fun onSubTabChanged(previousSubTabId: String?, currentSubTabPageType: String)

    /** The page header opened again: the toggle comes back. */
    fun onHeaderExpanded()

    /** The page header collapsed: the toggle goes with it. */
    fun onHeaderCollapsed()
}
