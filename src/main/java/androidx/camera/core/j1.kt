package androidx.camera.core

import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment

/**
 * Runs a posted action on [b], chosen by [a]. 3: the assisted buying pill of a plan page expands
 * once its delay has passed: its title and subtitle fade in. The started flag is set even when no
 * pill is shown, and only an explicit shouldShow of false keeps the pill as it is.
 */
class j1(@JvmField val b: Any, @JvmField val a: Int) : Runnable {

    override fun run() {
        when (a) {
            3 -> {
                val page = b as ProPlanPageV2Fragment
                page.assistedBuyingAnimationStarted = true
                val controller = page.assistedBuyingController ?: return
                if (controller.data?.shouldShow == false) return
                controller.titleTextView.alpha = 0f
                controller.subtitleTextView.alpha = 0f
                controller.titleTextView.animate().alpha(1f).setDuration(500L).start()
                controller.subtitleTextView.animate().alpha(1f).setDuration(500L).start()
                page.isPillExpanded = true
            }
        }
    }
}
