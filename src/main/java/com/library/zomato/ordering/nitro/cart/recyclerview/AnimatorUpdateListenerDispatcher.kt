package com.library.zomato.ordering.nitro.cart.recyclerview

import android.animation.ValueAnimator
import android.view.View
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.ZV2ImageTextSnippetType44

/**
 * Passes an animator's Int value on to [target]; [type] tells what it drives: 0, the height of a
 * view; 3, the colour switch of an image-text snippet type 44.
 */
class AnimatorUpdateListenerDispatcher(private val target: Any, private val type: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        when (type) {
            0 -> ViewUtils.setViewHeight(target as View, value)
            3 -> (target as ZV2ImageTextSnippetType44).onColorSwitchUpdate(value)
        }
    }
}
