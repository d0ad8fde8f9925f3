package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** A footer kept stuck over the bottom of a page; it shows once the page has laid it out. */
class StickyFooterOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /** Runs what [overlay] posted after its layout: the footer becomes visible. */
        @JvmStatic
        fun runPostedAction(overlay: StickyFooterOverlay) {
            overlay.visibility = View.VISIBLE
        }
    }
}
