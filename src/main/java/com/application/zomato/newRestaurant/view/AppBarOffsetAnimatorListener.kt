/*
 * On each animation frame, refreshes the activity's toolbar colors and, when a behavior is given,
 * sets its top and bottom offset to the animator's current integer value.
 */
package com.application.zomato.newRestaurant.view

import android.animation.ValueAnimator
import com.google.android.material.appbar.AppBarLayout

class AppBarOffsetAnimatorListener(
    val activity: ResMenuCartActivity,
    val appBarBehavior: AppBarLayout.Behavior?,
    val animator: ValueAnimator?
) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        activity.updateToolbarColors(false)

        appBarBehavior?.let {
            it.setTopAndBottomOffset(animator?.animatedValue as Int)
        }
    }
}
