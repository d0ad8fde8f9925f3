/*
 * Posts the expected tab position, then shows a tooltip for the first tab in the response that has
 * tooltip data and that TooltipManager allows. The tooltip is anchored on the matching bottom
 * navigation item. It returns without a tooltip when no tab qualifies, when the tab is not found
 * in the pager adapter, or when its index has no navigation child. Before showing, it dismisses
 * any active tooltip and fills in default styling.
 */
package com.application.zomato.tabbed.home

import com.application.zomato.R
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBar
import com.zomato.android.zcommons.tabbed.data.Tab
import com.zomato.commons.network.Resource
import com.zomato.library.locations.utils.TooltipManager
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.tooltip.ToolTipConfigData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import kotlin.jvm.internal.Ref

class TabsTooltipRunnable(val activity: HomeActivity, val expectedPosition: Ref.IntRef, val response: Resource<List<Tab>>) : Runnable {
    override fun run() {
        activity.run {
            // Post the expected tab position
            viewModel.apply {
                // Posted before any early return, so the position updates even when no tooltip is
                // shown.
                currentTabPosition.postValue(expectedPosition.element)
            }

            val targetTab = response.data?.firstOrNull {
                it.tooltip?.tooltipData != null && TooltipManager.shouldShowTooltip(it.tooltip)
            } ?: return

            // A null adapter or tab list, or no tab with a matching id, gives -1 and ends the run
            // below.
            val index = pagerAdapter?.run {
                tabs?.indexOfFirst { it.id == targetTab.id }
            } ?: -1

            val nav = binding.bottomNavigationBar
            // The pager index is used as the navigation bar's child index, so both must list the
            // tabs in the same order.
            val tabView = if (index > -1 && index < nav.childCount) {
                nav.getChildAt(index) as? BottomNavigationBar.TabItemView
            } else return
            tabView ?: return

            // Dismissing the previous tooltip keeps at most one tooltip shown from here.
            activeTooltip?.dismiss()

            val tooltip = targetTab.tooltip ?: return
            tooltip.apply {
                tooltipData?.data?.let { data ->
                    data.apply {
                        // The color and direction defaults only fill missing values, while the
                        // spacing below always replaces whatever the server sent.
                        bgColor = bgColor ?: ColorData("indigo", "700")

                        layoutConfigData = LayoutConfigData(
                            topSpacingToken = R.dimen.size_12,
                            bottomSpacingToken = R.dimen.size10,
                            startSpacingToken = R.dimen.size_12,
                            endSpacingToken = R.dimen.size_12
                        )

                        direction = direction ?: ZTooltipDataContainer.Direction.SOUTH
                    }
                }
                config?.let {
                    it.apply {
                        // Alignment and full width default only when missing, while outside-touch
                        // dismissal is always switched on.
                        alignment = alignment ?: ToolTipConfigData.Alignment.BOTTOM
                        isFullWidth = isFullWidth ?: true
                        dismissOnOutsideTouch = true
                    }
                }
            }

            // The same activity is passed as context, in the action listener and as the last
            // argument.
            TooltipManager.showTooltip(
                this@TabsTooltipRunnable.activity,
                targetTab.id,
                tabView,
                tooltip,
                TabTooltipActionListener(this@TabsTooltipRunnable.activity),
                { },
                this@TabsTooltipRunnable.activity
            )
        }
    }
}
