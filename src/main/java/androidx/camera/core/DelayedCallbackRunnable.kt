package androidx.camera.core

import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.library.zomato.ordering.menucart.gold.views.GoldActionView

/**
 * Runs a posted action on [target], chosen by [taskType].
 * 3: the assisted buying pill of a plan page expands once its delay has passed: its title and
 * subtitle fade in. The started flag is set even when no pill is shown, and only an explicit
 * shouldShow of false keeps the pill as it is.
 * 11: a tapped gold action strip reports its action once its click delay has passed.
 */
class DelayedCallbackRunnable(@JvmField val target: Any, @JvmField val taskType: Int) : Runnable {

    override fun run() {
        when (taskType) {
            3 -> {
                val page = target as ProPlanPageV2Fragment
                page.assistedBuyingAnimationStarted = true
                val controller = page.assistedBuyingController ?: return
                if (controller.data?.shouldShow == false) return
                controller.titleTextView.alpha = 0f
                controller.subtitleTextView.alpha = 0f
                controller.titleTextView.animate().alpha(1f).setDuration(500L).start()
                controller.subtitleTextView.animate().alpha(1f).setDuration(500L).start()
                page.isPillExpanded = true
            }
            11 -> {
                val view = target as GoldActionView
                view.communicator?.onGoldActionButtonClicked(view.source)
            }
        }
    }
}
