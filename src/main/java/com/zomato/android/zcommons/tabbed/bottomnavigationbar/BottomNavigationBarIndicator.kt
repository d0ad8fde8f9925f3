package com.zomato.android.zcommons.tabbed.bottomnavigationbar

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The strip under the selected tab of a [BottomNavigationBar]: as wide as one tab, it slides to
 * the tab at [selectedPosition].
 */
class BottomNavigationBarIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var selectedPosition: Int = 0
        private set

    /** How many tabs the bar shows; the indicator is one of them wide. */
    var tabCount: Int = 1
        set(value) {
            field = value.coerceAtLeast(1)
            moveToPosition(selectedPosition, false)
        }

    /** Moves under the tab at [position], sliding there when [animate]. */
    fun moveToPosition(position: Int, animate: Boolean) {
        selectedPosition = position
        val parentWidth = (parent as? View)?.width ?: 0
        val tabWidth = parentWidth / tabCount
        if (tabWidth > 0 && layoutParams != null && layoutParams.width != tabWidth) {
            layoutParams = layoutParams.apply { width = tabWidth }
        }
        val x = (tabWidth * position).toFloat()
        animate().cancel()
        if (animate) animate().translationX(x).setDuration(ANIMATION_DURATION).start() else translationX = x
    }

    companion object {
        const val ANIMATION_DURATION = 200L
    }
}
