/*
 * Keeps a screen's header in step with an AppBarLayout's scroll offset. The target is cast on
 * every callback, to ResMenuCartActivity when kind is 0 and to MoneyTabsFragmentV2 otherwise, so a
 * mismatched target throws ClassCastException. For the activity, it shifts the bottom margins of
 * three sticky views and finds whether the bar is collapsed by comparing on-screen positions. It
 * then toggles the top video and updates toolbar state. For the fragment, it turns the offset into
 * a 0..1 progress, blends the header colour, and swaps the collapsed and expanded headers at full
 * progress. State stored on the target makes each visibility or colour switch run once per
 * transition rather than on every callback.
 */
package com.application.zomato.newRestaurant.view

import android.view.View
import android.widget.FrameLayout
import androidx.camera.core.HeaderColorBlender
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.application.zomato.R
import com.application.zomato.tabbed.fragment.MoneyTabsFragmentV2
import com.google.android.material.appbar.AppBarLayout
import com.zomato.ui.android.baseClasses.StatusBarConfig
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.utils.ArgbEvaluator
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import kotlin.math.abs
import kotlin.math.min

// Shared offset listener: kind 0 drives a ResMenuCartActivity, any other kind a MoneyTabsFragmentV2.
class AppBarOffsetListener(val target: Any?, val kind: Int) : AppBarLayout.OnOffsetChangedListener {
    /**
     * AppBarLayout reports offset as 0 when fully expanded and as increasingly negative values
     * while the bar scrolls up, so every calculation below treats offset as zero or less.
     */
    override fun onOffsetChanged(layout: AppBarLayout?, offset: Int) {
        when (kind) {
            0 -> {
                var target = target as ResMenuCartActivity
                val recyclerView = target.recyclerView
                // Because offset is zero or less, this is at least collapsedOffset. For example,
                // collapsedOffset 200 and offset -50 give 250.
                val scrolledPastCollapsed = target.collapsedOffset - offset
                val lp = target.binding?.stickyTopView
                    ?.layoutParams as? FrameLayout.LayoutParams
                // Both the top and mid views are checked against the smaller of their two tops.
                // requestLayout is needed because changing a LayoutParams field in place does not
                // trigger a new layout pass.
                if (lp != null &&
                    target.binding?.stickyTopView?.visibility == View.VISIBLE &&
                    target.isAppBarScrolledPast(
                        min(
                            target.binding?.stickyTopView?.top ?: 0,
                            target.binding?.stickyMidView?.top ?: 0
                        ), lp.bottomMargin, scrolledPastCollapsed
                    )
                ) {
                    lp.bottomMargin = scrolledPastCollapsed
                    target.binding?.stickyTopView?.requestLayout()
                }
                val lp2 = target.binding?.stickyMidView
                    ?.layoutParams as? FrameLayout.LayoutParams
                if (lp2 != null &&
                    target.binding?.stickyMidView?.visibility == View.VISIBLE &&
                    target.isAppBarScrolledPast(
                        min(
                            target.binding?.stickyTopView?.top ?: 0,
                            target.binding?.stickyMidView?.top ?: 0
                        ), lp2.bottomMargin, scrolledPastCollapsed
                    )
                ) {
                    lp2.bottomMargin = scrolledPastCollapsed
                    target.binding?.stickyMidView?.requestLayout()
                }
                // Subtracting collapsedOffset a second time makes the bottom view's margin equal
                // to -offset, so offset -50 gives a margin of 50. This view is checked against its
                // own top only.
                val lp3 = target.binding?.stickyBottomView
                    ?.layoutParams as? FrameLayout.LayoutParams
                if (lp3 != null &&
                    target.binding?.stickyBottomView?.visibility == View.VISIBLE &&
                    target.isAppBarScrolledPast(
                        target.binding?.stickyBottomView?.top ?: 0,
                        lp3.bottomMargin, scrolledPastCollapsed - target.collapsedOffset
                    )
                ) {
                    lp3.bottomMargin = scrolledPastCollapsed - target.collapsedOffset
                    target.binding?.stickyBottomView?.requestLayout()
                }
                // getLocationOnScreen fills the array as [x, y], and index 1 takes y. The anchor's
                // bottom edge is its y plus its height. With anchor y 100 and height 56 that edge
                // is 156, and a recycler at y 150 counts as collapsed. A missing anchor leaves the
                // array at zeros.
                val arr = IntArray(2)
                val arr2 = IntArray(2)
                target.binding?.anchorView?.getLocationOnScreen(arr)
                recyclerView?.getLocationOnScreen(arr2)
                val motionLayoutYWhenCollapsed = ListUtils2.getSafely(1, arr.toList())
                    ?.let { it + (target.binding?.anchorView?.height ?: 0) }
                val recyclerViewLocationY = ListUtils2.getSafely(1, arr2.toList())
                val isCollapsed = motionLayoutYWhenCollapsed != null && recyclerViewLocationY != null && recyclerViewLocationY < motionLayoutYWhenCollapsed

                // The video is collapsed only at full expansion with the activity resumed and the
                // overlay allowed. Any other callback dismisses the tooltip and expands the video,
                // which happens on nearly every scroll event.
                if(offset == 0 && target.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && target.canShowSearchOverlay()) {
                    target.collapseTopVideo()
                }
                else {
                    target.nitroTooltipHelperLazy.value.tooltip?.dismiss()
                    target.expandTopVideo()
                }

                // The state comparison limits setAppBarState and updateToolbarColors to moments
                // when the computed state actually flips.
                if (isCollapsed) {
                    if (target.currentAppBarState != AppBarStateChangeListener.State.COLLAPSED) {
                        target.setAppBarState(AppBarStateChangeListener.State.COLLAPSED)
                        target.updateToolbarColors(true)
                    }
                } else {
                    if (target.currentAppBarState != AppBarStateChangeListener.State.EXPANDED) {
                        target.setAppBarState(AppBarStateChangeListener.State.EXPANDED)
                        target.updateToolbarColors(true)
                    }
                }


                // This runs on every callback, whatever the collapse state is.
                target.animateToolbarOnScroll(target.recyclerView)
            }
            else                  -> {
                var target = target as MoneyTabsFragmentV2

                // Nothing in the fragment branch runs until its view is ready.
                if (target.isViewReady) {
                    // Swipe-to-refresh is enabled only when a handler exists and the bar is fully
                    // expanded, with offset at 0.
                    target.swipeRefreshLayout?.isEnabled = target.refreshHandler != null && offset >= 0
                    target.isAppBarWithinScrollRange = abs(offset) <= (layout?.totalScrollRange ?: 0)
                    // A zero scroll range yields a progress of 1, which avoids dividing by zero
                    // and treats the header as collapsed. Otherwise offset -120 over range 240
                    // gives 0.5.
                    val progress = if ((target.appBarLayout?.totalScrollRange ?: 0) == 0) {
                        1f
                    } else {
                        abs(offset.toFloat()) / (target.appBarLayout?.totalScrollRange
                            ?: 0)
                    }
                    // The blended colour is computed on every callback but is applied only while
                    // progress stays below 1.
                    val newColor = HeaderColorBlender.blend(target.collapsedHeaderColor, (target.argbEvaluatorLazy.value as ArgbEvaluator), progress, target.expandedHeaderColor,
                        "null cannot be cast to non-null type kotlin.Int"
                    ) as Int
                    if (progress < 1f) {
                        target.headerBackgroundView?.setBackgroundColor(newColor)
                    }
                    // Only an exact progress of 1 switches to the collapsed header. Its background
                    // comes from collapsedHeaderData's colour, falling back to the
                    // sushi_indigo_900 resource, and is set only when the context is non-null.
                    if (progress == 1f) {
                        if (target.headerState != AppBarStateChangeListener.State.COLLAPSED) {
                            target.headerState = AppBarStateChangeListener.State.COLLAPSED
                            target.collapsedHeaderView?.visibility = View.VISIBLE
                            target.expandedHeaderView?.visibility = View.INVISIBLE
                            target.context?.let {
                                target.headerBackgroundView?.setBackgroundColor(
                                    AtomicViewUtils.getColorFromData(it, target.collapsedHeaderData?.getBgColor()) ?: ContextCompat.getColor(it, R.color.sushi_indigo_900)
                                )
                            }
                            target.setStatusBarType(StatusBarConfig.StatusBarColorType.DARK)
                        }
                    } else {
                        // Any progress below 1 counts as expanded. The background reset here is
                        // replaced on later callbacks by the blended colour from the line above.
                        if (target.headerState != AppBarStateChangeListener.State.EXPANDED) {
                            target.headerState = AppBarStateChangeListener.State.EXPANDED
                            target.collapsedHeaderView?.visibility = View.INVISIBLE
                            target.expandedHeaderView?.visibility = View.VISIBLE
                            target.headerBackgroundView?.setBackgroundColor(target.expandedHeaderColor)
                            target.setStatusBarType(StatusBarConfig.StatusBarColorType.DARK)
                        }
                    }
                }
            }
        }
    }
}
