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
class n0(val target: Any, val actionId: Int) : Runnable {


    override fun run() {
        when(actionId) {
            2 -> {
                val _this = (target as MediaShowCaseFragment)
                _this.everydayCookImage
                    .visibility = View.GONE
            }

            3 -> {
                val _this = (target as DeepLinkRouter)
                // The intent is taken before finishing the task so the package manager is queried
                // while this activity is still alive.
                val intent = _this.packageManager.getLaunchIntentForPackage(_this.packageName)
                _this.finishAffinity()
                _this.startActivity(intent)
                // Killing the process after starting the launcher activity forces a cold start
                // with fresh state.
                System.exit(0)
            }

            4 -> {
                val _this = (target as TabsFragment)
                // A pending update suppresses the fade so the two do not compete for the video
                // container.
                if (!_this.hasPendingUpdate) {
                    _this.videoContainer?.let { videoContainer ->
                        _this.fadeAnimator =
                            ValueAnimator.ofInt(0, videoContainer.height).apply {
                                duration = 1000L
                                addUpdateListener(com.airbnb.lottie.VideoContainerHeightUpdateListener(_this, 2))
                                addListener(TabsFragment.FadeAnimatorListener(_this))
                            }
                        _this.videoContainer?.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_black))
                        _this.fadeAnimator?.start()
                        _this.videoContainer?.visibility = View.VISIBLE
                    }
                }
            }

            5 -> {
                val _this = (target as Otp2FAFragment)
                KeyboardHelper.showKeyboard(_this.binding?.otpEditText)
            }

            8 -> {
                val _this = (target as LocationMetrics)
                // Sending is best effort; any failure is logged and not rethrown.
                try {
                    Jumbo.sendEvent(
                        "app_location_metrics",
                        null,
                        JumboHelper.getPayload(_this, Jumbo.config)
                    )
                } catch (throwable: Throwable) {
                    Jumbo.logError(throwable)
                }
            }

            9 -> {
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
                val _this = (target as CartFullPageFragment)
                val statusBarHeight = ViewUtils.getStatusBarHeight()
                CrystalViewUtils.setTopPadding(_this.getOverlayView(), statusBarHeight)
            }

            11 -> {
                val _this = (target as InputTextBottomSheet)
                _this.viewHolder?.inputView?.requestFocus()
            }

            12 -> {
                val _this = (target as DetailedScratchCardActivity)
                _this.translateAnimation?.let { animation ->
                    _this.binding.animatedView?.startAnimation(animation)
                    _this.binding.animatedView?.visibility = View.VISIBLE
                }
            }

            13 -> {
                val _this = (target as ZomatoVideoPlayerView)
                with(_this) {
                    if (viewModel.isPlaying()) {
                        commonLoadingControl?.let { ViewVisibilityUtils.setVisibility(it, View.GONE) }
                    }
                }
            }

            14 -> {
                (target as Function0<*>).invoke()
            }

            15 -> {
                val _this = (target as CrystalTopFragmentV2)
                    // The map is set up only while the fragment is attached and its activity is
                    // neither finishing nor destroyed, since requireActivity would throw once
                    // detached.
                    if (_this.isAdded && _this.activity != null && !_this.requireActivity().isFinishing
                        && !_this.requireActivity().isDestroyed
                    ) {
                        _this.setupMap()

                        if (_this.mapView != null) {
                            _this.mapView!!.mapFragment?.refreshMap()
                        }

                        // Marked as set up only after setupMap and the refresh have run.
                        _this.isMapSetup = true
                        _this.viewModel?.onMapSetup()
                    }
            }

            16 -> {
                val _this = (target as SmartViewArHelper)
                _this.arViewController.start()
            }

            17 -> {
                val _this = (target as TriviaQuizProgressView)
                Jumbo.recordEvent(
                    TrackingEvent.Builder().apply {
                        // The event is recorded before the config is shown, so it is logged even
                        // if the progress data is null.
                        eventName = "trivia_low_internet_config_shown"
                        var1 = "lic_source_buffering"
                    }.build()
                )
                TriviaUtils.showLowInternetConfig(_this.progressData?.videoConfig?.lowInternetConfig, null)
                _this.progressData?.shouldShowLowInternetConfig = true
                _this.setData(_this.progressData)
            }

            18 -> {
                val _this = (target as OverflowPagerIndicatorV2)
                val defaultCornerRadius =
                    _this.resources.getDimension(R.dimen.sushi_corner_radius_large)
                // Half the height when laid out, else the default radius
                val trackCornerRadius = (_this.height / 2).toFloat().let {
                    // Height is zero before layout, so the dimension resource is used until a
                    // measured height exists.
                    if (it > 0) it else defaultCornerRadius
                }
                AtomicUiUtils.setRoundedBackground(trackCornerRadius, _this.trackColor, _this)
            }

            19 -> {
                val _this = (target as PressableViewHolder)
                _this.pressedView.isPressed = false
            }

            20 -> {
            ZTagLayout5.refreshTags(target as ZTagLayout5)
            }

            21 -> {
                val _this = (target as ImageTextType17View)
                // Copies the content height into the existing layout params and requests
                // a new layout.
                _this.layoutParams.height = _this.contentView.height
                _this.requestLayout()
            }

            22 -> {
                val _this = (target as ZHorizontalListActionView)
                _this.interaction?.onHorizontalListActionClicked(_this.actionData)
            }

            23 -> {
                val _this = (target as ZInputTextType4)
                _this.actionView?.apply {
                    isClickable = true
                }
                _this.updateColor(ContextCompat.getColor(_this.context, R.color.sushi_grey_500), true)
            }

            else -> {
                val viewModel: VideoAllControlsType1VM = target as VideoAllControlsType1RendererVM
                viewModel.hideControls()
            }
        }
    }
}
