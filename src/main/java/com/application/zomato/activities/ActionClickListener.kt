package com.application.zomato.activities

import android.animation.ObjectAnimator
import android.view.View
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.anim.DineActionProgressView
import com.zomato.android.zcommons.webview.ui.WebViewActivity
import com.zomato.dining.commons.ui.DiningLocationFragment
import com.zomato.restaurantkit.newRestaurant.adapters.CarouselAdapter
import com.zomato.restaurantkit.newRestaurant.viewmodel.PhotoCarouselViewModel
import com.zomato.ui.android.restaurantCarousel.CarouselViewEntity
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.TrackableItem
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data

/**
 * Shared click listener; [action] selects which handler runs and how
 * [target], [payload] and [extra] are interpreted.
 */
class ActionClickListener(
    val target: Any?,
    val action: Int,
    val payload: Any?,
    val extra: Any?,
) : View.OnClickListener {
    /**
     * Each branch casts target, payload and extra to fixed types with unchecked casts, so a
     * listener built with mismatched arguments throws ClassCastException on click rather than at
     * construction; only the animator in action 1 and the trackable item in the fallback branch
     * may be null.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val activity = target as AboutUsActivity
                val payloadText = payload as String
                val extraText = extra as String
                // Note the argument order: extra is passed to WebViewActivity.newIntent before
                // payload.
                activity.startActivity(WebViewActivity.newIntent(activity, extraText, payloadText))
            }
            1 -> {
                val currentAnimator = target as ObjectAnimator?
                val progressView = payload as DineActionProgressView
                val data = extra as DineActionProgressData
                // Clearing listeners before cancel means the animator's cancel and end callbacks
                // do not fire, so only the explicit stop and cancel lambda below react to this
                // click.
                currentAnimator?.listeners?.clear()
                currentAnimator?.cancel()
                DineActionProgressView.stopProgress(progressView)
                // Tracking is skipped when no communicator or tracking provider is registered, but
                // the cancel lambda still runs.
                AtomicLibInit.communicator?.trackingProvider()?.trackClick(data.cancelButton)
                data.animCancelLambda.invoke()
            }
            // Action 2 hands all three values to the fragment's static handler.
            2 ->
                DiningLocationFragment.handleActionClick(
                    target as DiningLocationFragment,
                    payload as IconData,
                    extra as ActionItemData,
                )
            3 -> {
                val carouselAdapter = target as CarouselAdapter
                val carouselViewEntity = payload as CarouselViewEntity
                val videoData = extra as NetworkVideoData
                // Without a page change listener the click does nothing; when one exists it must
                // be a PhotoCarouselViewModel, or the cast below throws.
                if (carouselAdapter.pageChangeListener != null) {
                    carouselViewEntity.video?.url
                    val pageChangeListener = carouselAdapter.pageChangeListener
                    val fullScreenData = VideoAllControlsType1Data(videoData)
                    val carouselView = (pageChangeListener as PhotoCarouselViewModel).carouselView
                    // A newly constructed PlaybackInfo is passed; nothing happens if the carousel
                    // view or its video interaction is null.
                    carouselView?.carouselVideoInteraction?.onFullScreenClicked(fullScreenData, PlaybackInfo())
                }
            }
            else -> {
                // Every action code other than 0 to 3 lands here, wrapping another listener with
                // click tracking.
                val trackableItem = target as TrackableItem?
                val listener = payload as View.OnClickListener
                val clickedView = extra as View
                // A null target, or one that disables click tracking, skips tracking only; the
                // wrapped listener still runs.
                if (trackableItem != null && !trackableItem.disableClickTracking()) {
                    AtomicLibInit.communicator?.trackingProvider()?.trackClick(trackableItem)
                }
                // The wrapped listener receives extra as its view, not the view passed to this
                // onClick.
                listener.onClick(clickedView)
            }
        }
    }
}
