/*
 * Runs one posted UI action chosen by an integer kind. It first casts the two untyped captured
 * values to the types that branch expects. Each branch then updates or animates views owned by the
 * objects it receives: a tab's location header snippet, a home container's hide animation, a video
 * list's padding and scroll, a dining filter's single-range bar, a snippet's remote animation, or
 * a progress view's animation. The cast targets depend on kind, so the caller must pair each kind
 * with matching objects. A mismatch throws ClassCastException when run() executes, not when the
 * object is constructed.
 */
package androidx.camera.camera2.internal

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.application.zomato.R
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.tabbed.home.HideAnimationListener
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
import com.zomato.android.zcommons.filters.data.FilterObject.FilterContainer
import com.zomato.android.zcommons.filters.data.FilterObject.FilterItem
import com.zomato.android.zcommons.tabbed.data.SearchHeaderData
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.dining.search.filters.DiningFilterFragment
import com.zomato.dining.search.filters.FilterRangeListener
import com.zomato.sushilib.utils.color.ColorBuilder
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetType1
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressType1View
import com.zomato.ui.lib.utils.ProgressAnimation

/**
 * Runs one of several posted actions, chosen by [kind], on the two captured objects.
 */
class DispatchRunnable(val kind: Int, val first: Any?, val second: Any?) :
    Runnable {
    /**
     * Each branch returns after its work. Any kind other than 3, 4, 6, 7 or 8 falls into the
     * progress-animation branch, so those kinds must carry a ProgressType1View and a
     * ProgressAnimation.
     */
    override fun run() {
        when (kind) {
            3 -> {
                val tabData = first as SearchHeaderData
                val tabsFragment = second as TabsFragment
                val data = tabData.locationHeaderData
                val snippet = tabsFragment.locationSnippet
                // Colors and the image are copied only when both the header data and the snippet
                // exist; otherwise the fragment resets the snippet instead.
                if (data != null && snippet != null) {
                    // The safe call on context means a fragment without a context yields null
                    // colors rather than failing.
                    val titleColor =
                        tabsFragment.context?.resolveColor(data.title?.color)
                    val subTitleColor =
                        tabsFragment.context?.resolveColor(data.subtitle?.color)
                    val imageData = data.leftImage
                    snippet?.titleColor = titleColor
                    snippet?.subtitleColor = subTitleColor
                    snippet?.leftImage = imageData
                    // The three action colors follow the title color only when one was resolved; a
                    // null title color leaves them unchanged.
                    titleColor?.let {
                        snippet?.firstActionColor = it
                        snippet?.secondActionColor = it
                        snippet?.thirdActionColor = it
                    }
                } else {
                    tabsFragment.resetLocationSnippet()
                }
                return
            }

            4 -> {
                val container = first as ConstraintLayout
                val `$receiver` = second as HomeActivity
                // Slides the container down by its own current height over 150 ms, moving it below
                // its resting position. The listener gets the activity so it can react when the
                // animation ends. A ViewPropertyAnimator starts by itself, so no start call is
                // needed.
                container.animate().setInterpolator(FastOutSlowInInterpolator())
                    .setDuration(150L)
                    .translationY(container.getHeight().toFloat())
                    .setListener(HideAnimationListener(`$receiver`))
                return
            }

            6 -> {
                val `this$0` = first as FullScreenVideoPlayer2Activity
                val pos = second as Int
                val recyclerView: ViewGroup = `this$0`.rv
                val c = recyclerView.getChildAt(0)
                // Bottom padding of half the first child's height lets the list scroll past its
                // last items; a 400 px child gives 200 px of padding. This is skipped when there
                // is no child yet or the child has not been measured (height 0).
                if (c != null && c.getHeight() > 0) {
                    val bottomPadding = c.getHeight() / 2
                    `this$0`.rv
                        .setPadding(0, 0, 0, bottomPadding)
                }
                // Jumping straight to the item before pos and then smooth-scrolling keeps the
                // visible motion short: for pos 5 the list jumps to 4 and animates to 5. The
                // selection callback runs after both scroll requests.
                `this$0`.rv.scrollToPosition(pos - 1)
                `this$0`.rv.smoothScrollToPosition(pos)
                `this$0`.onPositionSelected(pos)
                return
            }

            7 -> {
                val `this$0` = first as DiningFilterFragment
                val filterContainer = second as FilterContainer
                val numOfValues = filterContainer.filterItemList?.size ?: 0
                // The range bar is configured only for more than two values. With two or fewer, or
                // a null list, the else branch hides the reset view and leaves the bar untouched.
                if (filterContainer.filterItemList?.size ?: 0 > 2) {
                    // Pitstops are 1-based, so this default points at the last pitstop and is used
                    // when nothing ends up selected.
                    var selectedRange = numOfValues
                    val rangeBar = `this$0`.rangeBar
                    // A null rangeBar skips all bar setup, but the title, selected text and reset
                    // view below are still updated.
                    if (rangeBar != null) {
                        rangeBar.resetState()
                        rangeBar.isSingleRange = true
                        rangeBar.invalidate()
                        rangeBar.showTicks(true)
                        rangeBar.showLabels(true)
                        rangeBar.setLineThickness(
                            ResourceUtils.getDimension(R.dimen.sushi_spacing_micro)
                        )
                        rangeBar.setThumbSize(
                            ResourceUtils.getDimension(R.dimen.sushi_spacing_alone)
                        )
                        rangeBar.setDisabledLineColor(
                            ResourceUtils.getColor(R.color.sushi_grey_100)
                        )
                        rangeBar.setTypeFace(`this$0`.typeface)
                        rangeBar.setPitstopCount(numOfValues)
                        val pitstopLabels = HashMap<Int, String>()
                        val pitstopColorInts: MutableMap<Int, Int?> = HashMap()
                        var checkedItem = -1
                        // Item i maps to list index i - 1. An applied item always becomes the
                        // selection. A non-applied item replaces the selection only when its key
                        // equals the current selection's key, which swaps in the fresh object.
                        // Later matches overwrite earlier ones.
                        run {
                            var i = 1
                            while (i <= numOfValues) {
                                val filterItem: FilterItem? =
                                    filterContainer.filterItemList?.get(i - 1)
                                if (filterItem == null || !filterItem.isApplied) {
                                    val key = filterItem?.key
                                    if (key != null && key == `this$0`.selectedItem?.key) {
                                        `this$0`.selectedItem = filterItem
                                        checkedItem = i
                                    }
                                } else {
                                    `this$0`.selectedItem = filterItem
                                    checkedItem = i
                                }
                                // A missing text becomes an empty label. A missing color type or
                                // tint falls back to an empty string or 0 before the color for
                                // pitstop i is built.
                                val text = filterItem?.textData?.text ?: ""
                                pitstopLabels.put(i, text)

                                val colorBuilder = ColorBuilder(`this$0`.requireContext())
                                colorBuilder.type = filterItem?.activeColorData?.type ?: ""
                                colorBuilder.tint =
                                    filterItem?.activeColorData?.tint?.toInt() ?: 0
                                pitstopColorInts.put(i, colorBuilder.build())
                                i++
                            }
                        }
                        // Example with four items, none applied and nothing selected before:
                        // selectedRange stays 4 and the item at index 3 is chosen. If instead the
                        // third item is applied, checkedItem is 3 and pitstop 3 is selected.
                        if (`this$0`.selectedItem == null) {
                            `this$0`.selectedItem =
                                filterContainer.filterItemList?.let {
                                    CollectionUtils.getSafely(
                                        selectedRange - 1,
                                        it
                                    )
                                }
                        } else {
                            selectedRange = checkedItem
                        }
                        // The labels and colors are handed over only after the loop has filled
                        // both maps, and the pitstop is selected after them.
                        rangeBar.setMinRestrictedValue(2)
                        pitstopLabels.let { rangeBar.setPitstopLabels(it) }
                        pitstopColorInts.let { rangeBar.setRangeColor(it) }
                        rangeBar.selectPitstop(selectedRange)
                        // The listener receives the full item list, the fragment, and the first
                        // item's key, or an empty key when that item is missing.
                        rangeBar.setSingleRangeListener(
                            FilterRangeListener(
                                filterContainer.filterItemList,
                                `this$0`,
                                filterContainer.filterItemList?.let {
                                    CollectionUtils.getSafely(
                                        0,
                                        it
                                    )
                                }?.key ?: ""
                            )
                        )
                    }
                    val titleView = `this$0`.titleView
                    if (titleView != null) {
                        val text = filterContainer.textData?.text ?: ""
                        titleView.setText(text)
                    }
                    val selectedTextView = `this$0`.selectedTextView
                    if (selectedTextView != null) {
                        // Shows the chosen item's text followed by a space and a plus sign; with
                        // no selection only the suffix remains.
                        val text = `this$0`.selectedItem?.textData?.text ?: ""
                        selectedTextView.setText("$text +")
                    }
                    val resetView = `this$0`.resetView
                    if (resetView != null) {
                        resetView.visibility = View.VISIBLE
                    }
                } else {
                    val resetView = `this$0`.resetView
                    if (resetView != null) {
                        resetView.visibility = View.GONE
                    }
                }
                return
            }

            8 -> {
                val `this$0` = first as InteractiveSnippetType1
                val url = second as String
                // The listener and the bound data are both marked as played before playback
                // starts. Either one may be null, and its update is then skipped.
                `this$0`.animationView.setAnimationFromUrl(url)
                val mInteractiveSnippetType1ActionsInteractor = `this$0`.interactionListener
                mInteractiveSnippetType1ActionsInteractor?.interactiveSnippetType1UpdateAnimationPlayedFlag(
                    true
                )
                val interactiveData = `this$0`.currentData
                interactiveData?.animationPlayed = true
                val lottieAnimation = `this$0`.animationView
                // The view is made visible before its animation plays.
                lottieAnimation.visibility = View.VISIBLE
                lottieAnimation.playAnimation()
                return
            }

            else -> {
                // Reached by every kind not matched above. The animation runs on the inner
                // progressView, not on the outer view.
                val progressTypeView = first as ProgressType1View
                val animation = second as ProgressAnimation
                progressTypeView.progressView.startAnimation(animation)
                return
            }
        }
    }
}
