/*
 * Runs one of ten deferred UI actions on an untyped target, with the integer kind choosing the
 * action and the type that target is cast to. The actions cover a zoom helper, a feed screen's
 * list and information strip, a menu reload, finishing an activity, wiring gestures for an image
 * saver, calling a function, marking a location load as done, a search screen's back press, a
 * carousel and a rating snippet. Each action reads or changes only its own target, so instances
 * share no state, and the poster must pair each kind with a matching target.
 */
package com.google.android.exoplayer2.drm

import android.view.ScaleGestureDetector
import android.view.View
import androidx.emoji2.text.DelayedFollowUpRunnable
import com.daldelia.quickdelivery.common.custom.ZoomHelper
import com.daldelia.quickdelivery.common.helpers.setupInformationStrip
import com.daldelia.quickdelivery.ui.screens.feed.views.FeedFragment
import com.daldelia.quickdelivery.ui.utils.ListUpdateUtils
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.library.zomato.ordering.menucart.views.menuRepository
import com.zomato.android.zcommons.fullPageAnimationActivity.FullPageAnimationActivity
import com.zomato.android.zmediakit.photos.photos.view.ImageSaver
import com.zomato.android.zmediakit.photos.photos.view.ImageSaverLayoutListener
import com.zomato.android.zmediakit.photos.photos.view.ImageSaverScaleListener
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.repo.ConfirmLocationRepo
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1.RatingSnippetType1
import com.zomato.ui.lib.utils.InformationStripHost

/** Runs one of several posted actions on [target]; [kind] selects the action. */
class TargetKindTaskRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    /**
     * Each branch casts target to the type its action expects, so a mismatch between kind and target fails with
     * a ClassCastException when the runnable runs, not when it is posted.
     */
    override fun run() {
        when (kind) {
            1 -> {
                val helper = target as ZoomHelper
                val zoomableView = helper.zoomableView
                // While the zoomable view is still attached and a placeholder exists, only the
                // placeholder is hidden; in every other case the helper is reset.
                if (zoomableView?.parent != null && helper.placeholderView != null) {
                    helper.placeholderView!!.visibility = View.INVISIBLE
                } else {
                    helper.reset()
                }
            }
            2 -> {
                val fragment = target as FeedFragment
                val binding = fragment.binding
                // A null binding skips only the list-update wiring; the information strip setup
                // below still runs on its own check.
                if (binding != null) {
                    ListUpdateUtils.setupListUpdates(
                        binding,
                        fragment,
                        null,
                        fragment.getViewModel().universalListUpdateEvent,
                        18
                    )
                }
                val stripBinding = fragment.informationStripBinding
                if (stripBinding != null) {
                    // The safe cast passes null when the host activity does not implement
                    // InformationStripHost, instead of throwing.
                    setupInformationStrip(stripBinding, fragment, fragment.activity as? InformationStripHost)
                }
            }
            3 -> {
                val viewModel = target as MenuFragmentViewModelImpl
                // Without a curator model nothing happens; otherwise the reload is requested
                // before the flag is set, so observers of the flag see it after the reload starts.
                if (viewModel.menuRepository.curatorModel != null) {
                    viewModel.reloadMenu("curation_source_filter_update")
                    viewModel.curationFilterUpdated.setValue(true)
                }
            }
            4 -> {
                val activity = target as FullPageAnimationActivity
                // This guard keeps finish from being called on an activity that is already
                // finishing or destroyed.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.finish()
                }
            }
            5 -> {
                val saver = target as ImageSaver
                val scaleListener = ImageSaverScaleListener(saver)
                // The detector is built here and handed to the layout listener below, which is the
                // only place it is kept.
                val detector = ScaleGestureDetector(saver.context, scaleListener)
                val containerView = saver.containerView
                if (containerView != null) {
                    containerView.viewTreeObserver
                        .addOnGlobalLayoutListener(ImageSaverLayoutListener(containerView, saver, detector))
                }
                // The touch handler is installed only when a content view exists, independently of
                // the layout listener above.
                if (saver.contentView != null) {
                    saver.touchHandler = saver.TouchHandler()
                }
            }
            // The function's return value is discarded.
            6 -> (target as Function0<*>).invoke()
            7 -> {
                val repo = target as ConfirmLocationRepo
                // LiveData.setValue must run on the main thread, so this runnable must be posted
                // there.
                repo.loadStateLiveData.setValue(LoadState.LOADED)
            }
            8 -> {
                val activity = target as LocationSearchActivity
                // The back press runs first, then a follow-up of kind 17 is posted on the binding
                // root to run 500 ms later.
                activity.onBackPressed()
                val binding = activity.binding
                ViewUtils.getBindingRoot(binding).postDelayed(DelayedFollowUpRunnable(activity, 17), 500L)
            }
            // Kind 9 updates the carousel; any other value outside 1 to 9, including 0 and
            // negatives, falls to the rating snippet.
            9 -> CarouselGalleryView.runPendingUpdate(target as CarouselGalleryView)
            else -> RatingSnippetType1.onDelayedRun(target as RatingSnippetType1)
        }
    }
}
