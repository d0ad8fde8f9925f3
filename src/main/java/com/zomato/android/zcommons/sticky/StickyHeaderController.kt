package com.zomato.android.zcommons.sticky

import android.view.View

/** What a page controls of its list's sticky header: the view it shows in and whether it shows. */
interface StickyHeaderController {
    var isStickyVisible: Boolean
    val stickyView: View

    fun setStickyEnabled(enabled: Boolean) {
        isStickyVisible = enabled
    }
}
