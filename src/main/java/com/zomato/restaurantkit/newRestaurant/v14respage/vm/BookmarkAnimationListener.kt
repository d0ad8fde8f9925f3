package com.zomato.restaurantkit.newRestaurant.v14respage.vm

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView

/**
 * Swaps the bookmark button's icon for its Lottie while the bookmark animation plays: the icon hides
 * when it starts and shows again, with the Lottie hidden, once it ends or is cancelled.
 */
class BookmarkAnimationListener(
    private val iconView: ZIconFontTextView,
    private val lottieView: ZLottieAnimationView,
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        iconView.visibility = View.INVISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        lottieView.visibility = View.INVISIBLE
        iconView.visibility = View.VISIBLE
    }

    override fun onAnimationCancel(animation: Animator) = onAnimationEnd(animation)
}
