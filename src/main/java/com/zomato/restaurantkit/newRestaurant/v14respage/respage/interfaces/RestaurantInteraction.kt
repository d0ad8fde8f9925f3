/*
 * Declares the contract that a restaurant page host offers to the pieces of the page. It provides
 * getters for shared objects (fragment, repository, snippet view model, metadata, page actions and
 * page interaction) and callbacks for tabs, tags, sheets, action taps, refresh and header changes.
 * Every getter has a nullable return type, so callers must handle a host that supplies nothing.
 * The only implementation shown, RestaurantActivityInteractionImpl, returns null from every getter
 * and ignores every callback.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantHeaderUpdateData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantMetaData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.ZFloatingBarData
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.repo.RestaurantRepository
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.repo.SnippetRestaurantViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.zdatakit.restaurantModals.BottomSheetType

interface RestaurantInteraction {
    fun getSelectedIndex(): Int?
    fun onTabSelected(tabIndex: Int)
    fun getActionListener(): RestaurantPageActions?
    fun getSnippetViewModel(): SnippetRestaurantViewModel?
    fun onTagsSelected(selectedTags: List<String>?)
    fun onTagsRemoved(selectedTags: List<String>?)
    fun onTagsUpdated(selectedTags: List<String>?)
    fun getFragment(): Fragment?
    fun showBottomSheet(bottomSheetType: BottomSheetType)
    fun closeAllSheets()
    fun getRepository(): RestaurantRepository?
    fun onSheetDismissed()
    fun showBottomButtons(list: List<UniversalRvData>, button: ButtonData?)
    /**
     * itemList is a star-projected List, so an implementation has to check element types before it
     * uses them.
     */
    fun showItems(itemList: List<*>, tag: String?, headerText: String)
    fun onActionItemTap(actionData: ActionItemData)
    fun setIconSource(iconType: String)
    fun onRatingInfoClicked(actionData: ActionItemData)
    fun onActionItemLongPress(actionData: ActionItemData)
    fun getPageInteraction(): RestaurantPageInteraction?
    fun onPageRefresh()
    fun getRestaurantMetaData(): RestaurantMetaData?
    fun showFloatingBar(parentView: CoordinatorLayout, barData: ZFloatingBarData)
    fun onHeaderUpdated(restaurantHeaderData: RestaurantHeaderUpdateData?)
}
