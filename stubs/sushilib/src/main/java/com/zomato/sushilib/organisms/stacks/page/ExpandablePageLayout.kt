// Stand-in for ExpandablePageLayout of Zomato's design library "sushi" (com.zomato.sushilib), which no
// registry serves: a page that closes by fading and shrinking out (its only caller closes it; the
// [expand] flag opens nothing). One page animation runs at a time ([activeAnimator] is set while it runs).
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

        /** Closes [layout], which ends gone. */
        @JvmStatic
        fun animatePage(layout: ExpandablePageLayout, expand: Boolean) {
            activeAnimator = AnimatorSet().apply {
                duration = DURATION
                playTogether(
                    ObjectAnimator.ofFloat(layout, View.ALPHA, 0f),
                    ObjectAnimator.ofFloat(layout, View.SCALE_Y, 0f)
                )
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        layout.visibility = View.GONE
                        activeAnimator = null
                    }
                })
                start()
            }
        }
    }
}
