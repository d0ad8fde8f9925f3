/*
 * Reacts to every AppBarLayout offset change by writing derived state back onto the given
 * TabsFragment, which holds all state shared between calls. It toggles pull-to-refresh and fires
 * resume or re-show work once per collapse or expand transition. It then computes a sticky
 * threshold and the margin left within defaultTopMargin, which drive the later offset, alpha and
 * color steps.
 */
package com.application.zomato.tabbed.fragment

import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import com.google.android.material.appbar.AppBarLayout
import com.zomato.android.zcommons.tabbed.TabbedUtil
import com.zomato.ui.lib.utils.ViewUtils
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

class AppBarOffsetListener(private val fragment: TabsFragment) :
    AppBarLayout.OnOffsetChangedListener {
    public override fun onOffsetChanged(appBarLayout: AppBarLayout?, offset: Int) {
        fragment. curtainOffset = offset
        if (appBarLayout?.totalScrollRange != fragment. lastOffset) {
            // lastOffset ends up holding the total scroll range, or Integer.MIN_VALUE when no
            // layout is passed.
            fragment. lastOffset = appBarLayout?.totalScrollRange ?: Integer.MIN_VALUE
        }

        fragment.swipeRefreshLayout?.run {
            // Pull-to-refresh works only with search header data and an app bar that is fully
            // expanded.
            isEnabled = fragment.searchHeaderData != null && offset >= 0
        }

        val totalScrollRange = appBarLayout?.totalScrollRange ?: 0
        val positiveOffset = totalScrollRange + offset
        // Zero or less means fully collapsed; the isInitialized flag makes each branch run once
        // per transition, not on every scroll frame.
        if (positiveOffset <= 0) {
            if (!fragment. isInitialized) {
                fragment. isInitialized = true
                fragment. onTabResumed()
            }
        } else {
            if (fragment. isInitialized) {
                fragment. isInitialized = false
                fragment. setupStatusBar()
                TabsFragment.setMediaPlayback(fragment.videoContainer, true)
                fragment.  playLottieAnimations()
            }
        }

        val imageOffset = (fragment.imageHeight * 0.3f).roundToInt()
        // Scroll distance up to which the header is still considered expanded
        val sticky = (fragment.lastOffset - (fragment.backgroundLayout?.height ?: 0)) +
                imageOffset.let {
                    // Example: lastOffset 500, background height 300, imageOffset 60 (imageHeight
                    // 200) and a 48 px sticking sub tab give 500 - 300 + 60 - 48 = 212.
                    val subtractHeight = fragment.selectedTab?.subTabConfig?.shouldStickToTopOnScroll == true
                    if (subtractHeight)
                        it - when(TabbedUtil.getSubTabVersion(fragment. selectedTab, 1)) {
                            TabbedUtil.SubTabVersion.SUBTAB -> fragment.subTabLayout?.height ?: 0
                            TabbedUtil.SubTabVersion.SUBTAB_V2 -> fragment. subTabV2Layout?.height ?: 0
                            TabbedUtil.SubTabVersion.FALLBACK -> fragment.  subTabLayout?.height ?: 0
                            TabbedUtil.SubTabVersion.INVALID -> 0
                        }
                    else it
                }.let {
                    if (fragment.videoContainer?.visibility == View.VISIBLE) {
                        var sum = 0
                        sum += it + (fragment.videoContainer?.height ?: 0) - fragment. headerHeight2
                        sum
                    } else {
                        it
                    }
                }
        val absOffset = abs(offset)
        if (fragment.hasPendingUpdate) {
            // The 1f fallback avoids dividing by zero without a layout; an offset of 150 in a 300
            // range gives the video alpha 0.5.
            val appBarLayoutRange = appBarLayout?.totalScrollRange?.toFloat() ?: 1f
            fragment.videoContainer?.run {
                alpha = 1f - (absOffset / appBarLayoutRange)
            }
        }
        fragment. isCollapsed = absOffset > sticky

        // With defaultTopMargin 100, an offset of 40 leaves 60 of the margin, and any offset of
        // 100 or more leaves 0.
        val offsetWithinDefaultMargin = if (absOffset == 0) {
            fragment. defaultTopMargin
        } else {
            if (absOffset >= fragment.defaultTopMargin) {
                0
            } else
                fragment.defaultTopMargin - absOffset
        }
        if (absOffset > sticky) {
            // Pushes the app bar down by the distance scrolled past the threshold, e.g. 250 - 212
            // = 38 px.
            appBarLayout?.offsetTopAndBottom(absOffset - sticky)
        }
        fragment. setHeaderTopMargin(offsetWithinDefaultMargin - imageOffset)

        var notifySharingDone: Unit? = null
        fragment.searchBarTopData?.image?.let {
            // The guard avoids dividing by zero; the alpha runs from 1 at rest to 0 once the
            // margin is used up.
            if (fragment. defaultTopMargin != 0) {
                fragment.searchBarTopView?.alpha =
                    (offsetWithinDefaultMargin.toFloat() / fragment. defaultTopMargin)
            }
        }
        run check@{
            // Past 10 px of scroll a running loading animation pauses and the header is marked
            // pinned; back within that range, a pinned header resumes if the lottie should play or
            // has not ended.
            if (offset < -10) {
                if (fragment. loadingAnimation?.isAnimating == true) {
                    fragment. isHeaderPinned = true
                    fragment. loadingAnimation?.pauseAnimation()
                }
            } else if (fragment. isHeaderPinned && (fragment. searchBarTopData?.image?.animationData?.shouldPlayLottie() == true ||
                        fragment. loadingAnimation?.animation?.hasEnded() != true)
            ) {
                fragment. isHeaderPinned = false
                fragment. loadingAnimation?.resumeAnimation()
            }
        }
        fragment.searchHeaderData?.run {
            val hasHeader =
                bannerData != null || fragment.containerLayout?.visibility == View.VISIBLE
            if (hasHeader && fragment. defaultTopMargin != 0) {
                fragment. frameLayout?.alpha =
                    (offsetWithinDefaultMargin.toFloat() / fragment. defaultTopMargin)
                if (fragment. context != null) {
                    // Uses the measured search header height plus the container height, or the app
                    // bar's total scroll range when there is no search header layout.
                    val totalScrollRange2 =
                        fragment. context?.let { context ->
                            fragment. searchHeaderLayout?.let {
                                ViewUtils.measureHeight(
                                    context,
                                    it,
                                    0
                                ) + (fragment.containerLayout?.height ?: 0)
                            }
                        } ?: appBarLayout!!.totalScrollRange
                    // Header background becomes opaque as the app bar scrolls away
                    val colorValue = (min(1f, absOffset.toFloat() / totalScrollRange2) * 255).roundToInt()
                    // layoutFlags is the base color; an offset of 100 against 400 gives alpha 0.25
                    // * 255, rounded to 64.
                    val color = ColorUtils.setAlphaComponent(fragment.layoutFlags, colorValue)
                    val layoutParams = fragment.headerBackgroundView?.layoutParams as? ViewGroup.MarginLayoutParams
                    if ((layoutParams?.topMargin ?: 0) < 0) {
                        fragment. headerBackgroundView?.setBackgroundColor(color)
                    }

                    // Once the margin is used up, the color moves from the search header to the
                    // background layout.
                    if (offsetWithinDefaultMargin == 0) {
                        fragment. searchHeaderLayout?.setBackgroundColor(0)
                        notifySharingDone = fragment. backgroundLayout?.setBackgroundColor(color)
                    } else {
                        fragment. searchHeaderLayout?.setBackgroundColor(color)
                        notifySharingDone = fragment. backgroundLayout?.setBackgroundColor(0)
                    }
                }
            }
        }
        // Non-null only if backgroundLayout was colored above; otherwise alpha and colors are
        // reset, with unsetHeight as the background color.
        if (notifySharingDone != null) {
            return
        } else {
            fragment. frameLayout?.alpha = 1f
            fragment. searchHeaderLayout?.setBackgroundColor(0)
            fragment. backgroundLayout?.setBackgroundColor(fragment. unsetHeight)
        }
    }
}
