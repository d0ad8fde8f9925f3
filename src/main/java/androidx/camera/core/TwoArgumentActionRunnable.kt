package androidx.camera.core

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.application.zomato.npsreview.view.NpsReviewPageItemsFragment
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.tabbed.home.SlideUpAnimatorListener
import com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
import com.zomato.gamification.handcricket.gameplay.HCGamePlayMatchState
import com.zomato.library.mediakit.reviews.writereview.view.WriteReviewSectionView

/**
 * Runnable that dispatches on actionId; first and second must match the types cast in that branch.
 * Any actionId other than 1 and 2 is treated as the hand cricket match state update; the first commit's
 * action ids 0, 3 and 4 (CameraX, Firebase Performance and Remote Config internals) are in
 * TwoArgumentActionRunnableLibraryBranches (src/pending).
 */
class TwoArgumentActionRunnable(val actionId: Int, val first: Any, val second: Any) : Runnable {

    override fun run() {
        when(actionId) {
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

            else -> {
                val fragment = first as HCGamePlayFragment
                val matchState = second as HCGamePlayMatchState
                fragment.setMatchState(matchState, true)
            }
        }
    }
}
