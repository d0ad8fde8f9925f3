package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** A header kept stuck over the top of a page; it shows once the page has laid it out. */
class StickyHeaderOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /** Runs what [overlay] posted after its layout: the header becomes visible. */
        @JvmStatic
        fun updateStickyHeader(overlay: StickyHeaderOverlay) {
            overlay.visibility = View.VISIBLE
        }
    }
}
