package com.application.zomato.tabbed.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View

/**
 * Moves the picture-in-picture player along the start edge as it slides in ([PipShowRunnable]): the
 * animated value is its x. [kind] is the holder case the show passes (0, the player's container).
 */
class PipShowPositionUpdateListener(val observer: HomePipLifecycleObserver, val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        observer.pipContainer.x = (animation.animatedValue as Int).toFloat()
    }
}

/** The player has faded in: [onEnd] runs, and with [hideOnEnd] the player hides again. */
class PipShowAnimatorListener(
    val onEnd: () -> Unit,
    val hideOnEnd: Boolean,
    val observer: HomePipLifecycleObserver,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        onEnd()
        if (hideOnEnd) {
            observer.pipContainer.visibility = View.GONE
        }
    }
}

/**
 * Moves the player off the screen as it is swiped away ([PipDismissRunnable]): the animated value is
 * its x for a left or right swipe, its y for a top or bottom one.
 */
class PipDismissPositionUpdateListener(
    val swipeDirection: HomePipLifecycleObserver.SwipeDirection,
    val observer: HomePipLifecycleObserver,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val position = (animation.animatedValue as Int).toFloat()
        when (swipeDirection) {
            HomePipLifecycleObserver.SwipeDirection.LEFT, HomePipLifecycleObserver.SwipeDirection.RIGHT ->
                observer.pipContainer.x = position
            else -> observer.pipContainer.y = position
        }
    }
}

/**
 * The swiped player has faded out ([status] says why it went): [view] is hidden and its video paused.
 * [persistDismiss] tells whether the swipe was recorded.
 */
class PipDismissAnimatorListener(
    val persistDismiss: Boolean,
    val observer: HomePipLifecycleObserver,
    val status: HomePipLifecycleObserver.PIPDismissStatus,
    val view: View,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
        observer.pipVideoViewModel?.pauseVideo()
    }
}
