package com.zomato.ui.lib.data.tab

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * Follows the app bar above a tab page's list ([view], [adapter]): passes every offset on to
 * [offsetListener] and runs [onExpanded] each time the bar becomes fully expanded.
 */
class AppBarStateListener(
    val view: View,
    val adapter: UniversalAdapter?,
    private val offsetListener: AppBarLayout.OnOffsetChangedListener?,
    private val onExpanded: () -> Unit
) : AppBarStateChangeListener() {

    val appBarState: State get() = currentState

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        super.onOffsetChanged(appBarLayout, verticalOffset)
        offsetListener?.onOffsetChanged(appBarLayout, verticalOffset)
    }

    override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
        if (state == State.EXPANDED) onExpanded()
    }
}
