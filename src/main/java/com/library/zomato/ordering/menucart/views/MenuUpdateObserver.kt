/*
 * Serves two LiveData streams of a menu tab, picked by the constructor's type. Type 0 takes the
 * full menu list. It traces rendering, dismisses any customization, loads the adapter, and flags
 * the first menu item for shimmer and social onboarding. It then records scroll-target and
 * first-item indices on the fragment and scrolls. Any other type takes an (event, id) pair and
 * sets itemsAdded on the matching rail or card, notifying the adapter only when the flag changes.
 */
package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.Observer
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.rv.data.PreviousOrderRailRVData
import com.library.zomato.ordering.menucart.rv.data.itemscard.ItemsCardRVData
import com.zomato.commons.perftrack.PerfTracker
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class MenuUpdateObserver(private val fragment: MenuTabFragment, private val type: Int) : Observer<Any?> {
    override fun onChanged(item: Any?) {
        when (type) {
            // A null list leaves the adapter's existing data in place, but the index lookups and
            // scroll below still run over it.
            0 -> {
                val menuItems = item as ArrayList<UniversalRvData>?
                PerfTracker.trace("MENU_RENDERED")
                JumboPerfTrace.trace("MENU_RENDERED")
                fragment.coreFeaturesListener?.dismissCustomization()
                if (menuItems != null) {
                    fragment.adapter?.setData(menuItems)
                    fragment.recyclerView.scheduleLayoutAnimation()
                }
                // The first menu-item position is both flagged for shimmer and stored as
                // scrollTargetIndex.
                fragment.adapter?.items?.let { list ->
                    val index = list.indexOfFirst { MenuCartHelper.isMenuItemType(it) }
                    val itemData = fragment.adapter?.getItem(index) as UniversalRvData?
                    MenuCartHelper.getMenuItemData(itemData)?.setToShowShimmer(true)
                    MenuCartHelper.getMenuItemData(itemData)?.setSocialOnBoardingAnimation(fragment.viewModelImpl?.getSocialOnBoardingAnimation())
                    fragment.scrollTargetIndex = index
                }
                // This is null when the adapter or its items are null. Otherwise it is the first
                // position that is either a first-item type or a menu-item type.
                fragment.firstItemIndex = fragment.adapter?.items?.indexOfFirst {
                    MenuCartHelper.isFirstItemType(it) || MenuCartHelper.isMenuItemType(it)
                }

                // A two-column layout scrolls to position 2 instead of the top.
                if (fragment.isTwoColumn) {
                    fragment.recyclerView.scrollToPosition(2)
                } else {
                    fragment.recyclerView.scrollToPosition(0)
                }
            }
            else -> {
                (item as Pair<Int, String>?)?.let {
                    // This local type shadows the constructor's type inside this branch.
                    val type = it.first
                    val id = it.second
                    // For example, (2, "abc") matches the first PreviousOrderRailRVData of any id,
                    // or an ItemsCardRVData whose id is "abc", and sets itemsAdded to true. (3,
                    // "abc") sets it to false, and any other first value returns without change.
                    fragment.adapter?.let { adapter ->
                        val startPos = adapter.items?.indexOfFirst { item ->
                            item is PreviousOrderRailRVData || (item is ItemsCardRVData && item.id == id)
                        } ?: return
                        (adapter.getItem(startPos)).let { item ->
                            // 2 marks the items as added, 3 as removed
                            val itemsAdded = when (type) {
                                2 -> true
                                3 -> false
                                else -> return
                            }
                            if (item is PreviousOrderRailRVData) {
                                // Comparing before writing skips redundant rebinds. The item is
                                // passed as the change payload.
                                if (item.itemsAdded != itemsAdded) {
                                    item.itemsAdded = itemsAdded
                                    adapter.notifyItemChanged(startPos, item)
                                }
                            } else if (item is ItemsCardRVData) {
                                if (item.itemsAdded != itemsAdded) {
                                    item.itemsAdded = itemsAdded
                                    adapter.notifyItemChanged(startPos, item)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
