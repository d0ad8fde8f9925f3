/*
 * Bundles many unrelated deferred actions into one Runnable. The constructor stores a target
 * object and an integer code, and run() uses the code to pick a branch. Each branch casts the
 * target to a concrete activity, fragment, view, view model or tracking record and acts on it. The
 * instance keeps no state beyond those two fields, so it can be posted to a Handler or View and
 * run later. Branches cover keyboard handling, analytics events, visibility and press state,
 * animations and pager advancement, and two of them schedule further work with postDelayed.
 */
package androidx.camera.core

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import androidx.viewpager.widget.ViewPager
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.RiderPingTracking
import com.library.zomato.jumbo2.tables.TableEventTracker
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuCartResultRunnable
import com.library.zomato.ordering.menucart.views.viewModel
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.utils.GlobalStateHandler
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.android.zcommons.referralScratchCard.view.ScratchCardAnimatorListener
import com.zomato.android.zcommons.viewModels.AudioPlayerViewModel
import com.zomato.chatsdk.chatuikit.snippets.MessageInputSnippet
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.gamification.trivia.quiz.TriviaQuizView
import com.zomato.library.locations.address.v2.rv.AddressFieldViewHolder2
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.utils.rv.DelayedLoadingFrameLayout
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippet
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicator.OverflowPagerIndicator
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.ZInputTextType4
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel.ResCardCarouselType11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardCarouselType3
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.VideoViewRenderer
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.getControlsAnimator
import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ViewPagerType1
import com.zomato.ui.lib.snippets.InputFieldSnippet

/**
 * Runs one of several deferred actions on [target]; [taskType] selects which one.
 */
class DeferredViewTaskRunnable(
    @JvmField val target: Any,
    @JvmField val taskType: Int
) : Runnable {
    /**
     * Dispatches on [taskType]: each value from 0 to 24 casts [target] to its own type, and any other value
     * treats [target] as an InputFieldSnippet, so a mismatched pair throws ClassCastException at run
     * time.
     */
    override fun run() {
        when (taskType) {
            // Code 4 only hides the soft keyboard for the QR capture activity and touches no other
            // state.
            4 -> {
                val qrCaptureActivity = target as QrCaptureActivity
                KeyboardUtils.hideKeyboard(qrCaptureActivity)
            }

            8 -> {
                val riderPingTracking = target as RiderPingTracking
                // Any Throwable from building the payload or sending the event is caught and
                // passed to Jumbo.logException, so a tracking failure does not escape run() and
                // reach the thread that executes this task.
                try {
                    Jumbo.sendTableEvent(
                        "ping_tracking", null, JumboHelper.toPayload(
                            riderPingTracking,
                            Jumbo.defaultConfig
                        )
                    )
                } catch (e: Throwable) {
                    Jumbo.logException(e)
                }

            }
            9 -> {
                val tag = target as ZTag
                tag.visibility = View.GONE
            }
            10 -> {
                val menuCartActivity = target as MenuCartActivity
                val activityResult = GlobalStateHandler.result
                // Nothing happens while GlobalStateHandler.result is null. Otherwise the result
                // goes to the view model when one exists, and a MenuCartResultRunnable is posted
                // 200 ms later even if the view model was null.
                if (activityResult != null) {
                    val customisationView = menuCartActivity.viewModel
                    if (customisationView != null) {
                        customisationView.onActivityResult(activityResult)
                    }
                    menuCartActivity.handler.postDelayed(MenuCartResultRunnable(), 200)
                }
            }
            11 -> {
                val searchV14Fragment = target as SearchV14Fragment
                // The fragment's view model owns the delay, so this branch only triggers it.
                searchV14Fragment.viewModel.triggerShowItemWithDelay()
            }
            12 -> {
                val detailedScratchCardActivity = target as DetailedScratchCardActivity
                val animatorHelper = AnimatorUtil.Companion
                val cardView = detailedScratchCardActivity.binding.cardView
                // Builds a scale animator on the card view with duration 350 and scale 1.1. The
                // listener receives the activity so it can react to the animation's lifecycle, and
                // the listener and interpolator are set before start() so both apply from the
                // first frame.
                val animator =
                    animatorHelper.scaleAnimator(cardView, 350, 1.1f)
                animator.addListener(ScratchCardAnimatorListener(detailedScratchCardActivity))
                animator.interpolator = AccelerateDecelerateInterpolator()
                animator.start()
            }

            13 -> {
                val audioPlayerViewModel = target as AudioPlayerViewModel
                // LiveData.setValue must run on the main thread, so this code is only valid when
                // the task is posted there; -1 is the state value written.
                audioPlayerViewModel.stateLiveData.setValue(-1)
            }

            14 -> {
                val messageInputSnippet = target as MessageInputSnippet
                // Clears the pending-send flag on the message input snippet.
                messageInputSnippet.hasPendingSend = false
            }

            15 -> {
                val crystalTopFragmentV2 = target as CrystalTopFragmentV2
                val animatorHelper = AnimatorUtil.Companion
                val crystalMapView = crystalTopFragmentV2.crystalMapView
                val directionsButton =
                    crystalMapView?.directionsButton
                // animationDuration serves twice: as the length of the directions-button fade and
                // as the delay of the follow-up TargetActionRunnable, so that work starts when the
                // fade ends. The top zone holder's fade uses a fixed 450 instead.
                val animationDuration = crystalTopFragmentV2.animationDuration
                // Both views are force-unwrapped, so this throws if the map view or the top zone
                // holder is still null. The first fade animator is created and started here.
                animatorHelper.fadeAnimator(directionsButton!!, animationDuration, true).start()
                val topZoneHolder =
                    crystalTopFragmentV2.topZoneHolder
                animatorHelper.fadeAnimator(topZoneHolder!!, 450, true).start()
                // The follow-up is posted on the fragment's rootView with the same code 15 and the
                // same target.
                crystalTopFragmentV2.rootView.postDelayed(TargetActionRunnable(crystalTopFragmentV2, 15), animationDuration)
            }

            16 -> {
                val triviaQuizView = target as TriviaQuizView
                val goldPlanTrackingEvent =
                    TableEventTracker.GoldPlanTrackingEvent()
                // The event name and source are fixed strings, and the built event is logged
                // before the quiz view is updated.
                goldPlanTrackingEvent.eventName = "trivia_low_internet_config_shown"
                goldPlanTrackingEvent.source = "lic_source_player_error"
                Jumbo.logEvent(goldPlanTrackingEvent.build())
                val triviaQuizProgressData = triviaQuizView.progressData
                // When progressData is null the flag is skipped, but setData is still called,
                // receiving that same null value.
                triviaQuizProgressData?.setShouldShowLowInternetConfig(true)
                triviaQuizView.setData(triviaQuizView.progressData)
            }

            17 -> {
                val addressFieldViewHolder2 = target as AddressFieldViewHolder2
                val editText = addressFieldViewHolder2.addressInputView.editAddress.editText
                // Focus is requested before the keyboard is shown so the keyboard attaches to this
                // edit text.
                editText.requestFocus()
                KeyboardUtils.showKeyboard(editText)
            }

            18 -> {
                val delayedLoadingFrameLayout = target as DelayedLoadingFrameLayout
                // The body runs only while isLoaded is false and sets it to true at the end, so a
                // second run does nothing. The pending callback is removed so it cannot trigger
                // the load again, and initViews runs only if it is set.
                if (!delayedLoadingFrameLayout.isLoaded) {
                    val runnable = delayedLoadingFrameLayout.runnable
                    if (runnable != null) {
                        delayedLoadingFrameLayout.removeCallbacks(runnable)
                    }
                    delayedLoadingFrameLayout.runnable = null
                    delayedLoadingFrameLayout.initViews?.invoke()
                    delayedLoadingFrameLayout.isLoaded = true
                }
            }

            19 -> {
                val dropdownSnippet = target as DropdownSnippet
                val textInputLayout = dropdownSnippet.textInputLayout
                if (textInputLayout != null) {
                    val editText = textInputLayout.editText
                    val context = editText?.getContext()
                    // The edit text's context supplies the input method service.
                    val inputMethodManager = context
                        ?.getSystemService("input_method") as InputMethodManager
                    val latestLayout = dropdownSnippet.textInputLayout
                    // The edit text is read again from textInputLayout before showing input; flag
                    // 1 is InputMethodManager.SHOW_IMPLICIT.
                    inputMethodManager.showSoftInput(latestLayout?.editText, 1)
                }
            }
            20 -> {
                val zInputTextType4 = target as ZInputTextType4
                // Code 20 delegates all work to the static helper on ZInputTextType4, passing the
                // instance.
                ZInputTextType4.runDeferredUpdate(zInputTextType4)
            }
            // Codes 21 and 22 only set the pressed state on their carousel views.
            21 -> {
                (target as ResCardCarouselType11).isPressed = true
            }
            22 -> {
                (target as ZV2ResCardCarouselType3).isPressed = true
            }
            23 -> {
                val videoViewRenderer = target as VideoViewRenderer
                // Only when auto-hide is enabled, the controls are marked hidden, the hide
                // callback runs, and they fade to alpha 0 if an animator exists.
                if (videoViewRenderer.getAutoHideControls()) {
                    videoViewRenderer.setControlsVisible(false)
                    videoViewRenderer.onControlsHidden()
                    val controlsAnimator =
                        videoViewRenderer.getControlsAnimator()
                    controlsAnimator?.animateAlpha(0.0f)
                }
            }
            24 -> {
                val viewPagerType1 = target as ViewPagerType1
                val viewPager: ViewPager? = viewPagerType1.viewPager
                // With 3 pages and currentItem 2, count - 1 is 2, so nextItem becomes 0. With
                // currentItem 0, nextItem becomes 1.
                if (viewPager != null) {
                    // Advance to the next page, wrapping to the first one after the last.
                    val nextItem = if (viewPager.currentItem == viewPagerType1.pagerAdapter.count - 1) {
                        0
                    } else {
                        viewPager.currentItem + 1
                    }
                    // A wrap back to page 0 resets the indicator, sets wrapped, and jumps with
                    // smoothScroll false so the pager does not scroll back across every page.
                    // Forward moves use the animated setter instead.
                    if (nextItem == 0) {
                        val overflowPagerIndicator: OverflowPagerIndicator? =
                            viewPagerType1.pagerIndicator
                        if (overflowPagerIndicator != null) {
                            overflowPagerIndicator.reset()
                        }
                        viewPagerType1.wrapped = true
                        viewPager.setCurrentItem(nextItem, false)
                    } else {
                        viewPager.currentItem = nextItem
                    }
                }
            }
            else -> {
                // This is the fallback for every value of taskType not listed above, so an unknown value
                // casts [target] to InputFieldSnippet.
                val inputFieldSnippet = target as InputFieldSnippet
                val zTextInputFieldBase = inputFieldSnippet.inputField
                // When inputField is null nothing happens. Otherwise the edit text takes focus and
                // the keyboard is shown for it with the implicit flag 1.
                if (zTextInputFieldBase != null) {
                    zTextInputFieldBase.editText.requestFocus()
                    val context = zTextInputFieldBase.editText.context
                    val inputMethodManager = context
                        .getSystemService("input_method") as InputMethodManager
                    inputMethodManager.showSoftInput(zTextInputFieldBase.editText, 1)
                }
            }
        }
    }
}
