/*
 * Runs one of five tasks on a pair of objects given at construction: releasing a surface and its
 * texture, building the menu cart view model, setting up the dining filter range bar, moving the
 * map camera to a tapped overlay's marker, or sizing the retry bottom sheet. The value of taskType
 * picks the branch in run. Each branch casts first and second to its own types. Any value other
 * than 0, 5, 6 or 7 goes to the bottom sheet branch.
 */
package androidx.camera.camera2.internal

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.library.zomato.ordering.menucart.repo.MenuCartSharedModelImpl
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewModelImpl
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.CrashLogger
import com.zomato.dining.search.filters.DiningFilterFragment
import com.zomato.dining.search.filters.FilterRangeListener
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.sushilib.utils.color.ColorBuilder
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment

// Runs one of several small tasks, chosen by [taskType], on the objects [first] and [second].
class TwoArgumentTaskRunnable(@JvmField val taskType: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Runnable {

    /**
     * Each branch casts first and second to the types it expects, so a mismatched pairing fails with a
     * ClassCastException at the cast.
     */
    override fun run() {
        // Values 1 to 4 have no branch of their own, so like any other unknown value they reach
        // else, which casts first to RetryV2BottomSheetFragment.
        when (taskType) {
            0 -> {
                val surface = first as Surface
                val surfaceTexture = second as SurfaceTexture
                surface.release()
                surfaceTexture.release()
            }
            5 -> {
                val activity = first as MenuCartActivity
                // A null second is treated as 0 when building the view-model factory.
                val modelType = second as Int?
                if (activity.menuCartInitModel == null) {
                    // The intent extras are logged before the !! below, which throws when the init
                    // model is null.
                    CrashLogger.log("MenuCartInitModel is null:" + activity.intent?.extras)
                }
                // ViewModelProvider returns the view model it already holds for this activity if
                // there is one, so the factory and its modelType are only used when no view model
                // exists yet.
                activity.menuCartViewModelImpl = (ViewModelProvider(
                    activity,
                    MenuCartViewModelImpl.Factory(
                        MenuCartSharedModelImpl(activity.menuCartInitModel!!),
                        modelType ?: 0
                    )
                ))[MenuCartViewModelImpl::class.java]

            }

            6 -> {
                val fragment = first as DiningFilterFragment
                val filterContainer = second as FilterObject.FilterContainer
                val filterItemList = if (filterContainer.filterItemList != null) filterContainer.filterItemList else null
                val size = filterItemList?.size ?: 0
                // A null list counts as size 0, so a null list or one with 0, 1 or 2 items hides
                // the range container.
                if (size > 2) { // if only 2 items, no need to show rangebar
                    fragment.rangeBar?.apply {
                        resetState()
                        isVerticalRangeEnabled = true
                        invalidate()
                        setEnabled(true)
                        setLineThickness(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro))
                        setThumbSize(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_alone))
                        setThumbVisible(true)
                        setThumbColor(ResourceUtils.getColorFromAttr(R.attr.themeColor400))
                        setDisabledLineColor(ResourceUtils.getColor(R.color.sushi_grey_100))
                        setTypeFace(fragment.typeface)
                        setTickCount(size)
                        val labels: HashMap<Int, String> = HashMap()
                        val colors: HashMap<Int, Int> = HashMap()

                        // counter runs from 1 to size, so ticks, labels and colors are keyed from
                        // 1 while the list is read at counter - 1.
                        var counter = 0
                        var min = Int.MIN_VALUE
                        var max = Int.MIN_VALUE
                        while (++counter <= size) {
                            val filterItem = if (filterItemList != null) filterItemList[counter - 1] else null
                            // The first applied item starts the range, later applied items end it
                            if (filterItem?.isApplied == true) {
                                // Example: if items 2, 4 and 5 are applied, min is 2 and max is 5.
                                // If only one item is applied, max stays unset and the fallback
                                // below takes over.
                                if (min == Int.MIN_VALUE) min = counter else max = counter
                            }
                            labels[counter] =
                                filterItem?.textData?.text ?:""
                            val colorBuilder = ColorBuilder(fragment.requireContext())
                            colorBuilder.color = filterItem?.activeColorData?.type ?:""
                            // A missing tint becomes 0, while a tint that is not a number makes
                            // parseInt throw NumberFormatException.
                            colorBuilder.tint = filterItem?.activeColorData?.tint?.let { Integer.parseInt(it) } ?: 0
                            colors[counter] = colorBuilder.build()
                        }
                        // Fall back to the full range when no valid applied range was found
                        if (min == Int.MIN_VALUE || max == Int.MIN_VALUE || min >= max) {
                            // Example: with size 5 and nothing applied, the range becomes 1 to 5.
                            min = 1
                            max = size
                        }
                        // An index above 0 that the fragment already holds is kept; only 0 or less
                        // is replaced by the computed min or max.
                        fragment.selectedStartIndex = if (fragment.selectedStartIndex!! > 0) fragment.selectedStartIndex else min
                        fragment.selectedEndIndex = if (fragment.selectedEndIndex!! > 0) fragment.selectedEndIndex else max
                        setMinRestrictedValue(2)
                        setPitstopLabels(labels)
                        setRangeColor(colors)
                        fragment.selectedStartIndex?.let { fragment.selectedEndIndex?.let { it1 -> setSelectedRange(it, it1) } }
                        // This label is overwritten just after the apply block with text built
                        // from the bar's realEndValue - 1.
                        fragment.selectedTextView?.text = fragment.getRangeText(fragment.selectedEndIndex!!, size, filterItemList)
                        setRangeListener(FilterRangeListener(fragment, filterItemList))
                    }
                    fragment.titleView?.text = filterContainer.textData?.text ?: ""
                    fragment.rangeBar?.let {
                        fragment.selectedTextView?.text = fragment.getRangeText(it.realEndValue - 1, size, filterItemList)
                    }
                    fragment.rangeContainer?.visibility = View.VISIBLE
                } else {
                    fragment.rangeContainer?.visibility = View.GONE
                }
            }
            7 -> {
                val fragment = first as LocationMapFragment
                // The first overlay in mPOIOverlayHandler with a matching tag wins. A null view
                // matches an overlay whose tag is null, and when nothing matches the camera does
                // not move.
                val view = second as View?
                fragment
                    .mPOIOverlayHandler.find { pair -> pair.view.tag == view?.tag }
                    ?.let {
                        // The camera animates over 300 ms, and no callback is given for when it
                        // finishes.
                        fragment.map.animateCamera(
                            CameraUpdateFactory.newLatLng(
                                it.marker.position
                            ), 300, null
                        )
                    }
            }

            else -> {
                val fragment = first as RetryV2BottomSheetFragment
                val value = second as Double?
                val view = fragment.view ?: return
                if (value != null) {
                    // Example: a value of 0.5 and a screen height of 2000 px give 1000; toInt
                    // drops any fraction.
                    val finalHeight =
                        (value.toDouble() * AtomicViewUtils.getScreenHeight()).toInt()
                    // The resize is posted to the view's queue, so it runs later on the view's
                    // thread and not during this call.
                    view.post(
                        androidx.profileinstaller.SheetViewHeightRunnable(
                            finalHeight,
                            2,
                            fragment,
                            view
                        )
                    )
                } else {
                    val layoutParams = view.layoutParams
                    // -2 is the value of WRAP_CONTENT, so params that already wrap are left alone.
                    // Assigning view.layoutParams again makes the view request a new layout.
                    if (layoutParams != null && layoutParams.height != -2) {
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        view.layoutParams = layoutParams
                    }
                }
            }
        }
    }
}
