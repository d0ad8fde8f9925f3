package androidx.camera.core

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.application.zomato.npsreview.view.NpsReviewPageItemsFragment
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.tabbed.home.SlideUpAnimatorListener
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.remoteconfig.ConfigUpdate
import com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
import com.zomato.gamification.handcricket.gameplay.HCGamePlayMatchState
import com.zomato.library.mediakit.reviews.writereview.view.WriteReviewSectionView
import kotlinx.coroutines.channels.ProducerScope

/**
 * Runnable that dispatches on actionId; first and second must match the types cast in that branch.
 * Any actionId above 4 is treated as the hand cricket match state update.
 */
class w1(val actionId: Int, val first: Any, val second: Any) : Runnable {

    override fun run() {
        when(actionId) {
            0 -> {
                val infoListener = first as SurfaceRequest.g_2
                val info = second as SurfaceRequest.f_2
                (infoListener as androidx.camera.view.q).a(info)
            }

            1 -> {
                val fragment = first as NpsReviewPageItemsFragment
                val view = second as WriteReviewSectionView
                // Returns silently when the fragment is no longer attached to an activity.
                val activity = (fragment.activity ?: return)
                // A finishing activity skips the scroll, since its views may be torn down.
                if (!activity.isFinishing) {
                    NpsReviewPageItemsFragment.scrollToView(fragment.binding.scrollView, view)
                }
            }

            2 -> {
                val view = first as ConstraintLayout
                val activity = second as HomeActivity
                // Slides the layout back to its resting position over 150 ms; the listener
                // receives the activity to react when the animation ends.
                view
                    .animate()
                    .setDuration(150L)
                    .setInterpolator(FastOutSlowInInterpolator())
                    .translationY(0f)
                    .setListener(SlideUpAnimatorListener(activity))
            }

            3 -> {
                val trace = first as AppStartTrace
                val metricBuilder = second as com.google.firebase.perf.v1.j_2.b_2
                // The metric is built here and logged with the foreground-background process
                // state.
                trace.b.c(metricBuilder.C() as com.google.firebase.perf.v1.j_2, ApplicationProcessState.FOREGROUND_BACKGROUND)
            }

            4 -> {
                val scope = first as ProducerScope<ConfigUpdate>
                val update = second as ConfigUpdate
                // Forwards the config update into the producer scope's channel.
                kotlinx.coroutines.channels.i_2.c(scope, update)
            }

            else -> {
                val fragment = first as HCGamePlayFragment
                val matchState = second as HCGamePlayMatchState
                fragment.setMatchState(matchState, true)
            }
        }
    }
}
