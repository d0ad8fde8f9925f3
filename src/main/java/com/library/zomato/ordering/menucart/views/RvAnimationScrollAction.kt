package com.library.zomato.ordering.menucart.views

import android.view.View
import com.zomato.ui.lib.utils.AnimationUtility

/**
 * Shakes the row at [position] of [fragment]'s list (the first section still missing a valid
 * selection) once the list has scrolled to it. A row no longer laid out is left alone.
 */
class RvAnimationScrollAction(
    val fragment: BaseMenuCustomizationFragment,
    val position: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.recyclerView.findViewHolderForAdapterPosition(position)?.itemView?.let {
            AnimationUtility.animateView(it)
        }
    }
}
