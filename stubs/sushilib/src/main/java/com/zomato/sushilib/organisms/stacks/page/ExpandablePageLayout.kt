// Stand-in for ExpandablePageLayout of Zomato's design library "sushi" (com.zomato.sushilib), which no
// registry serves: a page that opens by fading and growing in, and closes by fading and shrinking
// out. One page animation runs at a time ([activeAnimator] is set while it runs).
package com.zomato.sushilib.organisms.stacks.page

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class ExpandablePageLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val DURATION = 250L

        @JvmStatic
        var activeAnimator: Animator? = null
            private set

        /** Opens ([expand]) or closes [layout]; a closed page ends gone. */
        @JvmStatic
        fun animatePage(layout: ExpandablePageLayout, expand: Boolean) {
            val end = if (expand) 1f else 0f
            if (expand) layout.visibility = View.VISIBLE
            activeAnimator = AnimatorSet().apply {
                duration = DURATION
                playTogether(
                    ObjectAnimator.ofFloat(layout, View.ALPHA, end),
                    ObjectAnimator.ofFloat(layout, View.SCALE_Y, end)
                )
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        if (!expand) layout.visibility = View.GONE
                        activeAnimator = null
                    }
                })
                start()
            }
        }
    }
}
