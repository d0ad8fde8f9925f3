package com.application.zomato.tabbed.fragment

import android.view.View
import com.google.android.material.appbar.AppBarLayout

/** The tab's app bar behaviour, whose posted nested scroll moves the app bar by the scroll consumed. */
class CustomBehavior : AppBarLayout.Behavior() {

    companion object {
        /** Moves the app bar [view] up by the vertical scroll in [consumed] (index 1), within its scroll range. */
        @JvmStatic
        fun handleNestedScroll(behavior: CustomBehavior, consumed: IntArray, view: View) {
            val range = (view as? AppBarLayout)?.totalScrollRange ?: return
            behavior.setTopAndBottomOffset((behavior.getTopAndBottomOffset() - consumed[1]).coerceIn(-range, 0))
        }
    }
}
