/*
 * Defers a row animation in the customisation list until a scroll settles, passing the fragment
 * and row position to RvAnimationScrollAction, which runs on the RecyclerView through
 * AtomicViewUtils.runOnView.
 */
package com.library.zomato.ordering.menucart.views

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * Runs the item animation once scrolling stops. The listener removes itself on drag and on idle.
 */
class AnimationScrollListener(
    val fragment: BaseMenuCustomizationFragment,
    val position: Int
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, state: Int) {
        when (state) {
            // A drag drops the listener without animating, so a user scroll cancels the pending
            // animation.
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                recyclerView.removeOnScrollListener(this)
            }

            RecyclerView.SCROLL_STATE_IDLE -> {
                val animAction = RvAnimationScrollAction(fragment, position)
                AtomicViewUtils.runOnView(recyclerView, animAction)
                // Removing the listener after posting the action limits the animation to one run
                // per attached listener.
                recyclerView.removeOnScrollListener(this)
            }
        }
    }
}
