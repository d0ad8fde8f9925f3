/*
 * Bundles many unrelated deferred jobs behind one Runnable, so a caller can post work with two
 * captured arguments to a thread or executor. The integer code picks a branch, which casts the two
 * arguments back and performs its job. The jobs include forwarding a camera surface request,
 * logging events, delivering a player message, completing a Task from a Callable, updating
 * fragment UI and starting queued add animations. Branches share no state.
 */
package androidx.camera.core

import android.os.Bundle
import android.view.View
import androidx.camera.view.PreviewView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.facebook.appevents.AppEventsLogger
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.gms.tasks.TaskCompletionSource
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.menucart.repo.CartRepo
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.searchv14.filterv14.FilterV14Fragment
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.library.zomato.ordering.smartmenu.helpers.SmartMenuArMetricsHelper
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.ZBaseItemAnimator
import com.zomato.sushilib.utils.color.ColorBuilder
import com.library.zomato.ordering.searchv14.filterv14.FilterRangeListener
import com.zomato.library.locations.search.model.LocationSearchModel
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.Callable

/**
 * Runs one of several deferred actions; [taskType] selects the action, [first] and [second] carry its arguments.
 */
class DeferredTwoArgumentRunnable(val taskType: Int, val first: Any?, val second: Any?) : Runnable {
    /**
     * Dispatches on [taskType]; every branch casts [first] and [second] to fixed types, so a mismatched pair fails
     * with ClassCastException when run.
     */
    override fun run() {
        when (taskType) {
            // Codes 0 and 1 do the same thing: the surface request goes straight to the provider
            // on whatever thread runs this object.
            0 -> (first as Preview.SurfaceProvider).onSurfaceRequested(second as SurfaceRequest)
            1 -> {
                // Forwards the request to the provider held by the enclosing PreviewView.
                val provider = first as Preview.SurfaceProvider
                provider.onSurfaceRequested(second as SurfaceRequest)
            }

            3 -> {
                // A null header, a null itemId or a missing SmartMenuFragment ends this case
                // without tracking anything.
                val data = first as MenuCustomisationHeaderData?
                val activity: MenuCartActivity = second as ResMenuCartActivity
                if (data != null) {
                    val itemId = data.itemId
                    if (itemId != null) {
                        val fragment: SmartMenuFragment? = activity.getSmartMenuFragment()
                        if (fragment != null) {
                            val repo: CartRepo? = fragment.cartRepo
                            val item: ZMenuItem? = repo?.getMenuItem(itemId)
                            // item is null when the repo is missing or lacks the id, and then null
                            // id, name and category id reach trackMenuItem.
                            SmartMenuArMetricsHelper.trackMenuItem(
                                fragment.cartRepo?.resId,
                                item?.id,
                                item?.menuName,
                                fragment.getCategoryName(item?.categoryId)
                            )
                        }
                    }
                }
            }

            4 -> {
                // Both casts are to non-null types, so a null event name or bundle throws before
                // any logging.
                val eventName = first as String
                val parameters = second as Bundle
                // When CrashShieldHandler reports CodelessLoggingEventListener as crashing, the
                // event is dropped; otherwise a Throwable from getting the context or logging goes
                // to handleThrowable rather than escaping directly.
                if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(com.facebook.appevents.codeless.CodelessLoggingEventListener::class.java)) {
                    try {
                        val context = com.facebook.FacebookSdk.getApplicationContext()
                        AppEventsLogger.newLogger(context).logEvent(eventName, parameters)
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(e, com.facebook.appevents.codeless.CodelessLoggingEventListener::class.java)
                    }
                }
            }

            5 -> {
                // Only second is read in this case; first is ignored.
                val message = second as com.google.android.exoplayer2.PlayerMessage
                try {
                    synchronized(message) {}
                    try {
                        // markAsProcessed(true) runs in finally, so the message is marked processed even when
                        // delivery throws.
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        message.markAsProcessed(true)
                    }
                } catch (e: ExoPlaybackException) {
                    com.google.android.exoplayer2.util.Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }

            8 -> {
                // The unchecked cast lets any result type be set; only Exception is caught below,
                // so an Error from the callable leaves the source incomplete and escapes run.
                val source = first as TaskCompletionSource<Any?>
                val callable = second as Callable<*>
                try {
                    // The callable's result completes the source; an exception fails the source
                    // instead of escaping the runnable, so the executor's thread goes on.
                    source.setResult(callable.call())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }

            9 -> {
                val fragment = first as HomeListFragment
                val message = second as String?
                val overlay = fragment.nitroOverlay
                // With no overlay only updateRefreshState runs; with an overlay, setItem is called
                // even when data is null, and the type, size and no-content fields are set only on
                // non-null data.
                if (overlay != null) {
                    val data = fragment.homeNitroOverlay.data
                    if (data != null) {
                        data.overlayType = 1
                        data.sizeType = 5
                        data.noContentViewData = fragment.getNoContentViewData(message)
                    }
                    overlay.setItem(data)
                }
                fragment.updateRefreshState()
            }

            10 -> {
                val fragment = first as MenuTabFragment
                // A null second fails this cast to Int before anything is scrolled.
                val position = second as Int
                // The listener is attached before startSmoothScroll so it is in place for the
                // whole scroll; a null layoutManager skips the scroll but still attaches the
                // listener and sets the target position.
                fragment.recyclerView.addOnScrollListener(fragment.scrollListener)
                fragment.smoothScroller.targetPosition = position
                fragment.recyclerView.layoutManager?.startSmoothScroll(fragment.smoothScroller)
            }

            11 -> {
                val fragment = first as FilterV14Fragment
                val container = second as FilterObject.FilterContainer
                val filterItemList = container.filterItemList
                // The range bar is shown only for more than two items; a null list or one with up
                // to two items just hides its container.
                if ((filterItemList?.size ?: 0) > 2) {
                    var size = filterItemList?.size ?: 0
                    val rangeBar = fragment.rangeBar
                    if (rangeBar != null) {
                        rangeBar.resetState()
                        rangeBar.isSingleRange = true
                        rangeBar.invalidate()
                        rangeBar.setShowTicks(true)
                        rangeBar.setShowLabels(true)
                        rangeBar.setLineThickness(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro))
                        rangeBar.setThumbSize(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_alone))
                        rangeBar.setDisabledLineColor(ResourceUtils.getColor(R.color.sushi_grey_100))
                        rangeBar.setTypeFace(fragment.typeface)
                        rangeBar.setTickCount(size)
                        val labels = HashMap<Int, String>()
                        val colors = HashMap<Int, Int>()
                        var selectedIndex = -1
                        // Ticks and map keys are 1-based, index 1 holding filterItemList[0]. An
                        // item is selected if applied, or else if its key equals the current
                        // selection's key; the last item in list order that passes becomes the
                        // selection.
                        for (index in 1..size) {
                            val item = filterItemList?.get(index - 1)
                            if (item != null && item.isApplied) {
                                fragment.selectedFilterItem = item
                                selectedIndex = index
                            } else {
                                val key = item?.key
                                if (key != null && key == fragment.selectedFilterItem?.key) {
                                    fragment.selectedFilterItem = item
                                    selectedIndex = index
                                }
                            }
                            // A missing text gives an empty label, a missing color type an empty
                            // color name and a missing tint 0; a tint that is not a decimal
                            // integer makes parseInt throw NumberFormatException out of run.
                            labels[index] = item?.textData?.text ?: ""
                            val colorBuilder = ColorBuilder(fragment.requireContext())
                            colorBuilder.color = item?.activeColorData?.type ?: ""
                            val tint = item?.activeColorData?.tint
                            colorBuilder.tint = if (tint != null) Integer.parseInt(tint) else 0
                            colors[index] = colorBuilder.build()
                        }
                        // With no selection the last item is chosen and the selected tick stays at
                        // size, the last tick; otherwise the tick becomes the selection's index.
                        // E.g. four items with the second applied give tick 2; none applied and
                        // nothing selected before give tick 4 and the fourth item.
                        if (fragment.selectedFilterItem == null) {
                            fragment.selectedFilterItem = if (filterItemList != null) {
                                CollectionUtils.getOrNull(size - 1, filterItemList)
                            } else {
                                null
                            }
                        } else {
                            size = selectedIndex
                        }
                        rangeBar.setMinRestrictedValue(2)
                        rangeBar.setPitstopLabels(labels)
                        rangeBar.setRangeColor(colors)
                        rangeBar.setSelectedTick(size)
                        val firstItem: FilterObject.FilterItem? = if (filterItemList != null) {
                            CollectionUtils.getOrNull(0, filterItemList)
                        } else {
                            null
                        }
                        val firstKey = firstItem?.key ?: ""
                        rangeBar.setSingleRangeListener(FilterRangeListener(filterItemList, fragment, firstKey))
                    }
                    // These lines run even when rangeBar is null; the selected text always ends in
                    // " +", also when nothing is selected.
                    fragment.titleTextView?.text = container.textData?.text ?: ""
                    fragment.selectedValueTextView?.text = (fragment.selectedFilterItem?.textData?.text ?: "") + " +"
                    fragment.rangeBarContainer?.visibility = View.VISIBLE
                } else {
                    fragment.rangeBarContainer?.visibility = View.GONE
                }
            }

            12 -> {
                val model = first as LocationSearchModel
                val data = second as LocationItemData
                model.selectedLocationItem.setValue(data)
            }

            else -> {
                // Every code not listed above lands here, so such a code must carry a
                // ZBaseItemAnimator and a list of view holders.
                val animator = first as ZBaseItemAnimator
                val additions = second as ArrayList<RecyclerView.ViewHolder>
                // The batch runs only if it was still in pendingAdditions, so a second run of this
                // same object finds it removed and does nothing; afterwards the list is emptied.
                if (animator.pendingAdditions.remove(additions)) {
                    for (holder in additions) {
                        animator.animateAddImpl(holder)
                        // Each holder is recorded in addAnimations right after its animation
                        // starts.
                        animator.addAnimations.add(holder)
                    }
                    additions.clear()
                }
            }
        }
    }
}
