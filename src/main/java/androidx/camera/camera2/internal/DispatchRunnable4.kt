/*
 * Runs one deferred UI action, chosen by the integer type, on the target object using the payload.
 * Each branch casts target and payload to the types it needs, so a mismatched pair throws
 * ClassCastException when run. Type 4 opens a rating screen built from a URI's res_id. Type 10
 * fills an empty-state overlay and refreshes the screen. Type 11 resizes a bottom sheet, and type
 * 12 builds a vertical range bar from a filter container. Any other type fades in a snackbar's
 * text and recolours it.
 */
package androidx.camera.camera2.internal

import android.content.Context
import android.net.Uri
import android.view.View
import com.application.zomato.R
import com.application.zomato.red.nitro.goldRating.GoldFeedbackConfig
import com.application.zomato.red.nitro.goldRating.GoldRatingActivity
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.searchv14.filterv14.FilterRangeListener
import com.library.zomato.ordering.searchv14.filterv14.FilterV14Fragment
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.isNumeric
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.organisms.snippets.snackbar.type4.SnackbarType4View

/**
 * Runnable that performs one of several deferred actions, chosen by [type], on [target] with [payload].
 */
class DispatchRunnable4(val type: Int, val target: Any?, val payload: Any?) : Runnable {
    override fun run() {
        when (type) {
            // The target is cast to both DeepLinkRouter and Context. When res_id is missing or
            // fails isNumeric, launchIntent receives null instead of an intent.
            4 -> {
                (target as DeepLinkRouter).launchIntent((payload as Uri).getQueryParameter("res_id")?.takeIf { it.isNumeric() }?.let {
                    GoldRatingActivity.newIntent(target as Context,
                        GoldFeedbackConfig.getGoldSpecialsCartFeedbackConfig(it.toInt())
                    )})
            }
            10 -> {
                (target as HomeListFragment).apply {
                    // The payload string becomes the empty-state text of the no-content view.
                    val emptyText = payload as String
                    // Nothing changes when nitroOverlay is null, but updateRefreshState still
                    // runs.
                    nitroOverlay?.let { overlay ->
                        val defaultData = homeNitroOverlay.data
                        // This stays null when homeNitroOverlay.data is null, and setItem then
                        // receives null.
                        var nitroOverlayData: NitroOverlayData? = null
                        // apply mutates the object held by homeNitroOverlay.data in place, so the
                        // new overlay and size settings stay on that shared data object.
                        defaultData?.apply {
                            overlayType = 1
                            sizeType = 5
                            noContentViewData = getNoContentViewData(emptyText)
                            nitroOverlayData = this
                        }
                        overlay.setItem(nitroOverlayData)
                    }
                    updateRefreshState()
                }
            }
            11 -> {
                (target as GoldPlanBottomSheetFragment).apply {
                    // The payload view's current height drives the sheet height. It is 0 if the
                    // view has not been laid out yet.
                    GoldPlanBottomSheetFragment.updateSheetHeight(sheetBehavior, (payload as View).height)
                }
            }
            12 -> {
                (target as FilterV14Fragment).apply {
                    val filterContainer =  payload as FilterObject.FilterContainer
                    val minimumSelectionOptionLimit: Int = 2
                    val filterItems = filterContainer.filterItemList
                    // The range bar is shown only for more than two items. For example, 3 items
                    // build the bar, while 2 items or a null list hide the container.
                    if ((filterItems?.size ?: 0) > minimumSelectionOptionLimit) {

                        var maxValue = filterItems?.size ?: 0

                        rangeBar?.apply {
                            resetState()
                            isVerticalRangeEnabled = true
                            invalidate()
                            setLineThickness(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_nano))
                            setThumbSize(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_alone))
                            setShowTicks(true)
                            setPitstopTextSize(ResourceUtils.getDimensionPixelSize(R.dimen.z_spacing_10))
                            setThumbColor(ResourceUtils.getColorFromAttr(R.attr.themeColor400))
                            setDisabledLineColor(ResourceUtils.getColor(R.color.sushi_grey_100))
                            setTypeFace(typeface)
                            setTickCount(maxValue)
                            val labels = HashMap<Int, String>()
                            val pitStopLabels =  HashMap<Int, String>()
                            // Int.MIN_VALUE means no applied item has been found yet. fromIndex
                            // takes the first applied 1-based index, and toIndex takes the last
                            // applied index after it.
                            var fromIndex = Int.MIN_VALUE
                            var toIndex = Int.MIN_VALUE
                            (1..maxValue).forEach { index ->
                                val option = filterItems?.get(index.minus(1))
                                labels[index] = option?.textData?.text ?: ""
                                option?.apply {
                                    if (isApplied) {
                                        if (fromIndex == Int.MIN_VALUE) {
                                            fromIndex = index
                                        } else {
                                            toIndex = index
                                        }
                                    }
                                }
                                // Only the first and last ticks get labels: the container's top
                                // and bottom labels, or empty strings when those are null. The
                                // size check above guarantees that 1 and maxValue differ.
                                when (index) {
                                    1 -> {
                                        pitStopLabels[index] = filterContainer.topLabel?:""
                                    }
                                    maxValue -> {
                                        pitStopLabels[index] = filterContainer.bottomLabel?:""
                                    }
                                    else -> {
                                        pitStopLabels[index] = ""
                                    }
                                }
                            }
                            setBubbleLabels(labels)
                            setPitstopLabels(pitStopLabels)
                            setRangeColor(null)
                            // Say 5 items have items 2 and 4 applied. Then fromIndex is 2 and
                            // toIndex is 4, and the end becomes 4. If only item 3 is applied,
                            // toIndex stays unset, so the range falls back to 1 through 5.
                            if (fromIndex != Int.MIN_VALUE &&
                                toIndex != Int.MIN_VALUE &&
                                fromIndex < toIndex
                            ) {
                                maxValue = toIndex
                            } else {
                                // Without a valid applied range, start from the first item
                                fromIndex = 1
                            }
                            // A positive selection already on the bar overrides the computed
                            // defaults. Only values of 0 or less are replaced.
                            selectedStartIndex = if (selectedStartIndex > 0) selectedStartIndex else fromIndex
                            selectedEndIndex = if (selectedEndIndex > 0) selectedEndIndex else maxValue
                            setSelectedRange(selectedStartIndex, selectedEndIndex)
                            // The listener gets the same item list, so range changes map back to
                            // these items.
                            setRangeListener(FilterRangeListener(target as FilterV14Fragment, filterItems))
                        }
                        titleTextView?.text = filterContainer.textData?.text ?: ""
                        rangeBar?.apply {
                            // The summary text uses one less than the bar's realEndValue, together
                            // with the total item count.
                            selectedValueTextView?.text = getRangeText(realEndValue - 1, filterItems?.size ?: 0, filterItems)
                        }
                        // The container is made visible only after the bar and title are filled
                        // in.
                        rangeBarContainer?.visibility = View.VISIBLE
                    } else {
                        rangeBarContainer?.visibility = View.GONE
                    }
                }
            }
            else -> {
                (target as SnackbarType4View).apply {
                    val colorData: ColorData = payload as ColorData

                    // textSwitcher is force-unwrapped here and must be non-null. It animates alpha
                    // to 1 over 400 ms.
                    AnimatorUtil.AnimatorHelper.getAlphaAnimator(
                        textSwitcher!!,
                        400L,
                        floatArrayOf(1f)
                    ).start()
                    // The colour changes only if the current view is a ZTruncatedTextView, a
                    // context exists and the ColorData resolves to a colour. Otherwise the text
                    // keeps its colour.
                    textSwitcher?.currentView?.let {
                        (it as? ZTruncatedTextView)?.apply {
                            context?.let {
                                it.getColorFromData(colorData) ?.let {
                                    it
                                }?.let {
                                    setTextColor(it)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
