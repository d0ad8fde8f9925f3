/*
 * Runs one deferred UI or tracking step against a single target object, with the step picked by an
 * integer code fixed at construction. This lets one Runnable class serve many posting sites. Each
 * branch casts target to the one type it expects, then acts on that object's views, animators,
 * view model or a tracking call. The class keeps no state beyond its two fields, and no branch
 * depends on another. Branches that read measured sizes, such as 18 and 21, only give useful
 * values once the target has been laid out.
 */
package androidx.camera.core

import android.animation.ValueAnimator
import android.view.View
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.user.profile.views.profile2fa.view.Otp2FAFragment
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.LocationMetrics
import com.library.zomato.jumbo2.tables.TrackingEvent
import com.library.zomato.ordering.menucart.views.CartFullPageFragment
import com.library.zomato.ordering.views.InputTextBottomSheet
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.android.zcommons.utils.ViewAnimationHelper
import com.zomato.android.zmediakit.utils.ViewVisibilityUtils
import com.zomato.android.zmediakit.video.view.ZomatoVideoPlayerView
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.crystal.view.CrystalViewUtils
import com.zomato.dining.smartView.SmartViewArHelper
import com.zomato.gamification.trivia.TriviaUtils
import com.zomato.gamification.trivia.quiz.TriviaQuizProgressView
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.overflowindicator.OverflowPagerIndicatorV2
import com.zomato.ui.atomiclib.utils.AtomicUiUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.PressableViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.ZTagLayout5
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextType17View
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionView
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.ZInputTextType4
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.VideoAllControlsType1RendererVM
import kotlin.jvm.internal.Ref

/**
 * Single Runnable that dispatches on actionId; target must be the exact type its branch casts to,
 * otherwise the cast throws ClassCastException when run. Any actionId above 23 falls through to
 * the video controls branch.
 */
class TargetActionRunnable(val target: Any, val actionId: Int) : Runnable {


    /**
     * Nothing records that the action already ran, so running the same instance twice repeats its
     * work, including another animator in branch 4 or another event in branches 8 and 17.
     */
    override fun run() {
        // Codes 0, 1, 6 and 7 and any negative value are not listed either, so they also reach the
        // else branch and its video controls cast.
        when(actionId) {
            2 -> {
                val mediaShowCaseFragment = (target as MediaShowCaseFragment)
                // GONE only removes the image from layout; it stays attached to the fragment's
                // views and can be shown again.
                mediaShowCaseFragment.everydayCookImage
                    .visibility = View.GONE
            }

            3 -> {
                val deepLinkRouter = (target as DeepLinkRouter)
                // The intent is taken before finishing the task so the package manager is queried
                // while this activity is still alive.
                val intent = deepLinkRouter.packageManager.getLaunchIntentForPackage(deepLinkRouter.packageName)
                // finishAffinity closes this activity and the activities below it in the task that
                // share its affinity, before the launch intent is started.
                deepLinkRouter.finishAffinity()
                deepLinkRouter.startActivity(intent)
                // Killing the process after starting the launcher activity forces a cold start
                // with fresh state.
                System.exit(0)
            }

            4 -> {
                val tabsFragment = (target as TabsFragment)
                // A pending update suppresses the fade so the two do not compete for the video
                // container.
                if (!tabsFragment.hasPendingUpdate) {
                    // A null video container makes the branch do nothing, so fadeAnimator keeps
                    // its previous value.
                    tabsFragment.videoContainer?.let { videoContainer ->
                        tabsFragment.fadeAnimator =
                            ValueAnimator.ofInt(0, videoContainer.height).apply {
                                // The animator counts from 0 up to the container's height as read
                                // now, and feeds each value to the update listener over one
                                // second.
                                duration = 1000L
                                addUpdateListener(com.airbnb.lottie.VideoContainerHeightUpdateListener(tabsFragment, 2))
                                addListener(TabsFragment.FadeAnimatorListener(tabsFragment))
                            }
                        // The colour is set before start and visibility after it, so the container
                        // appears black as the animation begins.
                        tabsFragment.videoContainer?.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_black))
                        tabsFragment.fadeAnimator?.start()
                        tabsFragment.videoContainer?.visibility = View.VISIBLE
                    }
                }
            }

            5 -> {
                val otp2FAFragment = (target as Otp2FAFragment)
                // The safe call means a null binding hands showKeyboard a null view instead of
                // failing here.
                KeyboardHelper.showKeyboard(otp2FAFragment.binding?.otpEditText)
            }

            8 -> {
                val locationMetrics = (target as LocationMetrics)
                // Sending is best effort; any failure is logged and not rethrown.
                try {
                    // The payload is built inside the try, so a failure while converting the
                    // metrics is caught as well as a failed send.
                    Jumbo.sendEvent(
                        "app_location_metrics",
                        null,
                        JumboHelper.getPayload(locationMetrics, Jumbo.config)
                    )
                } catch (throwable: Throwable) {
                    Jumbo.logError(throwable)
                }
            }

            9 -> {
                // The target is a shared reference cell, and its element is read only when this
                // runs, so the view scaled is whatever was stored there at that moment; a non-View
                // element throws on the cast.
                val viewRef = target as Ref.ObjectRef<*>
                ViewAnimationHelper.getInstance().animateScale(
                    viewRef.element as View,
                    200L,
                    0.85f,
                    0.1f,
                    0.05f
                )
            }

            10 -> {
                val cartFullPageFragment = (target as CartFullPageFragment)
                val statusBarHeight = ViewUtils.getStatusBarHeight()
                // The overlay's top padding is set to the status bar height as read at run time.
                CrystalViewUtils.setTopPadding(cartFullPageFragment.getOverlayView(), statusBarHeight)
            }

            11 -> {
                val inputTextBottomSheet = (target as InputTextBottomSheet)
                // A null view holder or input view skips the focus request without error.
                inputTextBottomSheet.viewHolder?.inputView?.requestFocus()
            }

            12 -> {
                val detailedScratchCardActivity = (target as DetailedScratchCardActivity)
                // Nothing starts or becomes visible unless translateAnimation is set, and the view
                // is shown right after its animation starts.
                detailedScratchCardActivity.translateAnimation?.let { animation ->
                    detailedScratchCardActivity.binding.animatedView?.startAnimation(animation)
                    detailedScratchCardActivity.binding.animatedView?.visibility = View.VISIBLE
                }
            }

            13 -> {
                val zomatoVideoPlayerView = (target as ZomatoVideoPlayerView)
                with(zomatoVideoPlayerView) {
                    // The loading control is hidden only while the view model reports playing;
                    // otherwise its visibility is left as it is.
                    if (viewModel.isPlaying()) {
                        commonLoadingControl?.let { ViewVisibilityUtils.setVisibility(it, View.GONE) }
                    }
                }
            }

            // The target must be a zero-argument function, and its result is discarded.
            14 -> {
                (target as Function0<*>).invoke()
            }

            15 -> {
                val crystalTopFragmentV2 = (target as CrystalTopFragmentV2)
                    // The map is set up only while the fragment is attached and its activity is
                    // neither finishing nor destroyed, since requireActivity would throw once
                    // detached.
                    if (crystalTopFragmentV2.isAdded && crystalTopFragmentV2.activity != null && !crystalTopFragmentV2.requireActivity().isFinishing
                        && !crystalTopFragmentV2.requireActivity().isDestroyed
                    ) {
                        crystalTopFragmentV2.setupMap()

                        if (crystalTopFragmentV2.mapView != null) {
                            // refreshMap runs only when a map view with a map fragment exists
                            // after setupMap; the flag and the callback below run either way.
                            crystalTopFragmentV2.mapView!!.mapFragment?.refreshMap()
                        }

                        // Marked as set up only after setupMap and the refresh have run.
                        crystalTopFragmentV2.isMapSetup = true
                        // onMapSetup is called after isMapSetup is true, so the view model already
                        // sees the flag set if it reads it.
                        crystalTopFragmentV2.viewModel?.onMapSetup()
                    }
            }

            16 -> {
                val smartViewArHelper = (target as SmartViewArHelper)
                smartViewArHelper.arViewController.start()
            }

            17 -> {
                val triviaQuizProgressView = (target as TriviaQuizProgressView)
                Jumbo.recordEvent(
                    TrackingEvent.Builder().apply {
                        // The event is recorded before the config is shown, so it is logged even
                        // if the progress data is null.
                        eventName = "trivia_low_internet_config_shown"
                        var1 = "lic_source_buffering"
                    }.build()
                )
                TriviaUtils.showLowInternetConfig(triviaQuizProgressView.progressData?.videoConfig?.lowInternetConfig, null)
                // The flag is written onto progressData, and that same object is passed back to
                // setData so the view redraws with it; with null progressData no flag is set and
                // setData receives null.
                triviaQuizProgressView.progressData?.shouldShowLowInternetConfig = true
                triviaQuizProgressView.setData(triviaQuizProgressView.progressData)
            }

            18 -> {
                val overflowPagerIndicatorV2 = (target as OverflowPagerIndicatorV2)
                // For example, a height of 24 gives a radius of 12, while a height of 1 gives 0 by
                // integer division and so also falls back to this default.
                val defaultCornerRadius =
                    overflowPagerIndicatorV2.resources.getDimension(R.dimen.sushi_corner_radius_large)
                // Half the height when laid out, else the default radius
                val trackCornerRadius = (overflowPagerIndicatorV2.height / 2).toFloat().let {
                    // Height is zero before layout, so the dimension resource is used until a
                    // measured height exists.
                    if (it > 0) it else defaultCornerRadius
                }
                // The rounded background takes the indicator's trackColor and is applied to the
                // indicator view itself.
                AtomicUiUtils.setRoundedBackground(trackCornerRadius, overflowPagerIndicatorV2.trackColor, overflowPagerIndicatorV2)
            }

            19 -> {
                val pressableViewHolder = (target as PressableViewHolder)
                // Only the holder's pressedView loses its pressed state.
                pressableViewHolder.pressedView.isPressed = false
            }

            20 -> {
            ZTagLayout5.refreshTags(target as ZTagLayout5)
            }

            21 -> {
                val imageTextType17View = (target as ImageTextType17View)
                // Copies the content height into the existing layout params and requests
                // a new layout.
                imageTextType17View.layoutParams.height = imageTextType17View.contentView.height
                // A contentView that has not been laid out has height 0, and that 0 is copied as
                // it is.
                imageTextType17View.requestLayout()
            }

            22 -> {
                val zHorizontalListActionView = (target as ZHorizontalListActionView)
                // actionData is passed on unchanged, even when null; with no interaction set, the
                // click is dropped.
                zHorizontalListActionView.interaction?.onHorizontalListActionClicked(zHorizontalListActionView.actionData)
            }

            23 -> {
                val zInputTextType4 = (target as ZInputTextType4)
                zInputTextType4.actionView?.apply {
                    // Only clickability is restored here; the colour update below runs whether or
                    // not actionView exists.
                    isClickable = true
                }
                zInputTextType4.updateColor(ContextCompat.getColor(zInputTextType4.context, R.color.sushi_grey_500), true)
            }

            else -> {
                // The target is cast to the renderer type but held as its VideoAllControlsType1VM
                // supertype, so hideControls is called through that type.
                val viewModel: VideoAllControlsType1VM = target as VideoAllControlsType1RendererVM
                viewModel.hideControls()
            }
        }
    }
}
