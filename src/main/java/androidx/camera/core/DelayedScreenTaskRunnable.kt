/*
 * Runs one deferred UI action against a single object, chosen by an integer code, so one Runnable
 * type can serve many screens. The constructor fixes both the subject and the code. run() casts
 * the subject to the class its branch expects and calls into it. Some branches post or chain
 * further runnables, such as UiActionRunnable, DeferredViewTaskRunnable and TargetActionRunnable.
 * No state is kept between runs, so each run works from the subject's current state.
 */
package androidx.camera.core

import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.application.zomato.activities.Splash
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.library.zomato.commonskit.sharedpref.ZBasePreferencesManager
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCartFragment
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.cartkit.CartHelper
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.dining.smartView.SmartView3dHelper
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.ui.atomiclib.data.overflowindicator.AnimatedDotDashPagerIndicator
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetType1
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.ZInputTextType4
import com.zomato.ui.lib.snippets.PendingSnippetUpdate

/**
 * Runs the deferred action that [taskType] selects for [subject].
 */
class DelayedScreenTaskRunnable(
    @JvmField val subject: Any,
    @JvmField val taskType: Int
) : Runnable {

    override fun run() {
        val target = subject
        // taskType selects the action, and target must be the type that branch casts to, or a
        // ClassCastException is thrown.
        when (taskType) {
            // Codes with no branch here, such as 4 to 7, fall to the final branch, which hands
            // target to PendingSnippetUpdate.execute.
            1 -> {
                val splash = target as Splash
                // Clears the apply_airport_configs flag before logout runs, so it is already false
                // when handleLogout is called; the splash screen is then finished.
                ZBasePreferencesManager.putBoolean("apply_airport_configs", false)
                splash.handleLogout("airport_logout")
                splash.finish()
            }
            2 -> {
                val activity = target as ResMenuCartActivity
                // Hides the search text field and its frame and shows the view flipper, then posts
                // UiActionRunnable with code 1 on the activity's uiHandler after 2500 ms. Any null
                // link in a binding chain skips only that one assignment.
                activity.binding?.searchBar?.editText?.visibility = View.GONE
                activity.binding?.searchBar?.editTextFrameLayout?.visibility = View.GONE
                activity.binding?.searchBar?.viewFlipper?.visibility = View.VISIBLE
                activity.uiHandler.postDelayed(androidx.room.UiActionRunnable(activity, 1), 2500L)
            }
            3 -> {
                val fragment = target as ZomatoPayV3CartFragment
                // Opens the flow from CartHelper inside the no_cvv_flow_container view, using the
                // fragment's child fragment manager; branch 9 does the same for GiftCartFragment.
                CartHelper.showFlow(fragment, fragment.childFragmentManager, R.id.no_cvv_flow_container)
            }
            8 -> {
                val fragment = target as LeaderBoardFragment
                // A height below 1 counts as not yet measured, so a stored height is kept once
                // set. A missing binding stores 1.0f, which stops later retries, while a measured
                // height of 0 stores 0 and leaves the next run to try again.
                if (fragment.bottomContainerHeight < 1.0f) {
                    fragment.bottomContainerHeight = fragment.binding?.llUserInfo?.llBottomContainer?.flUserBottomContainer?.height?.toFloat() ?: 1.0f
                }
            }
            9 -> {
                val fragment = target as GiftCartFragment
                CartHelper.showFlow(fragment, fragment.childFragmentManager, R.id.no_cvv_flow_container)
            }
            10 -> {
                val activity = target as DetailedScratchCardActivity
                val binding = activity.binding
                // Sizes the card to the container's width and height as they are when this runs;
                // if the container has not been laid out, both are 0.
                binding.cardView.layoutParams =
                    ConstraintLayout.LayoutParams(activity.binding.cardContainer.width, activity.binding.cardContainer.height)
            }
            11 -> {
                val activity = target as DetailedScratchCardActivityV2
                // Because the action is delayed, the activity may already be finishing or
                // destroyed; onDelayedStart is then skipped.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.onDelayedStart()
                }
            }
            12 -> (target as CrystalTopFragmentV2).onDelayedRefresh()
            13 -> {
                val helper = target as SmartView3dHelper
                helper.animationController.start()
            }
            14 -> {
                val fragment = target as WriteReviewFragment
                KeyboardUtils.showKeyboard(fragment.activity)
            }
            15 -> {
                val indicator = target as AnimatedDotDashPagerIndicator
                val r = indicator.resources.getDimension(R.dimen.sushi_corner_radius_large)
                val h = (indicator.height / 2).toFloat()
                // Uses half the view's height so the ends are fully round: height 24 gives radius
                // 12. Height 0 or 1 gives 0 through integer division, so the
                // sushi_corner_radius_large dimension is used instead.
                val radius = if (h > 0f) h else r
                AtomicViewUtils.setRoundedBackground(radius, indicator.bgColor, indicator)
            }
            16 -> (target as CrystalVideoSnippetType1).updateVideoState(false, false)
            17 -> {
                val inputText = target as ZInputTextType4
                inputText.hintView?.let {
                    // Integer division of the hint height by 5 sets the downward shift, so height
                    // 52 gives 10f.
                    val translation = if (inputText.hintView != null) (inputText.hintView!!.height / 5).toFloat() else 0.0f
                    // Shrinks the hint to half size while moving it down, over 700 ms with
                    // deceleration after a 450 ms delay. DeferredViewTaskRunnable with code 20
                    // runs as the animation starts and TargetActionRunnable with code 23 runs when
                    // it ends. The animator starts on its own, without a start() call.
                    it.animate()?.scaleX(0.5f)?.scaleY(0.5f)?.translationY(translation)
                        ?.setDuration(700L)
                        ?.setInterpolator(DecelerateInterpolator())
                        ?.setStartDelay(450L)
                        ?.withStartAction(DeferredViewTaskRunnable(inputText, 20))
                        ?.withEndAction(TargetActionRunnable(inputText, 23))
                }
            }
            else -> PendingSnippetUpdate.execute(target as PendingSnippetUpdate)
        }
    }
}
