/*
 * Runs one short deferred UI step, chosen by the integer kind, on target after casting it to the
 * type that branch expects. Steps include re-laying out a referral screen, triggering an AR check,
 * calling a lambda, advancing a carousel, sliding a view out, snapping to a time slot, hiding a
 * badge, publishing a LOADED state, resuming an animation and hiding video controls. Case 2 posts
 * more work onto views, so the padding step reads bottomView's height on a later pass of the main
 * loop.
 */
package androidx.camera.camera2.internal

import com.application.zomato.brandreferral.view.BrandReferralFragment
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCarouselItemViewHolder
import com.library.zomato.ordering.menucart.views.MenuStoriesFragment
import com.library.zomato.ordering.orderscheduling.OrderSchedulingTabFragment
import com.zomato.android.zcommons.legacyViews.IconFontTextViewWithCountBadgeVH
import com.zomato.android.zcommons.tabbed.location.LocationSnippet
import com.zomato.commons.network.LoadState
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.library.locations.address.v2.repo.ConfirmLocationRepo
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM

/**
 * A single Runnable type shared by unrelated callers; `kind` picks the action and `target` is the object
 * it acts on. `target` must have the type the chosen branch casts to, or the cast throws
 * ClassCastException.
 */
class PostedScreenStepRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        // Any kind not listed below falls to the else branch, which casts target to
        // VideoAllControlsType1VM.
        when (kind) {
            2 -> (target as BrandReferralFragment).let { ref ->
                val activity = (if (ref.isAdded) ref else null)?.activity
                // Nothing is posted unless the fragment is added and its activity is neither
                // finishing nor destroyed.
                if (activity != null && (!activity.isFinishing and !activity.isDestroyed)) {
                    // Kind 2 of ViewLayoutTaskRunnable pads contentView by bottomView's height.
                    ref.bottomView?.post(ViewLayoutTaskRunnable(ref, 2))
                    ref.contentView?.post(androidx.appcompat.app.ScreenStepRunnable(ref, 5))
                }
            }
            3 -> (target as ResMenuCartActivity).let { ref ->
                ref.checkArSupportAndPermissions()
            }
            // target may be any no-argument lambda, and its return value is discarded.
            8 -> (target as () -> Any?).let { endActionBlock ->
                endActionBlock.invoke()
            }
            9 -> (target as MenuCarouselItemViewHolder).let { ref ->
                val itemData = ref.itemData
                if (itemData != null) {
                    // The index wraps around: with 4 items at position 3, the candidate is 4,
                    // which is not below 4, so it resets to 0; from position 1 it goes to 2.
                    var nextPos = 0
                    val candidate = itemData.carouselCurrentPosition + 1
                    if (candidate < ref.carouselItems.size) {
                        nextPos = candidate
                    }
                    ref.carouselPager.setCurrentItem(nextPos, true)
                    // Storing the position back in itemData makes the next run count from it.
                    ref.itemData?.carouselCurrentPosition = nextPos
                    ref.onCarouselPositionChanged()
                }
            }
            10 -> (target as MenuStoriesFragment).let { ref ->
                if (!ref.isAnimatedOut) {
                    // The 100px, 300 ms slide only starts when isAnimatedOut is false, and the
                    // flag is set right away. A second run during the animation therefore does
                    // nothing.
                    ref.animatedView?.animate()?.translationYBy(100.0f)?.setDuration(300L)
                        ?.withEndAction(androidx.camera.core.MenuAndMediaTaskRunnable(ref, 8))
                    ref.isAnimatedOut = true
                }
            }
            11 -> (target as OrderSchedulingTabFragment).let { ref ->
                if (ref.timeSlots.size > 1) {
                    // The snap helper is attached before the scroll, so the jump to
                    // selectedPosition happens with snapping active.
                    ref.snapHelper.attachToRecyclerView(ref.rvTimeSlots)
                    val rvTimeSlots = ref.rvTimeSlots
                    val position = ref.selectedPosition
                    AtomicViewUtils.scrollToPosition(position, rvTimeSlots)
                    ref.onTimeSlotSelected.invoke(position, ref.selectedTabPosition)
                }
            }
            // 8 is View.GONE, so the badge takes no space.
            13 -> (target as IconFontTextViewWithCountBadgeVH).let { ref -> ref.countBadge.visibility = 8 }
            14 -> LocationSnippet.runPendingUpdate(target as LocationSnippet)
            15 -> (target as CrystalFragmentV2).let { ref ->
                val activity = (if (ref.isAdded) ref else null)?.activity
                if (activity != null && (!activity.isFinishing and !activity.isDestroyed)) ref.onViewReady()
            }
            16 -> (target as ConfirmLocationRepo).let { ref -> ref.loadStateLiveData.setValue(LoadState.LOADED) }
            17 -> (target as ZLottieAnimationView).let { ref ->
                ref.resumeAnimation()
            }
            else -> (target as VideoAllControlsType1VM).let { ref -> ref.hideControls() }
        }
    }
}
