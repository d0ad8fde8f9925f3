package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A header that slides away as the list under it scrolls down and comes back as it scrolls up
 * (always fully shown at the top of the list). A scroll too small to count only settles it on
 * fully shown or fully hidden, whichever is nearer.
 */
class ZExpandCollapseLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /** How far (px) the header is slid up, 0 (shown) to its height (hidden). */
    var collapsedOffset = 0
        private set

    /** Whether [dy] is small enough for the header to take it up by settling. */
    fun canConsumeScroll(dy: Int): Boolean = abs(dy) <= touchSlop

    /** Slides the header by the list's scroll [dy]; at the top of the list it is fully shown. */
    fun handleScroll(dy: Int, isFirstCompletelyVisibleItem: Boolean) {
        animate().cancel()
        collapsedOffset = if (isFirstCompletelyVisibleItem) 0 else (collapsedOffset + dy).coerceIn(0, height)
        translationY = -collapsedOffset.toFloat()
    }

    /** Moves the header to fully shown or fully hidden, whichever is nearer. */
    fun settle() {
        collapsedOffset = if (collapsedOffset * 2 >= height && height > 0) height else 0
        animate().translationY(-collapsedOffset.toFloat()).setDuration(SETTLE_DURATION).start()
    }

    /** Shows the header fully at once. */
    fun reset() {
        animate().cancel()
        collapsedOffset = 0
        translationY = 0f
    }

    private companion object {
        const val SETTLE_DURATION = 150L
    }
}
