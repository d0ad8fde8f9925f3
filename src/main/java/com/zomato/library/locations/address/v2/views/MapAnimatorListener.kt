/*
 * Keeps the map fragment's views in step with the pin animation. When the animation starts it
 * hides the pin, the hint and, optionally, the my-location buttons. When the animation ends or is
 * cancelled, it hands control back to the fragment.
 */
package com.zomato.library.locations.address.v2.views

import android.animation.Animator
import android.view.View

class MapAnimatorListener(private val fragment: LocationMapFragment) : Animator.AnimatorListener {

    /**
     * Cancel and end both call onPinAnimationFinished, so the fragment's finish handling runs even
     * when the animation is interrupted.
     */
    override fun onAnimationCancel(animator: Animator) {
        fragment.onPinAnimationFinished()
    }

    override fun onAnimationEnd(animator: Animator) {
        fragment.onPinAnimationFinished()
    }

    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationStart(animator: Animator) {
        // The my-location buttons are hidden only when the fragment's flag is set, while the hint
        // and centre pin are hidden on every start.
        if (fragment.hideMyLocationOnAnimation) {
            fragment.binding.myLocationV2.visibility = View.GONE
            fragment.binding.myLocationV3.visibility = View.GONE
        }
        fragment.binding.mapHintView.visibility = View.GONE
        fragment.binding.mapCenterPin.visibility = View.GONE
    }
}
