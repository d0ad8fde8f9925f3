package com.library.zomato.ordering.menucart.views

import android.animation.ValueAnimator
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.android.utils.ViewUtils

/**
 * Moves [recyclerView]'s height from [startHeight] towards [targetHeight] by the animated value,
 * which runs from 0 to the size of the change.
 */
class RecyclerHeightUpdateListener(
    private val recyclerView: RecyclerView,
    private val startHeight: Int,
    private val targetHeight: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val change = animation.animatedValue as Int
        ViewUtils.setHeight(recyclerView, if (targetHeight >= startHeight) startHeight + change else startHeight - change)
    }
}
