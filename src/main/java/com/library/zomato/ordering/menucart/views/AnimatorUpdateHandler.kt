/*
 * Applies each frame of a ValueAnimator to a view: type 0 moves the view vertically, and any other
 * type scales it evenly on both axes.
 */
package com.library.zomato.ordering.menucart.views

import android.animation.ValueAnimator
import android.view.View

class AnimatorUpdateHandler(val target: View, val type: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(type) {
            0 -> {
                // Type 0 needs an Int-producing animator such as ValueAnimator.ofInt, because a
                // non-Int value makes this cast throw.
                target.y = (animation.animatedValue as Int).toFloat()

                target.requestLayout()
            }
            else -> {
                // The safe cast means a non-Float value leaves the scale unchanged.
                val scaleValue = animation.animatedValue as? Float
                scaleValue?.let {
                    target.apply {
                        scaleX = it
                        scaleY = it
                    }
                }
            }
        }
    }
}
