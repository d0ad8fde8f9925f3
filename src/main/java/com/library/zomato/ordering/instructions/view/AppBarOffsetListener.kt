/*
 * Reacts to app bar scroll changes for three kinds of pages, choosing the behaviour by pageType
 * and casting the held fragment to match. A mismatched pair throws ClassCastException. Page 0
 * hands all work to InstructionsFragment. The gift card page turns the collapse fraction into a
 * toolbar and status bar tint, and restyles the title, action button and elevation once per change
 * of the fragment's appBarState. The dining pay status page swaps expanded and collapsed header
 * views once per change of the fragment's toolbarState, then blends the header colour on every
 * callback. The listener keeps no state of its own, so all of it lives on the fragment.
 */
package com.library.zomato.ordering.instructions.view

import android.graphics.Color
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardLandingPageFragment
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.utils.CurrentStatusBar

/**
 * App bar offset listener shared by several pages. [pageType] selects the page:
 * 0 for instructions, 1 for the gift card landing page, anything else for the dining pay status page.
 */
class AppBarOffsetListener(val fragment: BaseFragment, val pageType: Int) :
    AppBarLayout.OnOffsetChangedListener {

    /**
     * AppBarLayout calls this on each scroll step. verticalOffset is 0 when fully expanded and
     * falls to -totalScrollRange when fully collapsed.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        when (pageType) {
            0 -> {
                // Passes the cast fragment and the raw arguments through unchanged, so all
                // behaviour for page 0 lives in InstructionsFragment.
                InstructionsFragment.onAppBarOffsetChanged(
                    fragment as InstructionsFragment,
                    appBarLayout,
                    verticalOffset
                )
            }
            1 -> {
                val giftCardLandingPageFragment = fragment as GiftCardLandingPageFragment
                // Nothing to tint while the page has no items yet
                if (giftCardLandingPageFragment.adapter?.itemCount == 0) return
                // A detached fragment has no activity, and the status bar cannot be tinted without
                // one.
                val activity = giftCardLandingPageFragment.activity ?: return
                // Skips any styling while the activity is going away.
                if (activity.isFinishing || activity.isDestroyed) return

                // The !! throws if AppBarLayout ever passes null here.
                val scrollRange = appBarLayout!!.totalScrollRange
                // A zero range counts as fully collapsed (1f), while the dining branch below
                // treats it as expanded (0f). Example: range 200 and offset -50 give 0.25.
                val newAlpha = if (scrollRange == 0) {
                    1f
                } else {
                    Math.abs(verticalOffset.toFloat()) / scrollRange
                }
                // Blends from the expanded colour at 0 to the collapsed colour at 1. evaluate
                // returns Any, so the result is cast to Int.
                val interpolatedColor = giftCardLandingPageFragment.argbEvaluator.value.evaluate(
                    newAlpha,
                    giftCardLandingPageFragment.expandedToolbarColor,
                    giftCardLandingPageFragment.collapsedToolbarColor
                ) as Int
                // The tint is applied on every callback, while the restyling below runs only when
                // the state flips.
                giftCardLandingPageFragment.toolbarBackground?.setBackgroundColor(interpolatedColor)
                ViewUtils.setStatusBarColor(giftCardLandingPageFragment.activity, interpolatedColor)
                // Only an offset equal to the full range, or a zero range, reaches exactly 1f, so
                // any partly collapsed bar takes the expanded branch.
                if (newAlpha == 1f) {
                    // Checking appBarState keeps the animation and restyling to one run per
                    // transition, not one per scroll step.
                    if (giftCardLandingPageFragment.appBarState !=
                        AppBarStateChangeListener.State.COLLAPSED
                    ) {
                        giftCardLandingPageFragment.appBarState =
                            AppBarStateChangeListener.State.COLLAPSED
                        // Cancels any running fade first, so a fade-in and a fade-out never run on
                        // the title at the same time.
                        giftCardLandingPageFragment.titleAnimator?.cancel()
                        giftCardLandingPageFragment.toolbarTitle?.let {
                            // The animator is kept on the fragment so the next transition can
                            // cancel it. Fade-in takes 300 ms, fade-out 50 ms.
                            giftCardLandingPageFragment.titleAnimator =
                                AnimatorUtil.fadeIn(it, 300L).apply {
                                    start()
                                }
                        }
                        giftCardLandingPageFragment.actionButton?.setTextColor(
                            ResourceUtils.getColor(R.color.sushi_black)
                        )
                        giftCardLandingPageFragment.toolbarView?.elevation =
                            ResourceUtils.getDimension(R.dimen.dimen_10)
                        giftCardLandingPageFragment.updateStatusBarTheme(CurrentStatusBar.LIGHT)
                    }
                } else {
                    if (giftCardLandingPageFragment.appBarState !=
                        AppBarStateChangeListener.State.EXPANDED
                    ) {
                        giftCardLandingPageFragment.appBarState =
                            AppBarStateChangeListener.State.EXPANDED
                        giftCardLandingPageFragment.titleAnimator?.cancel()
                        giftCardLandingPageFragment.toolbarTitle?.let {
                            giftCardLandingPageFragment.titleAnimator =
                                AnimatorUtil.fadeOut(it, 50L).apply {
                                    start()
                                }
                        }
                        giftCardLandingPageFragment.actionButton?.setTextColor(
                            ResourceUtils.getColor(R.color.sushi_white)
                        )
                        giftCardLandingPageFragment.updateStatusBarTheme(CurrentStatusBar.DARK)
                        giftCardLandingPageFragment.toolbarView?.elevation =
                            ResourceUtils.getDimension(R.dimen.dimen_0)
                    }
                }
            }
            else -> {
                // This branch handles every pageType other than 0 and 1.
                val zPayDiningStatusFragment = fragment as ZPayDiningStatusFragment
                // A zero scroll range means the bar cannot collapse, so the page keeps its
                // expanded styling instead of dividing by zero.
                val scrollRange = appBarLayout!!.totalScrollRange
                val newOffset = Math.abs(verticalOffset)
                // Example: range 300 and offset -150 give 0.5. A zero range gives 0f, which keeps
                // the bar's colour at the expanded end.
                val newAlpha = if (scrollRange == 0) 0f else newOffset.toFloat() / scrollRange

                // toolbarState: 0 while expanded, 1 once fully collapsed
                if (newOffset < scrollRange || scrollRange == 0) {
                    // The state check limits the view swaps below to one run per transition.
                    if (zPayDiningStatusFragment.toolbarState != 0) {
                        zPayDiningStatusFragment.toolbarState = 0
                        zPayDiningStatusFragment.collapsedHeaderView?.alpha = 0f
                        zPayDiningStatusFragment.collapsedHeaderBgView?.alpha = 0f

                        // The bottom container shows only when the header data has
                        // expandedHeader.bottomContainer. It stays hidden when the view model, its
                        // value or either field is null.
                        zPayDiningStatusFragment.viewModel?.getHeaderLiveData()?.value?.expandedHeader?.bottomContainer?.let {
                            zPayDiningStatusFragment.bottomContainerView?.alpha = 1f
                            zPayDiningStatusFragment.bottomContainerBgView?.alpha = 1f
                        } ?: run {
                            zPayDiningStatusFragment.bottomContainerView?.alpha = 0f
                            zPayDiningStatusFragment.bottomContainerBgView?.alpha = 0f
                        }

                        // The expanded header shows only when header data exists. Otherwise it
                        // stays hidden even while the bar is expanded.
                        zPayDiningStatusFragment.viewModel?.getHeaderLiveData()?.value?.expandedHeader?.let {
                            zPayDiningStatusFragment.expandedHeaderView?.alpha = 1f
                            zPayDiningStatusFragment.expandedHeaderBgView?.alpha = 1f
                        } ?: run {
                            zPayDiningStatusFragment.expandedHeaderView?.alpha = 0f

                            zPayDiningStatusFragment.expandedHeaderBgView?.alpha = 0f

                        }

                        // The colour comes from iconData. It is white when there is no context, or
                        // when getColorFromData gives null.
                        zPayDiningStatusFragment.headerIconView?.setTextColor(
                            zPayDiningStatusFragment.context?.let { safeContext ->
                                safeContext.getColorFromData(
                                    zPayDiningStatusFragment.viewModel?.getHeaderLiveData()?.value?.iconData?.color
                                )
                            } ?: Color.WHITE)

                        // Each collapsed icon takes the colour at the same index in
                        // collapsedHeader.icons. getOrNull turns a shorter list into the white
                        // fallback instead of an exception.
                        zPayDiningStatusFragment.collapsedHeaderIcons.forEachIndexed { index, zIconFontTextView ->
                            zIconFontTextView?.setTextColor(zPayDiningStatusFragment.context?.let { safeContext ->
                                safeContext.getColorFromData(
                                    zPayDiningStatusFragment.viewModel?.getHeaderLiveData()?.value?.collapsedHeader?.icons?.getOrNull(index)?.color
                                )
                            } ?: Color.WHITE)
                        }
                    }
                } else {
                    // The fully collapsed state is reached only when the offset equals the nonzero
                    // scroll range.
                    if (zPayDiningStatusFragment.toolbarState != 1) {
                        zPayDiningStatusFragment.toolbarState = 1
                        zPayDiningStatusFragment.collapsedHeaderView?.alpha = 1f
                        zPayDiningStatusFragment.collapsedHeaderBgView?.alpha = 1f

                        zPayDiningStatusFragment.bottomContainerView?.alpha = 0f
                        zPayDiningStatusFragment.bottomContainerBgView?.alpha = 0f
                        zPayDiningStatusFragment.expandedHeaderView?.alpha = 0f
                        zPayDiningStatusFragment.expandedHeaderBgView?.alpha = 0f


                        // In the collapsed state, the header icon and every collapsed icon share
                        // one colour, iconColorData, with black as the fallback.
                        zPayDiningStatusFragment.headerIconView?.setTextColor(zPayDiningStatusFragment.context?.let { safeContext ->
                            safeContext.getColorFromData(
                                zPayDiningStatusFragment.viewModel?.getHeaderLiveData()?.value?.collapsedHeader?.iconColorData
                            )
                        } ?: Color.BLACK)

                        zPayDiningStatusFragment.collapsedHeaderIcons.forEachIndexed { index, zIconFontTextView ->
                            zIconFontTextView?.setTextColor(zPayDiningStatusFragment.context?.let { safeContext ->
                                safeContext.getColorFromData(
                                    zPayDiningStatusFragment.viewModel?.getHeaderLiveData()?.value?.collapsedHeader?.iconColorData
                                )
                            } ?: Color.BLACK)
                        }

                    }
                }

                val alpha = newAlpha

                // Falls back to sushi_white when there is no context or when the expanded bgColor
                // gives null. The collapsed colour below does the same.
                val expandedColor = zPayDiningStatusFragment.context?.let {
                    it.getColorFromData(
                        zPayDiningStatusFragment.viewModel?.getHeaderLiveData()?.value?.expandedHeader?.bgColor
                    )
                } ?: ResourceUtils.getColor(R.color.sushi_white)

                val collapsedColor = zPayDiningStatusFragment.context?.let {
                    it.getColorFromData(
                        zPayDiningStatusFragment.viewModel?.getHeaderLiveData()?.value?.collapsedHeader?.bgColor
                    )
                } ?: ResourceUtils.getColor(R.color.sushi_white)

                // Each ARGB channel is split out so it can be blended on its own.
                val expandedA = Color.alpha(expandedColor)
                val expandedR = Color.red(expandedColor)
                val expandedG = Color.green(expandedColor)
                val expandedB = Color.blue(expandedColor)

                val collapsedA = Color.alpha(collapsedColor)
                val collapsedR = Color.red(collapsedColor)
                val collapsedG = Color.green(collapsedColor)
                val collapsedB = Color.blue(collapsedColor)

                // Each channel blends linearly and is cut to an int. Example: expanded white and
                // collapsed black at alpha 0.5 give R = 255 × 0.5 + 0 × 0.5 = 127.5, which becomes
                // 127.
                val interpolatedA = (expandedA * (1 - alpha) + collapsedA * alpha).toInt()
                val interpolatedR = (expandedR * (1 - alpha) + collapsedR * alpha).toInt()
                val interpolatedG = (expandedG * (1 - alpha) + collapsedG * alpha).toInt()
                val interpolatedB = (expandedB * (1 - alpha) + collapsedB * alpha).toInt()

                val finalColor =
                    Color.argb(interpolatedA, interpolatedR, interpolatedG, interpolatedB)

                // The background is updated on every callback, so the colour tracks the scroll
                // smoothly.
                zPayDiningStatusFragment.headerContainer?.setBackgroundColor(finalColor)


                // The status bar snaps from one colour to the other at 0.65 instead of blending.
                // Example: with range 300, an offset of -195 gives 0.65 and picks the collapsed
                // bgColor.
                val colorData = if (newAlpha < 0.65f) {
                    zPayDiningStatusFragment.viewModel?.getHeaderLiveData()?.value?.expandedHeader?.bgColor
                } else {
                    zPayDiningStatusFragment.viewModel?.getHeaderLiveData()?.value?.collapsedHeader?.bgColor
                }

                // Passes the raw colour data, which may be null, rather than a resolved colour
                // int.
                zPayDiningStatusFragment.updateStatusBarColor(colorData)
            }
        }
    }
}
