/*
 * Dispatches a single deferred UI or analytics job, chosen by an integer task id, against an
 * untyped target and payload that each branch casts to the types it expects. Typical jobs open
 * screens only while the hosting fragment is added and its activity is neither finishing nor
 * destroyed, size views from measured or screen dimensions, start or replace animators, and
 * schedule further staged runnables on a handler. No state is kept between runs: everything a
 * branch needs comes from the two constructor arguments. The casts are unchecked, so a target or
 * payload of the wrong type for its id throws ClassCastException from run.
 */
package androidx.camera.camera2.internal

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.views.ImageHeightRunnable
import com.application.zomato.red.nitro.goldRating.GoldFeedbackConfig
import com.application.zomato.red.nitro.goldRating.GoldRatingActivity
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.tabbed.fragment.TabsFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.daldelia.quickdelivery.common.ProgressBarAnimation
import com.daldelia.quickdelivery.databinding.OrderCancelBottomSheetBinding
import com.daldelia.quickdelivery.ui.screens.cart.views.OrderCancelBottomSheetFragment
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.SslPinningMetrics
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.home.delightflow.DelightFlowActivity
import com.library.zomato.ordering.home.delightflow.DelightFlowInitModel
import com.library.zomato.ordering.nitro.cart.recyclerview.AnimatorUpdateListenerDispatcher
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheetV2
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.data.CrystalOffersData
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.crystal.view.CrystalViewUtils
import com.zomato.crystal.view.RadarFirstStageRunnable
import com.zomato.crystal.view.RadarSecondStageRunnable
import com.zomato.crystal.view.RadarThirdStageRunnable
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.RestaurantActivity
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.RestaurantTabSnippetListener
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.image.ColorSwitchData
import com.zomato.ui.atomiclib.data.image.ContainerAnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.data.action.OpenDelightFlowActionData
import com.zomato.ui.lib.organisms.snippets.crystal.CrystalRadarView
import com.zomato.ui.lib.organisms.snippets.crystal.type9.CrystalSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.crystal.type9.CrystalSnippetType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.ColorSwitchAnimatorListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.ZV2ImageTextSnippetType44
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.utils.ProgressAnimation

import payments.zomato.paymentkit.retry.RetryFragment

/**
 * Runs one of several deferred tasks, selected by [taskId], on the given [target] and [payload].
 */
class MultiTaskRunnable(val taskId: Int, val target: Any?, val payload: Any?) : Runnable {

    /**
     * Each call executes exactly one branch and returns; branches that stop early use return,
     * which ends run itself rather than only the branch.
     */
    override fun run() {
        // Ids with no branch of their own, such as 3, 4 and 5, fall into the else branch and are
        // treated as a retry-fragment resize.
        when (taskId) {
            1 -> {
                val router = target as DeepLinkRouter
                var intent: Intent? = null
                // The payload must be a non-null Uri; the visit id is read from its query string
                // and may be absent.
                val visitId = (payload as Uri).getQueryParameter("visit_id")
                // Only a numeric visit_id is converted with toInt; otherwise intent stays null and
                // launchIntent is still called with null.
                if (visitId != null && AtomicViewUtils.isNumeric(visitId)) {
                    intent = GoldRatingActivity.newIntent(
                        router,
                        GoldFeedbackConfig.getGoldVisitRatingConfig(visitId.toInt())
                    )
                }
                router.launchIntent(intent)
            }
            2 -> {
                val tabsFragment = target as TabsFragment
                val data = payload as OpenDelightFlowActionData

                // The screen rectangle of the location pill is passed on as the launch origin; it
                // stays null when the pill is missing.
                val bounds = tabsFragment.locationSnippet?.rightPillContainer
                val position = bounds?.let {
                    val location = IntArray(2)
                    it.getLocationOnScreen(location)

                    val x: Int = location[0]
                    val y: Int = location[1]
                    // A rectangle is built only when both screen coordinates are strictly
                    // positive, so a view at the screen edge or not yet laid out (0, 0) yields
                    // null instead of a degenerate origin.
                    if (x > 0 && y > 0) Rect(x, y, x + it.width, y + it.height) else null
                }

                // Starting the flow needs a live activity: a detached fragment, or an activity
                // that is finishing or destroyed, silently skips the launch.
                val fragment = tabsFragment.takeIf { it.isAdded }
                val activity = fragment?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }
                if (activity != null) {
                    val initModel = DelightFlowInitModel(data)
                    DelightFlowActivity.start(activity, initModel, position)
                }
            }
            6 -> {
                val fragment = target as OrderCancelBottomSheetFragment
                val animation = payload as ProgressBarAnimation
                (fragment.getViewBinding() as OrderCancelBottomSheetBinding).progressBar.startAnimation(animation)
            }
            7 -> {
                val metrics = target as SslPinningMetrics
                // The payload may be null and is forwarded unchanged as the event value.
                val eventValue = payload as String?
                try {
                    Jumbo.trackEvent(
                        "app_ssl_pinning_metrics",
                        eventValue,
                        JumboHelper.toPayload(metrics)
                    )
                } catch (e: Throwable) {
                    // Any Throwable from building the payload or tracking is logged and swallowed,
                    // so a metrics failure never escapes run.
                    Jumbo.logException(e)
                }
            }
            8 -> {
                val fragment = target as DinePaymentStatusFragment
                val type = payload as String?
                val activity = fragment.takeIf { it.isAdded }?.activity
                activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                    val tooltipHelper: NitroTooltipHelper = fragment.tooltipHelper
                    val headerView = fragment.pageHeaderTitle
                    tooltipHelper.showTooltip(
                        it,
                        headerView,
                        type ?: it.getString(R.string.tour_message_switch_order),
                        ResourceUtils.getString(R.string.ok),
                        true,
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                    )
                }
            }
            9 -> {
                (target as ProgressBar).startAnimation(payload as ProgressAnimation)
            }
            10 -> {
                val bottomSheet = target as SpecialInstructionsBottomSheetV2
                val view = payload as View
                val dialogHeight = bottomSheet.dialogHeight
                // Animates from the view's current height to the target dialog height over 600 ms,
                // while the content container and the view are set to the final height right away.
                val animator = ValueAnimator.ofInt(view.height, dialogHeight)
                animator.duration = 600
                val contentContainerLayout = bottomSheet.contentContainerLayout
                CrystalViewUtils.setHeight(contentContainerLayout, dialogHeight)
                animator.addUpdateListener(AnimatorUpdateListenerDispatcher(view, 0))
                animator.start()
                ViewUtils.setViewHeight(view, dialogHeight)
                // The sheet is told about the new height only after the animator has started and
                // the view height has been set.
                bottomSheet.onDialogHeightChanged(view, dialogHeight)
            }
            11 -> {
                val view = target as View
                val sheet = payload as ClearCartBottomSheet
                view.findViewById<ConstraintLayout>(R.id.root)?.apply {
                    elevation = ResourceUtils.getDimension(R.dimen.sushi_spacing_pico)
                }
                val headerLayout = sheet.headerLayout
                // measuredHeight is 0 until the views have been measured, so this relies on layout
                // having already run; otherwise the peek height would collapse toward 0.
                val headerHeight = headerLayout.measuredHeight
                val btnLayoutHeight = sheet.buttonLayout
                val totalHeight = btnLayoutHeight.measuredHeight + headerHeight
                // The sheet's parent must be a View carrying a BottomSheetBehavior;
                // BottomSheetBehavior.from throws IllegalArgumentException otherwise.
                val bottomSheet = view.parent as View
                val behavior = BottomSheetBehavior.from(bottomSheet)
                // Peek height equals header plus button heights, for example 120 + 80 = 200 px,
                // applied without animation, and the sheet view is sized to the same total.
                behavior.setPeekHeight(totalHeight, false)
                ViewUtils.setViewHeight(view, totalHeight)
            }
            12 -> {
                val fragment = target as CrystalTopFragmentV2
                val offersData = payload as CrystalOffersData
                fragment.run {
                    // The radar work runs only while the fragment is added and its host activity
                    // is alive; the same activity is handed to all three stage runnables.
                    fragment.takeIf { it.isAdded }?.activity?.takeIf {
                        !it.isFinishing && !it.isDestroyed
                    }?.let { hostActivity ->
                        radarContainer?.visibility = View.VISIBLE
                        radarContainer?.clipToPadding = false
                        AtomicViewUtils.revealView(radarContainer!!)
                        val markerData = offersData.getMarkerData()
                        val mapView = crystalMapView
                        // Without both marker data and a map view there is no screen point, and
                        // the whole radar setup below is skipped.
                        val markerPosition = if (markerData != null && mapView != null) {
                            mapView.getScreenPoint(markerData)
                        } else {
                            null
                        }

                        markerPosition?.let { point ->
                            val tabId = viewModel?.getTabId() ?: ""
                            val resId = viewModel?.getResId() ?: ""
                            val orderState = viewModel?.getOrderState() ?: ""

                            OrderTrackingSDK.getAnalyticsCommunicator().trackEvent(
                                "O2CrystalRadarImpressionEvent",
                                tabId, resId, orderState
                            )

                            // Radar size is 90% of the value published by the view model, when present
                            val scaledSize = viewModel?.getRadarSizeLiveData()?.value?.let { it * 0.9 }

                            val radar = CrystalRadarView(requireContext())
                            radarView = radar
                            // Width and height use the scaled size when present, otherwise the
                            // size_270 dimension, and 0 when there is no context.
                            radar.layoutParams = ViewGroup.LayoutParams(
                                scaledSize?.toInt()
                                    ?: context?.let { AtomicViewUtils.getDimensionPixelSize(R.dimen.size_270, it) } ?: 0,
                                scaledSize?.toInt()
                                    ?: context?.let { AtomicViewUtils.getDimensionPixelSize(R.dimen.size_270, it) } ?: 0
                            )
                            // The radar is centred horizontally on the marker: with a published
                            // size of 300, scaledSize is 270 and x is point.x minus 135; without
                            // it the size_135 dimension is subtracted.
                            radarView?.x = point.x.toFloat() - (scaledSize?.let { (it / 2).toInt() }
                                ?: context?.let { AtomicViewUtils.getDimensionPixelSize(R.dimen.size_135, it) } ?: 0)
                            // Vertically the scaled case also subtracts dimen_16, placing the
                            // radar that much above centre, e.g. point.y minus (135 + dimen_16);
                            // the fallback subtracts only size_135.
                            radarView?.y = point.y.toFloat() - (scaledSize?.let {
                                (it / 2).toInt() + (context?.let { ctx ->
                                    AtomicViewUtils.getDimensionPixelSize(R.dimen.dimen_16, ctx)
                                } ?: 0)
                            } ?: context?.let { AtomicViewUtils.getDimensionPixelSize(R.dimen.size_135, it) } ?: 0)

                            radarContainer?.addView(radarView)
                            val startedRadar = radarView
                            // The started flag is set once before invalidating, so a radar that is
                            // already running is not restarted or redrawn here.
                            if (startedRadar != null && !startedRadar.isRadarStarted) {
                                startedRadar.isRadarStarted = true
                                startedRadar.invalidate()
                            }

                            val startDelay = mapYTranslationDuration
                            val radarTime = crystalRadarTime
                            // The three stages are time-staggered from the same start: with
                            // startDelay 500 and radarTime 1000 they fire at 500, 1700 and 2700
                            // ms.
                            mainLoopHandler.postDelayed(
                                RadarFirstStageRunnable(fragment, offersData, point, hostActivity),
                                startDelay
                            )
                            mainLoopHandler.postDelayed(
                                RadarSecondStageRunnable(fragment, offersData, point, hostActivity),
                                (1.2 * radarTime).toLong() + startDelay
                            )
                            mainLoopHandler.postDelayed(
                                RadarThirdStageRunnable(fragment, offersData, point, hostActivity),
                                startDelay + (radarTime * 2.2).toLong()
                            )
                        }
                    }
                }
            }
            13 -> {
                // Here the payload is the fragment and the target is the adapter position; a null
                // position skips the refresh.
                val fragment = payload as LocationSearchFragment
                (target as Int?)?.let {
                    fragment.adapter?.notifyItemChanged(it)
                }
            }
            14 -> {
                val activity = target as RestaurantActivity
                val category = payload as BaseTabSnippet?
                val restaurantFragment = activity.restaurantFragment ?: return
                val tabSnippet = restaurantFragment.tabSnippetView ?: return
                // Tabs are shown only for a snippet with a non-empty item list; a null or empty
                // one hides the tab strip and app bar and shows the collapsing toolbar instead.
                val tabData = category?.takeIf { !CollectionUtils.isEmpty(it.items) }
                if (tabData != null) {
                    restaurantFragment.run {
                        appBarLayout?.visibility = View.VISIBLE
                        collapsingToolbarLayout?.visibility = View.GONE
                        // The listener is set before the data, so the snippet already has its
                        // listener when the data is applied.
                        tabSnippet.setListener(RestaurantTabSnippetListener(this))
                        tabSnippet.setData(tabData)
                    }
                    tabSnippet.visibility = View.VISIBLE
                } else {
                    restaurantFragment.run {
                        appBarLayout?.visibility = View.GONE
                        collapsingToolbarLayout?.visibility = View.VISIBLE
                    }
                    tabSnippet.visibility = View.GONE
                }
            }
            15 -> {
                val snippetData = payload as CrystalSnippetDataType9
                (target as CrystalSnippetType9).apply {
                    val lp = rightImageView.layoutParams
                    lp?.run {
                        // The image width is a fraction of the snippet's measured width and the
                        // height follows the image aspect ratio: width 400 and ratio 0.3 give 120,
                        // and aspect 1.5 gives 80.
                        val maxw = (measuredWidth * imageWidthRatio).toInt()
                        width = maxw
                        height = (maxw / AtomicViewUtils.getAspectRatio(snippetData.rightImageData)).toInt()
                    }
                    val rightImageData: ImageData? = snippetData.rightImageData
                    // The image data is applied after the layout params are resized.
                    AtomicViewUtils.setImageData(rightImageView, rightImageData, null)
                }
            }
            16 -> {
                val snippet = target as ZV2ImageTextSnippetType44
                // Only ColorSwitchData drives the animation; any other kind, or null, resets the
                // container and ends run.
                val colorSwitchData = (payload as ContainerAnimationData).getContainerAnimationData() as? ColorSwitchData
                if (colorSwitchData == null) {
                    snippet.resetContainerAnimation()
                    return
                }
                // A running animator is cancelled before being replaced, so two animators never
                // drive the same snippet at once.
                snippet.colorAnimator?.run {
                    if (isRunning) {
                        cancel()
                    }
                }
                snippet.setupColorSwitch(colorSwitchData)
                // Counts down from the snippet's start value to 0 with fast-out-slow-in easing,
                // starting after 500 ms and lasting 1500 ms.
                snippet.colorAnimator = ValueAnimator.ofInt(snippet.animationStartValue, 0)
                snippet.colorAnimator?.interpolator = FastOutSlowInInterpolator()
                snippet.colorAnimator?.addUpdateListener(AnimatorUpdateListenerDispatcher(snippet, 3))
                // The listener is attached to the new animator after any earlier one has been
                // cancelled.
                snippet.colorAnimator?.addListener(ColorSwitchAnimatorListener(snippet))
                snippet.colorAnimator?.startDelay = 500
                snippet.colorAnimator?.duration = 1500
                snippet.colorAnimator?.start()
            }
            else -> {
                val fragment = target as RetryFragment
                val retryView = payload as View
                val aspectRatio = fragment.aspectRatio
                val deviceWidth = AtomicViewUtils.getDeviceWidth()
                // The image height is the device width scaled by the fragment's aspect ratio, e.g.
                // 1080 × 0.5 = 540 px, truncated to an integer.
                val imageHeight = (deviceWidth * aspectRatio).toInt()
                // Posting to the retry view defers the resize to a later message on that view's
                // queue instead of applying it during this run.
                retryView.post(ImageHeightRunnable(fragment, imageHeight, retryView))
            }
        }
    }
}
