package com.zomato.android.zcommons.tabbed.home.base

import android.view.View

/**
 * A toolbar page that can host the aero bar (the strip of ongoing orders) in the container
 * whose id [aeroBarContainerId] gives; [View.NO_ID] means the page has none.
 */
open class ZToolBarActivityWithAeroBar : ZToolBarActivity() {
    open val aeroBarContainerId: Int
        get() = View.NO_ID
}
