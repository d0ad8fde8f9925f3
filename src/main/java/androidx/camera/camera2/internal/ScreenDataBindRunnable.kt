/*
 * Performs one of several UI updates, chosen by kind, when run. Kind 6 hands a delight-flow init
 * model to a fragment and its view model, and kind 7 marks the cart's timer snippet as changed.
 * Kind 8 builds a filter range bar from a filter container, kind 9 routes a blocker to the crystal
 * view model, kind 10 sizes an icon from an image's height, and every other kind plays an overlay
 * animation. Branch 8 reads and writes the fragment's selected start and end indices, so a later
 * run keeps a selection already made. Branch 9 stores a preference flag that limits the tooltip to
 * one display.
 */
package androidx.camera.camera2.internal

import android.util.TypedValue
import android.view.View


import com.application.zomato.R
import com.library.zomato.ordering.home.delightflow.DelightFlowFragment
import com.library.zomato.ordering.home.delightflow.DelightFlowInitModel
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.searchv14.filterv14.FilterV14Fragment
import com.library.zomato.ordering.searchv14.filterv14.FilterRangeListener
import com.library.zomato.ordering.uikit.UiKitTracker
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.commons.common.SingleEvent
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.sushilib.utils.color.ColorBuilder
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.lib.data.action.BlockerData
import com.zomato.ui.lib.data.action.BlockerType
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetType3Payload
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder

import java.util.HashMap

/**
 * Multi-purpose Runnable: kind selects the branch, and target and argument are cast to the types that branch
 * expects, so a wrong pairing fails with ClassCastException only when run.
 */
public class ScreenDataBindRunnable(public val kind: Int, public val target: Any?, public val argument: Any?) : Runnable {

    override fun run() {

        // Any kind other than 6 to 10 falls to the else branch, so an unknown kind is treated as
        // an overlay animation request.
        when (kind) {
            6 -> {
                val fragment = target as DelightFlowFragment
                val initModel = argument as DelightFlowInitModel
                // The view model receives the model before the fragment binds it; if viewModel is
                // null only the fragment binding runs.
                fragment.viewModel?.setInitModel(initModel)
                fragment.bindInitModel(initModel)

            }

            7 -> {


                val fragment = target as BaseCartFragment
                val snippetData = argument as TimerSnippetDataType3
                // takeIf(it >= 0) drops only "not found" (-1), so a timer snippet at any
                // position, including the first, is updated and tracked.
                val snippetIndex = fragment.getCartAdapter().items.indexOfFirst { it is TimerSnippetDataType3 }.takeIf{it>=0}
                snippetIndex?.let {
                    // Tracking fires only when the adapter holds a timer snippet, and it reports
                    // the passed snippetData rather than the adapter item at that index.
                    UiKitTracker.trackTimerSnippet(snippetData, "success", null, null, null)
                    // The item at the found index gets a TimerStateChanged(true) payload instead
                    // of a full rebind.
                    fragment.getCartAdapter().updateItem(it, TimerSnippetType3Payload.TimerStateChanged(true))
                }

            }

            8 -> {
                val fragment = target as FilterV14Fragment
                val container = argument as FilterObject.FilterContainer

                val copyList = container.filterItemList
                val rangeBarSize = copyList?.size ?: 0

                // A null list counts as size 0, so lists of 0, 1 or 2 items hide the range bar
                // container rather than building the bar.
                if (rangeBarSize > 2) {

                    // With no range bar, nothing is configured here, but the title is still set
                    // and the container is still shown below.
                    when (val rangeBar = fragment.rangeBar) {
                        null -> {
                            //no range bar case
                        }

                        else -> {
                            rangeBar.resetState()
                            rangeBar.isVerticalRangeEnabled = true
                            rangeBar.invalidate()
                            rangeBar.setEnabled(true)
                            rangeBar.setLineThickness(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro))
                            rangeBar.setThumbSize(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_alone))
                            rangeBar.setThumbVisible(true)
                            rangeBar.setThumbColor(ResourceUtils.getThemeColor(R.attr.themeColor400))
                            rangeBar.setDisabledLineColor(ResourceUtils.getColor(R.color.sushi_grey_100))
                            rangeBar.setTypeFace(fragment.typeface)
                            // One tick per filter item, so ticks are numbered 1 to rangeBarSize,
                            // matching the 1-based keys of the label and color maps.
                            rangeBar.setTickCount(rangeBarSize)

                            // MIN_VALUE marks "not yet found"; loop indices run from 1 upward, so
                            // it cannot clash with a real index.
                            var startIndex = Integer.MIN_VALUE
                            var endIndex = Integer.MIN_VALUE
                            val labelsMap = HashMap<Int, String>()
                            val rangeColorMap = HashMap<Int, Int>()

                            // rangeBarSize is used to build the range bar labels
                            for (index in 1..rangeBarSize) {
                                // The 1-based tick index minus one gives the 0-based list
                                // position.
                                val filterItem =
                                    if (rangeBarSize > 0) copyList?.get(index - 1) else null

                                // isApplied is used to find start and end index
                                if (filterItem?.isApplied == true) {
                                    // The first applied item sets startIndex and each later
                                    // applied item overwrites endIndex. For example, with items 2,
                                    // 3 and 4 applied, the range is 2 to 4.
                                    if (startIndex == Integer.MIN_VALUE) {
                                        startIndex = index
                                    } else {
                                        endIndex = index
                                    }
                                }

                                // A missing text becomes an empty label, so every tick from 1 to
                                // rangeBarSize has an entry.
                                labelsMap[index] = filterItem?.textData?.text ?: ""

                                // requireContext throws if the fragment is not attached, so this
                                // branch must run while the fragment has a context.
                                rangeColorMap[index] = ColorBuilder(fragment.requireContext()).apply {
                                    type = filterItem?.activeColorData?.type ?: ""
                                    // Missing color data falls back to an empty type and a tint of
                                    // 0.
                                    tint = filterItem?.activeColorData?.tint?.toInt() ?: 0
                                }.build()

                            }
                            if (startIndex == Integer.MIN_VALUE || endIndex == Integer.MIN_VALUE || startIndex >= endIndex) {   // fall back to the full range when no valid applied range was found
                                // For example, with five items and only item 3 applied, endIndex
                                // stays MIN_VALUE, so the selection becomes 1 to 5.
                                startIndex = (1)
                                endIndex = rangeBarSize
                            }

                            // Keep previously selected indices, else use start and end index
                            fragment.selectedStartIndex = if (fragment.selectedStartIndex > 0) fragment.selectedStartIndex else startIndex
                            fragment.selectedEndIndex = if (fragment.selectedEndIndex > 0) fragment.selectedEndIndex else endIndex

                            rangeBar.apply {
                                setMinRestrictedValue(2)
                                setPitstopLabels(labelsMap)
                                setRangeColor(rangeColorMap)
                                setSelectedRange(
                                    fragment.selectedStartIndex,
                                    fragment.selectedEndIndex
                                )
                            }
                            //Set text of value and update slider range
                            fragment.selectedValueTextView?.text =
                                fragment.getRangeText(fragment.selectedEndIndex, rangeBarSize, copyList)

                            // Registered after the labels, colors and selected range are set, with
                            // the same copyList those were built from.
                            rangeBar.setRangeListener(FilterRangeListener(fragment, copyList))

                        }
                    }

                    fragment.titleTextView?.text = container.textData?.text ?: ""

                    // This replaces the text set just above; it uses the bar's realEndValue minus
                    // one instead of selectedEndIndex.
                    fragment.rangeBar?.let { rangeBar ->
                        val actualIndex = rangeBar.realEndValue
                        fragment.selectedValueTextView?.text = fragment.getRangeText(
                            actualIndex - 1,
                            rangeBarSize,
                            copyList
                        )
                    }


                    fragment.rangeBarContainer?.visibility = (View.VISIBLE)

                } else {
                    fragment.rangeBarContainer?.visibility = (View.GONE)
                }


            }

            9 -> {
                val blockerData = target as BlockerData
                val viewModel = argument as CrystalFragmentV2VMImpl
                when (blockerData.type) {
                    BlockerType.TOOLTIP -> {
                        // The flag is true once the tour tooltip has been shown, whatever the
                        // variable name says.
                        val userID = BasePreferencesManager.getBoolean("key_share_order_tour",
                                false)
                        // A tooltip is emitted only if it was never shown before and the view
                        // model does not block it. Storing the flag afterwards makes every later
                        // TOOLTIP blocker a no-op.
                        if (userID==false && viewModel.tooltipBlocked.not()){
                            viewModel.tooltipEvent.value=SingleEvent(blockerData.tooltip)
                            BasePreferencesManager.putBoolean("key_share_order_tour",true)
                            viewModel.tooltipShown=true
                        }
                    }
                    // Each remaining type sets one view-model value for observers to act on, and
                    // types not listed here are ignored.
                    BlockerType.APP_RATING -> viewModel.showAppRating.value=true
                    BlockerType.ALERT -> Unit.apply {
                        viewModel.alertEventLiveData.value= SingleEvent(blockerData.alert)
                    }
                    BlockerType.CLICK_ACTION-> {
                        viewModel.handleMapAction(blockerData.clickAction)
                    }
                    BlockerType.NOTIFICATION_PERMISSION-> {
                        viewModel.notificationPermissionEvent.value=  true
                    }



                    else -> {}
                }



            }

            10 -> {
                val icon = target as ZIconFontTextView
                val ZImageResolverImageView = argument as ZRoundedImageView
                // The text size in pixels is one fifth of the image height, using integer
                // division. A 100 px image gives 20 px text, while an image not yet laid out
                // (height 0) gives 0.
                icon.setTextSize(TypedValue.COMPLEX_UNIT_PX, (ZImageResolverImageView.getHeight() / 5).toFloat())

            }

            else -> {
                val holder = target as HorizontalListOverlayViewHolder
                val data = argument as AnimationData
                // The view is made visible before the animation is loaded from the URL and played.
                holder.animationView.visibility = (View.VISIBLE)
                val url = data.url
                holder.animationView.run {
                    setAnimationFromUrl(url)
                    play()
                }
            }
        }
    }
}
