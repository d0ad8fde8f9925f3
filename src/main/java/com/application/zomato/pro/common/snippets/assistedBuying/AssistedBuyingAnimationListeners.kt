package com.application.zomato.pro.common.snippets.assistedBuying

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.zomato.commons.helpers.BasePreferencesManager

/** The pill shows as its show animation starts. */
class ShowAnimationListener(val helper: AssistedBuyingController) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        helper.container.visibility = View.VISIBLE
    }
}

/** The pill shows as its fade-in on a revisit starts. */
class RevisitShowAnimationListener(val helper: AssistedBuyingController) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        helper.container.visibility = View.VISIBLE
    }
}

/** The texts show as the pill expands. */
class ExpandAnimationListener(val helper: AssistedBuyingController) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        helper.titleView.visibility = View.VISIBLE
        helper.subtitleView.visibility = View.VISIBLE
    }
}

/** The texts hide once the pill has collapsed to its icon. */
class CollapseAnimationListener(val helper: AssistedBuyingController) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        helper.titleView.visibility = View.GONE
        helper.subtitleView.visibility = View.GONE
    }
}

/** Taps wait while the pill's colours change. */
class BackgroundColorAnimationListener(val helper: AssistedBuyingController) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        helper.isClickEnabled = false
    }

    override fun onAnimationEnd(animation: Animator) {
        helper.isClickEnabled = true
    }
}

/** Once the intro has run, the content's checksum is kept, so a revisit starts expanded. */
class IntroAnimationListener(val helper: AssistedBuyingController) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        BasePreferencesManager.putString("zpro_assisted_buying_checksum", helper.data?.getChecksum())
        helper.animatorSet = null
    }
}

/** The revisit's animation is dropped from the pill once it has run. */
class RevisitAnimationListener(val helper: AssistedBuyingController) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        helper.animatorSet = null
    }
}

/** The pill takes the animated width. */
class WidthUpdateListener(val helper: AssistedBuyingController, val type: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val pillView = helper.pillView
        val layoutParams = pillView.layoutParams
        layoutParams.width = animation.animatedValue as Int
        pillView.layoutParams = layoutParams
    }
}

/** The icon's background takes the animated colour. */
class BackgroundColorUpdateListener(val helper: AssistedBuyingController, val type: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        (helper.iconBackground.background as? GradientDrawable)?.setColor(animation.animatedValue as Int)
    }
}

/** The icon takes the animated colour. */
class IconColorUpdateListener(val helper: AssistedBuyingController, val type: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        helper.iconView.setTextColor(animation.animatedValue as Int)
    }
}
