package com.zomato.ui.atomiclib.atom

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Turns the offsets of an AppBarLayout into its state: EXPANDED at offset 0, COLLAPSED once the
 * whole scroll range is used, IDLE between. [onStateChanged] runs only when the state changes.
 */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

    enum class State { EXPANDED, COLLAPSED, IDLE }

    var currentState = State.IDLE
        private set

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val state = when {
            verticalOffset == 0 -> State.EXPANDED
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> State.COLLAPSED
            else -> State.IDLE
        }
        if (state != currentState) {
            currentState = state
            onStateChanged(appBarLayout, state)
        }
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout, state: State)
}
