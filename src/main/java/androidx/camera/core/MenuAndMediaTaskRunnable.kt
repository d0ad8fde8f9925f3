/*
 * Dispatches on an integer task code to one of several unrelated menu, cart, location, restaurant,
 * game and media actions, each run against the single stored target. The two fields are fixed at
 * construction, and run only reads them. Each branch casts the target to the type it expects, so
 * the code and the target's type must be paired by whoever builds the runnable. Each run re-reads
 * the target's current state, so running the same instance twice repeats the action rather than
 * being skipped.
 */
package androidx.camera.core

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.animation.AccelerateDecelerateInterpolator
import com.library.zomato.ordering.menucart.repo.UpdateCartData
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuStoriesFragment
import com.library.zomato.ordering.menucart.views.menuRepository
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.gamification.handcricket.gameplay.HCGameDemoRepo
import com.zomato.library.locations.address.v2.repo.ConfirmLocationRepo
import com.zomato.library.locations.search.recyclerview.data.ViewUpdateListener
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.RestaurantAdapterInteractionImpl
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.atom.UnlockButtonAnimatorListener
import com.zomato.ui.lib.atom.ZUnlockButton
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetType3
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetType3Payload
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM

/**
 * Runs the task selected by [taskType] on the target object [target].
 */
class MenuAndMediaTaskRunnable(target: Any?, taskType: Int) : Runnable {
    /**
     * Codes 5 through 13 each have their own branch; every other value, including ones below 5,
     * falls to the video-controls branch and casts the target as VideoAllControlsType1VM.
     */
    @JvmField
    val taskType: Int = taskType

    /**
     * The target object of the task; each branch casts it to its own type, so a value of the wrong
     * type for a given taskType throws ClassCastException.
     */
    @JvmField
    val target: Any? = target

    override fun run() {
        when (taskType) {
            5 -> {
                val impl = target as MenuFragmentViewModelImpl
                // The reload and the flag update happen only when a curator model exists;
                // otherwise this branch does nothing.
                if (impl.menuRepository.curatorModel != null) {
                    impl.reloadMenu("curation_source_filter_update")
                    impl.curationFilterUpdated.value = true
                }
            }
            6 -> {
                val fragment = target as BaseCartFragment
                val activity = fragment.getHostActivity()
                // Skips all work when there is no host activity or it is finishing or destroyed.
                if (activity != null && (!activity.isFinishing and !activity.isDestroyed)) {
                    // Any null link in this chain, such as no cart data or no timed offer, yields
                    // a null id and ends the branch.
                    val id = (fragment.getCartViewModel()?.updateCartLiveData?.value as UpdateCartData?)
                        ?.cartData?.savingsData?.timedOfferData?.id
                    if (id != null) {
                        // The offer counts only if the timed offer helper already holds an entry
                        // under this id.
                        val isTrackedOffer = fragment.getCartViewModel()?.cartRepo?.timedOfferHelper?.timedOffers?.get(id) != null
                        if (isTrackedOffer && fragment.getCartViewModel()?.shouldAnimateTimer == true) {
                            // takeIf rejects the -1 that indexOfFirst returns when no timer item
                            // exists.
                            val index = fragment.adapter.items
                                .indexOfFirst { it is TimerSnippetDataType3 }
                                .takeIf { it >= 0 }
                            if (index != null) {
                                val view = fragment.recyclerView.layoutManager?.findViewByPosition(index)
                                if (view != null) {
                                    val viewLocation = IntArray(2)
                                    view.getLocationInWindow(viewLocation)
                                    val listLocation = IntArray(2)
                                    fragment.recyclerView.getLocationInWindow(listLocation)
                                    // the timer must lie fully inside the list, above the bottom container
                                    val top = viewLocation[1]
                                    // Example: the list top is at 200, its height is 1000 and the
                                    // container is 120, giving a limit of 1080. A view with top
                                    // 900 and height 150 ends at 1050 and passes; a view with top
                                    // 950 ends at 1100 and is skipped.
                                    val fullyVisible = top >= listLocation[1] &&
                                        view.height + top <= fragment.recyclerView.height + listLocation[1] - fragment.cartButtonContainer.height
                                    if (fullyVisible) {
                                        // The Visibility(true) payload is sent only for this one
                                        // position. Nothing is sent when the timer row is not laid
                                        // out, starts above the list, or reaches behind the bottom
                                        // container.
                                        fragment.adapter.notifyItemChanged(index, TimerSnippetType3Payload.Visibility(true))
                                    }
                                }
                            }
                        }
                    }
                }
            }
            7 -> {
                val fragment = target as MenuFragment
                fragment.viewModel?.setSearchModeWithDefaults(animate = true)
                // The flag is set after search mode is requested, whether or not a view model was
                // present.
                fragment.postStateDelayPending = true
            }
            8 -> {
                val fragment = target as MenuStoriesFragment
                // translationYBy is relative, so each run moves the view a further 100 pixels up
                // over 300 ms.
                fragment.animatedView?.animate()?.translationYBy(-100.0f)?.setDuration(300L)
            }
            9 -> {
                val repo = target as HCGameDemoRepo
                repo.advanceDemo()
            }
            10 -> {
                val repo = target as ConfirmLocationRepo
                // The state is reset before refresh is called.
                repo.resetState()
                repo.refresh()
            }
            11 -> {
                val impl = target as RestaurantAdapterInteractionImpl
                val metaData = impl.repository()?.metaDataHolder
                if (metaData != null) {
                    val interaction = impl.interaction()
                    if (interaction != null) {
                        val bundle = Bundle()
                        // The restaurant id, the restaurant name and the photo-upload source are
                        // passed to the gallery under these keys.
                        bundle.putInt("res_id", metaData.resId)
                        bundle.putString("res_name", metaData.resName)
                        bundle.putSerializable("source", SelectMediaSource.PHOTO_UPLOAD)
                        interaction.openGallery(bundle)
                    }
                }
            }
            12 -> {
                val button = target as ZUnlockButton
                // 8 is View.GONE and 0 is View.VISIBLE. The icon, text and arrow are hidden, and
                // the progress bar and its container are shown.
                button.binding.unlockIcon.visibility = 8
                val binding = button.binding
                binding.unlockText.visibility = 8
                binding.progressBar.visibility = 0
                binding.progressContainer.visibility = 0
                binding.arrowIcon.visibility = 8
                val slider = binding.slider
                // Animates from the slider's current width to 80 dp converted to pixels, over 500
                // ms. ViewUpdateListener with code 1 receives each frame, and
                // UnlockButtonAnimatorListener receives the animator's lifecycle events.
                val animator = ValueAnimator.ofInt(slider.width, AtomicViewUtils.dpToPx(80, button.context)).setDuration(500L)
                animator.interpolator = AccelerateDecelerateInterpolator()
                animator.addUpdateListener(ViewUpdateListener(button, 1))
                animator.addListener(UnlockButtonAnimatorListener(button))
                animator.start()
            }
            13 -> SnackbarSnippetType3.hideSnackbar(target as SnackbarSnippetType3)
            else -> {
                val vm = target as VideoAllControlsType1VM
                // Only when auto-hide is enabled: the controls are marked hidden, the pending
                // auto-hide is cancelled, and if an animator exists they fade to alpha 0.
                if (vm.getAutoHideControls()) {
                    vm.setControlsVisible(false)
                    vm.cancelAutoHide()
                    vm.getAnimator()?.animateAlpha(0.0f)
                }
            }
        }
    }
}
