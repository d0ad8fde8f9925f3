package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import android.view.View

/** The controls of a full-screen video: [controlsContainer] with the seek back ([leftIcon]) and forward ([rightIcon]) icons. */
class ControlsAnimationHelper(
    private val controlsContainer: View?,
    private val leftIcon: View?,
    private val rightIcon: View?
) : ControlsVisibilityHelper(null) {

    /** Flashes the icon of a seek back or, when [forward], forward: it fades out over 600 ms. */
    fun showSeek(forward: Boolean) {
        val icon = (if (forward) rightIcon else leftIcon) ?: return
        controlsContainer?.visibility = View.VISIBLE
        icon.alpha = 1f
        icon.animate().alpha(0f).setDuration(600L)
    }
}
