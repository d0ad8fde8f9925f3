/*
 * Runs a delayed, 1.5-second animation on the listing fragment's recycler view, using the
 * container frame's height as its range. It then hands the fragment's state helper the resume
 * data. Both steps run only while the fragment is added and its activity is neither finishing nor
 * destroyed. Every taskId takes the same path, and the casts throw unless the three values are a
 * FrameLayout, a GenericListingFragment and a UniversalRvData.
 */
package androidx.room

import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.genericlisting.view.ListingAnimatorListener
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil

class ListingAnimationRunnable(val target: Any, val taskId: Int, val argument: Any, val extra: Any) :
    Runnable {
    override fun run() {
        when (taskId) {
            else -> {
                target as FrameLayout
                argument as GenericListingFragment
                extra as UniversalRvData
                val targetRangeEnd = target.height.toFloat()
                // The animation starts here but waits out its one-second startDelay, so the resume
                // data below is set right away rather than when the animation ends. A null
                // recyclerView skips only the animation.
                argument.takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.also {
                    argument.recyclerView?.let {
                        AnimatorUtil.getSimpleAnimation(
                            it,
                            1500L,
                            AccelerateDecelerateInterpolator(),
                            0f,
                            targetRangeEnd,
                            targetRangeEnd,
                            targetRangeEnd,
                            targetRangeEnd,
                            0f
                        ).apply {
                            startDelay = 1000L
                            addListener(ListingAnimatorListener(argument, targetRangeEnd))
                        }.start()
                    }
                }

                argument.takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.also {
                    argument.stateHelper?.setResumeData(it, extra as UniversalRvData)
                }
            }
        }
    }
}
