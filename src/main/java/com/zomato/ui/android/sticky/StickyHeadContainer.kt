package com.zomato.ui.android.sticky

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Holds the copy of a list header that sticks to the top while the list scrolls under it. The
 * list tells it which header position is on top ([onStickyScrolled]) and whether one should show
 * ([setStickyVisible]); the page hears both through its [DataCallback].
 */
class StickyHeadContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The page that fills the sticky header. */
    interface DataCallback {
        fun onStickyVisibilityChanged(visible: Boolean)
        fun onStickyScrolled(pos: Int)
    }

    /** Told when the sticky header appears or goes away. */
    interface StickyHeaderListener {
        fun onStickyHeaderShown()
        fun onStickyHeaderHidden()
    }

    private var dataCallback: DataCallback? = null
    var stickyHeaderListener: StickyHeaderListener? = null

    /** Adapter position of the header that sticks now; -1 when none. */
    var stickyPosition: Int = -1
        private set

    fun setDataCallback(callback: DataCallback?) {
        dataCallback = callback
    }

    fun onStickyScrolled(pos: Int) {
        if (pos == stickyPosition) return
        stickyPosition = pos
        dataCallback?.onStickyScrolled(pos)
    }

    fun setStickyVisible(visible: Boolean) {
        val wasVisible = visibility == View.VISIBLE
        visibility = if (visible) View.VISIBLE else View.GONE
        dataCallback?.onStickyVisibilityChanged(visible)
        if (visible != wasVisible) {
            if (visible) stickyHeaderListener?.onStickyHeaderShown() else stickyHeaderListener?.onStickyHeaderHidden()
        }
        if (!visible) stickyPosition = -1
    }
}
