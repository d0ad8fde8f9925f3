package com.zomato.chatsdk.activities

import android.animation.Animator
import android.widget.ProgressBar

/**
 * Ends one step of the voice sheet's amplitude bar: once the bar has grown to the latest amplitude
 * it drops back to 0 while the sheet is still shown, so the next amplitude rises from empty.
 */
class ProgressAnimationListener(
    private val fragment: AudioInputBottomSheetChatSDKFragment,
    private val progressBar: ProgressBar,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        if (fragment.isAdded) progressBar.progress = 0
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
