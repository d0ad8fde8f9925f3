package com.application.zomato.routers

import com.zomato.crystal.view.CrystalBottomSheetFragmentV2
import com.zomato.library.mediakit.reviews.writereview.WriteReviewActivity

/**
 * Runnable whose job is chosen by [mode]: 0 opens the write-review page from
 * a deep link, any other value refreshes one item of the crystal bottom sheet list.
 */
class DualTaskRunnable(val level: Int, val mode: Int, val target: Any?, val command: Any?) : Runnable {

    override fun run() {
        when (mode) {
            0 -> (target as DeepLinkRouter).launchIntent(
                WriteReviewActivity.buildIntent(target, level, 0.0, 0, command as String?)
            )
            else -> {
                val fragment = target as CrystalBottomSheetFragmentV2
                // An activity is looked up only while the fragment is added; a detached fragment
                // skips the update.
                val ctx = fragment.takeIf { it.isAdded }?.activity
                if (ctx != null) {
                    val alive = !ctx.isFinishing && !ctx.isDestroyed
                    if (alive) {
                        // level is used as the adapter position and command as the change payload.
                        fragment.adapter?.notifyItemChanged(level, command)
                    }
                }
            }
        }
    }
}
