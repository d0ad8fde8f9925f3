package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import androidx.camera.core.PairArgumentTaskRunnable
import androidx.recyclerview.widget.RecyclerView

/**
 * Added rows grow in from nothing (alpha and scale from 0 to 1); everything else animates as in
 * ZBaseItemAnimator.
 */
open class SqueezeItemAnimator : ZBaseItemAnimator() {

    /** A batch of added rows grows in through the dispatch holder's case 9. */
    override fun adderFor(batch: ArrayList<RecyclerView.ViewHolder>): Runnable = PairArgumentTaskRunnable(9, batch, this)

    /** One added row grows in the same way, as a batch of its own. */
    override fun animateAddImpl(holder: RecyclerView.ViewHolder) = PairArgumentTaskRunnable(9, arrayListOf(holder), this).run()
}
