/*
 * Reacts to an AppBarLayout's scroll offset by changing the header of one of three screens,
 * picking the screen from an integer mode. The listener holds only the target and mode; each
 * callback casts the target to the matching screen type and reads or writes that screen's state
 * and views directly. Every branch first turns the offset into a fraction of the total scroll
 * range, then uses it to set colours, sizes or alpha. A target whose type does not match its mode
 * fails the cast when the first offset arrives.
 */
package com.application.zomato.newRestaurant.view

import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.leaderboard.repo.LeaderBoardAPIResponse
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import kotlin.math.abs

/**
 * The target must be a ResMenuCartActivity for mode 0 and a LeaderBoardFragment for mode 1. Any
 * other mode expects a TvShowDetailActivity.
 */
class AppBarOffsetListener2(
    val target: Any,
    val mode: Int
) : AppBarLayout.OnOffsetChangedListener {

    /**
     * verticalOffset is zero when fully expanded and grows negative as the bar collapses, so every
     * branch uses its absolute value.
     */
    override fun onOffsetChanged(appBar: AppBarLayout, verticalOffset: Int) {
        when (this.mode) {
            0 -> {
                val activity = target as ResMenuCartActivity
                // Skips all work once the activity is finishing or destroyed, so no views are
                // touched during teardown.
                if (activity.isFinishing || activity.isDestroyed) return

                val totalRange = appBar.totalScrollRange
                // A zero scroll range counts as fully collapsed, which also avoids dividing by
                // zero.
                val fraction = if (totalRange != 0) {
                    abs(verticalOffset).toFloat() / totalRange.toFloat()
                } else {
                    1.0f
                }
                // Nothing changes until half the range has scrolled; the second half maps to 0..1.
                // For example, a range of 400 with an offset of -300 gives 0.75, then (0.75 - 0.5)
                // / 0.5 = 0.5.
                val currentToolbarCollapseFactor = if (fraction < 0.5) 0.0f else ((fraction - 0.5) / 0.5).toFloat()
                // Blends from the default background colour to the default icon colour by the
                // collapse factor; the result is cast to Int, which throws if it is not one.
                val resultantHeaderColor = activity.lazyViewModel.value.evaluate(currentToolbarCollapseFactor,
                    activity.defaultBackgroundColor, activity.defaultIconColor
                ) as Int

                // Track AppBar State Changes
                if (currentToolbarCollapseFactor == 1.0f) {
                    // Toolbar updates and pausing the video run only on a change of state, not on
                    // every scroll frame.
                    if (activity.appBarState != AppBarStateChangeListener.State.COLLAPSED) {
                        activity.setAppBarState(AppBarStateChangeListener.State.COLLAPSED)
                        activity.updateToolbarColors(false)
                        activity.pauseBgVideo()
                    }
                } else {
                    // Any factor below 1 counts as expanded, so scrolling back even slightly
                    // restores the expanded state.
                    if (activity.appBarState != AppBarStateChangeListener.State.EXPANDED) {
                        activity.setAppBarState(AppBarStateChangeListener.State.EXPANDED)
                        activity.updateToolbarColors(false)
                        if (activity.canShowSearchOverlay()) {
                            activity.playBgVideoIfExpanded()
                        }
                    }
                }

                // Check if changed
                val backgroundView = activity.binding?.backgroundView
                // Compares with the colour already drawn and repaints only when it differs. A
                // background that is not a ColorDrawable always counts as a change.
                if ((backgroundView?.background as? ColorDrawable)?.color != resultantHeaderColor) {
                    activity.binding?.overlayView?.setBackgroundColor(resultantHeaderColor)
                    activity.binding?.backgroundView?.setBackgroundColor(resultantHeaderColor)

                    // The new colour reaches onSelectionChanged only while neither the header
                    // colour nor the status bar colour is locked.
                    if (!activity.isHeaderColorLocked() && !activity.isStatusBarColorLocked()) {
                        activity.onSelectionChanged(true, resultantHeaderColor)
                    }
                }
            }
            1 -> {
                // scrollVal is the visible fraction: a range of 400 with an offset of -100 gives
                // 0.75. The month shadow is then sized at 0.75 of the micro spacing and the
                // tooltip shadow at 0.25, so one fades in as the other fades out.
                val fragment = target as LeaderBoardFragment

                // Fraction of the app bar still visible
                val scrollVal = if (appBar.totalScrollRange != 0) {
                    1 - ((abs(verticalOffset).toFloat()) / (appBar.totalScrollRange))
                } else {
                    1f
                }

                // Month header shadow
                val shadowView2Params = fragment.binding?.llMonthHeader?.ivShadow?.layoutParams

                // Scale the shadow height with the visible fraction
                shadowView2Params?.height = (ResourceUtils.getDimension(R.dimen.sushi_spacing_micro) * scrollVal).toInt()

                // Apply layout changes to the month header shadow
                fragment.binding?.llMonthHeader?.ivShadow?.layoutParams = shadowView2Params

                // Change the alpha of the month header shadow
                fragment.binding?.llMonthHeader?.ivShadow?.alpha = scrollVal

                // Tooltip shadow
                val shadowView1Params = fragment.binding?.ivShadowTooltip?.layoutParams

                // Scale the shadow height inversely to the visible fraction
                shadowView1Params?.height =
                    ((1f - scrollVal) * ResourceUtils.getDimension(R.dimen.sushi_spacing_micro)).toInt()

                // Apply layout changes to the tooltip shadow
                fragment.binding?.ivShadowTooltip?.layoutParams = shadowView1Params

                // Change the alpha of the tooltip shadow
                fragment.binding?.ivShadowTooltip?.alpha = 1 - scrollVal

                // The current response is read again for each section. A missing Resource or a
                // response of another type leaves every section's data null.
                val checkboxBottomContainer =
                    ((fragment.getViewModel().data.value as Resource<*>?)?.data as? LeaderBoardAPIResponse)
                        ?.data?.headerData?.stickyContainer?.bottomHeader?.container3?.checkBoxdata

                // The bottom container is resized only when the response carries checkbox data. It
                // shrinks and fades in step with scrollVal, from userBottomContainerHeight down to
                // 0.
                if (checkboxBottomContainer != null) {
                    // Bottom container
                    val shadowView3Params =
                        fragment.binding?.llUserInfo?.llBottomContainer?.flUserBottomContainer?.layoutParams
                    shadowView3Params?.width = ViewGroup.LayoutParams.MATCH_PARENT
                    shadowView3Params?.height =
                        abs((fragment.userBottomContainerHeight * scrollVal)).toInt()

                    // Apply layout changes in bottom container
                    fragment.binding?.llUserInfo?.llBottomContainer?.flUserBottomContainer?.alpha =
                        scrollVal

                    // The params object changes in place, but it is assigned back so the view gets
                    // the new size.
                    fragment.binding?.llUserInfo?.llBottomContainer?.flUserBottomContainer?.layoutParams =
                        (shadowView3Params)
                }

                // The top container follows the same rule, resized only when container1 is
                // present, with userTopContainerHeight as its full height.
                val layoutCollapsedBase =
                    ((fragment.getViewModel().data.value as Resource<*>?)?.data as? LeaderBoardAPIResponse)
                        ?.data?.headerData?.stickyContainer?.bottomHeader?.container1

                // Top container
                if (layoutCollapsedBase != null) {
                    val shadowView4Params =
                        fragment.binding?.llUserInfo?.llTopContainer?.clUserTopContainer?.layoutParams
                    shadowView4Params?.width = ViewGroup.LayoutParams.MATCH_PARENT
                    shadowView4Params?.height =
                        abs((fragment.userTopContainerHeight * scrollVal)).toInt()

                    // Apply layout changes in top container
                    fragment.binding?.llUserInfo?.llTopContainer?.clUserTopContainer?.alpha =
                        scrollVal

                    fragment.binding?.llUserInfo?.llTopContainer?.clUserTopContainer?.layoutParams =
                        (shadowView4Params)
                }

                // The tooltip is resized only when bubble data exists, scaling tooltipHeight by
                // scrollVal.
                val bottomBubbleData =
                    ((fragment.getViewModel().data.value as Resource<*>?)?.data as? LeaderBoardAPIResponse)
                        ?.data?.headerData?.stickyContainer?.bottomHeader?.bubbleData

                // Tooltip
                if (bottomBubbleData != null) {
                    val shadowView5Params =
                        fragment.binding?.llToolTip?.parentTooltip?.layoutParams
                    shadowView5Params?.width = ViewGroup.LayoutParams.MATCH_PARENT
                    shadowView5Params?.height =
                        abs((fragment.tooltipHeight * scrollVal)).toInt()

                    // Apply layout changes in tooltip
                    fragment.binding?.llToolTip?.parentTooltip?.alpha =
                        scrollVal

                    fragment.binding?.llToolTip?.parentTooltip?.layoutParams =
                        (shadowView5Params)
                }
            }
            else -> {
                // The offset is stored on the activity, so it keeps the latest scroll position.
                val activity = target as TvShowDetailActivity
                activity.scrollOffset = abs(verticalOffset)
                // -1 marks the threshold as unset. It is fixed on the first callback at 90% of the
                // range, using whatever range the bar has then.
                if (activity.scrollThreshold == -1f) {
                    activity.scrollThreshold = 0.9f * appBar.totalScrollRange
                }
                // For a range of 500 the threshold is 450. An offset of 460 gives (500 - 598) /
                // 450, about -0.22, while any offset up to 450 keeps full opacity.
                activity.titleAlpha = if (activity.scrollOffset > activity.scrollThreshold) {
                    (appBar.totalScrollRange - (1.3f * activity.scrollOffset)) / activity.scrollThreshold
                } else {
                    1f
                }
                // An alpha below 0.1 switches the activity to collapsed, and every other value
                // switches it back to expanded.
                if (activity.titleAlpha < 0.1f) {
                    activity.onHeaderCollapsed()
                } else {
                    activity.onHeaderExpanded()
                }
                // The title, all three subtitles and the separator always share one alpha.
                activity.bottomSheetTitle.alpha = activity.titleAlpha
                activity.bottomSheetSubtitle1.alpha = activity.titleAlpha
                activity.bottomSheetSubtitle2.alpha = activity.titleAlpha
                activity.bottomSheetSubtitle3.alpha = activity.titleAlpha
                activity.separator.alpha = activity.titleAlpha
            }
        }
    }
}
