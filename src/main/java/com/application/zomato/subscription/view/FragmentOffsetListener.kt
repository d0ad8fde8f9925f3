/*
 * Reacts to app bar scroll offsets by turning the scroll position into a 0-to-1 collapse ratio and
 * restyling the hosting fragment's header from it. The constructor's type picks the branch. A type
 * of 0 treats the fragment as a SubscriptionFragment: it blends the header and status bar color,
 * and fades the title and switches the status bar style only when the collapsed or expanded state
 * changes. Any other value treats it as a BaseEDVFragment: it tints the back arrow, swaps title
 * visibility and flips the status bar style at the halfway point. The fragment must be of the
 * class matching its type, or the cast in that branch throws.
 */
package com.application.zomato.subscription.view

import android.view.View
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.menucart.views.BaseEDVFragment
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.baseClasses.StatusBarConfig
import com.zomato.ui.android.utils.StatusBarHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.utils.CurrentStatusBar

class FragmentOffsetListener(private val fragment: Fragment, private val type: Int) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        when (type) {
            0 -> {
                val subscriptionFragment = fragment as SubscriptionFragment

                // Nothing to update while the list is empty
                if (subscriptionFragment.adapter?.getDataCount() == 0) return

                val activity = subscriptionFragment.activity
                // The color and status bar calls need a live activity, so a finishing or destroyed
                // one is skipped entirely.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    val offset = verticalOffset.toFloat()
                    val range = appBarLayout!!.totalScrollRange
                    // The ratio is 0 when fully expanded and 1 when fully collapsed; with a total
                    // scroll range of 200, an offset of -100 gives 0.5. A zero range counts as
                    // fully collapsed, which also avoids dividing by zero.
                    val ratio = if (range == 0) 1.0f else Math.abs(offset) / range
                    val evaluator = subscriptionFragment.argbEvaluator.value
                    // Blends from startColor at ratio 0 to endColor at ratio 1, so the header and
                    // the status bar share one color at every scroll position.
                    val color = evaluator.evaluate(
                        ratio,
                        subscriptionFragment.startColor,
                        subscriptionFragment.endColor
                    ) as Int
                    subscriptionFragment.headerView?.setBackgroundColor(color)
                    val activity = subscriptionFragment.activity
                    ViewUtils.setStatusBarColor(
                        activity,
                        color
                    )
                    // Only an exact full collapse counts as collapsed; any partial offset takes
                    // the expanded path.
                    if (ratio == 1.0f) {
                        // Checking appBarState makes the title fade and status bar style run once
                        // per transition instead of on every offset callback.
                        if (subscriptionFragment.appBarState != AppBarStateChangeListener.State.COLLAPSED) {
                            subscriptionFragment.appBarState = AppBarStateChangeListener.State.COLLAPSED
                            subscriptionFragment.titleView?.let { title ->
                                AnimatorUtil.fadeIn(title, 300L).start()
                            }
                            // When the header content asks for it, the status bar style follows
                            // the darkness of endColor, the color shown when collapsed; otherwise
                            // it is DARK.
                            if (subscriptionFragment.viewModel?.getHeaderContentLD()?.value?.shouldSetStatusBarBasedOnNavBgColor == true) {
                                subscriptionFragment.setStatusBar(
                                    if (SubscriptionFragment.isDarkColor(subscriptionFragment.endColor)) CurrentStatusBar.DARK else CurrentStatusBar.LIGHT
                                )
                            } else {
                                subscriptionFragment.setStatusBar(CurrentStatusBar.DARK)
                            }
                        }
                    } else {
                        if (subscriptionFragment.appBarState != AppBarStateChangeListener.State.EXPANDED) {
                            subscriptionFragment.appBarState = AppBarStateChangeListener.State.EXPANDED
                            subscriptionFragment.titleView?.let {
                                AnimatorUtil.fadeOut(it, 50L).start()
                            }

                            // Same rule as the collapsed case, but judged on startColor, the color
                            // shown when expanded.
                            if (subscriptionFragment.viewModel?.getHeaderContentLD()?.value?.shouldSetStatusBarBasedOnNavBgColor == true) {
                                subscriptionFragment.setStatusBar(
                                    if (SubscriptionFragment.isDarkColor(subscriptionFragment.startColor)) CurrentStatusBar.DARK else CurrentStatusBar.LIGHT
                                )
                            } else {
                                subscriptionFragment.setStatusBar(CurrentStatusBar.DARK)
                            }
                        }
                    }

                    // In night mode this replaces the blended status bar color set above, so it
                    // has to run after that call.
                    if (subscriptionFragment.shouldApplyNightMode() && subscriptionFragment.isNightMode) {
                        ViewUtils.setStatusBarColor(
                            subscriptionFragment.activity,
                            ResourceUtils.getColor(R.color.sushi_night_100)
                        )
                    }
                }
            }

            else -> {
                val baseEDVFragment = fragment as BaseEDVFragment

                val offset = verticalOffset.toFloat()
                val range = appBarLayout!!.totalScrollRange
                // Same ratio as the other branch: 0 when expanded, 1 when fully collapsed, and a
                // zero range treated as collapsed.
                val ratio = if (range == 0) 1.0f else Math.abs(offset) / range

                baseEDVFragment.toolbarArrowBack.setTextColor(
                    baseEDVFragment.argbEvaluator.value.evaluate(
                        ratio,
                        baseEDVFragment.expandedIconColor.value,
                        baseEDVFragment.collapsedIconColor.value
                    ) as Int
                )
                // The toolbar title shows only at full collapse, while the large title and
                // description show at every other offset, so only one set of titles is visible at
                // a time.
                baseEDVFragment.toolbarTitle.visibility = if (ratio == 1.0f) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                baseEDVFragment.title.visibility = if (ratio == 1.0f) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                baseEDVFragment.description.visibility = if (ratio == 1.0f) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                // At exactly 0.5 the status bar stays DARK; it turns LIGHT only once the ratio
                // passes halfway.
                val statusBarColorType = if (ratio > 0.5f) {
                    StatusBarConfig.StatusBarColorType.LIGHT
                } else {
                    StatusBarConfig.StatusBarColorType.DARK
                }
                val activity = baseEDVFragment.activity

                activity?.let {
                    if (statusBarColorType == StatusBarConfig.StatusBarColorType.LIGHT) {
                        StatusBarHelper.setLightStatusBar(it)
                    } else {
                        StatusBarHelper.setDarkStatusBar(it)
                    }
                }
            }
        }
    }
}
