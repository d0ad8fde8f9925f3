package com.application.zomato.tabbed.home

import android.animation.ValueAnimator
import com.google.android.gms.maps.model.Marker

/**
 * Animator update listener shared by several views; [kind] selects what the animated value moves on
 * [target]. Kind 4: a map marker fades in with the value (held within 0..1 when the animation
 * overshoots).
 */
class HomeAnimatorUpdateListener(val target: Any, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            4 -> (target as Marker).alpha = (animation.animatedValue as Float).coerceIn(0f, 1f)
        }
    }
}
