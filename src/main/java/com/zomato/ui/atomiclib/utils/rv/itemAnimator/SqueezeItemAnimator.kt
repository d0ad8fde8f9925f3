package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import androidx.camera.core.a1
import androidx.recyclerview.widget.RecyclerView

/**
 * Added rows grow in from nothing (alpha and scale from 0 to 1); everything else animates as in
 * ZBaseItemAnimator.
 */
open class SqueezeItemAnimator : ZBaseItemAnimator() {

    /** A batch of added rows grows in through the dispatch holder's case 9. */
    override fun adderFor(batch: ArrayList<RecyclerView.ViewHolder>): Runnable = a1(9, batch, this)

    override fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        val animation = view.animate()
        addAnimations.add(holder)
        view.alpha = 0f
        view.scaleX = 0f
        view.scaleY = 0f
        view.setHasTransientState(true)
        animation.alpha(1f).scaleX(1f).scaleY(1f).setDuration(addDuration)
            .setListener(SqueezeAnimatorListener(this, holder, view, animation))
            .start()
    }
}
