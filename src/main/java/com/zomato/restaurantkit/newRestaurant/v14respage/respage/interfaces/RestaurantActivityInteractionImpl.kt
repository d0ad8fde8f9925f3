/*
 * Implements RestaurantInteraction so that no member does anything. Each override that returns a
 * value returns null, and each override returning Unit has an empty body. Any caller given this
 * object gets null from getActionListener, getRepository, getPageInteraction and the other
 * getters, and its callbacks have no effect. The class also adds three public methods that are not
 * part of the interface, and these are empty or return null too.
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

class RestaurantActivityInteractionImpl : RestaurantInteraction {
    override fun getSelectedIndex(): Int? = null

    override fun onTabSelected(tabIndex: Int) {}
    override fun getActionListener(): RestaurantPageActions? = null

    override fun getFragment(): Fragment? = null

    override fun showBottomSheet(bottomSheetType: BottomSheetType) {}

    override fun closeAllSheets() {}

    override fun getRepository(): RestaurantRepository? = null

    override fun onSheetDismissed() {}

    override fun showBottomButtons(
        list: List<UniversalRvData>,
        button: ButtonData?
    ) {
    }

    override fun showItems(
        itemList: List<*>,
        tag: String?,
        headerText: String
    ) {
    }

    override fun onActionItemTap(actionData: ActionItemData) {}

    /**
     * The parameter is named type here but iconType in the interface. A named-argument call must
     * use whichever name belongs to the static type it is made through.
     */
    override fun setIconSource(type: String) {}
    override fun getSnippetViewModel(): SnippetRestaurantViewModel? = null

    override fun onTagsSelected(selectedTags: List<String>?) {}
    override fun onTagsRemoved(selectedTags: List<String>?) {}
    override fun onTagsUpdated(selectedTags: List<String>?) {}
    override fun onRatingInfoClicked(actionData: ActionItemData) {}
    override fun onActionItemLongPress(actionData: ActionItemData) {}
    override fun getPageInteraction(): RestaurantPageInteraction? = null

    override fun onPageRefresh() {}
    override fun getRestaurantMetaData(): RestaurantMetaData? = null

    override fun showFloatingBar(parentView: CoordinatorLayout, barData: ZFloatingBarData) {}
    override fun onHeaderUpdated(restaurantHeaderData: RestaurantHeaderUpdateData?) {}

    /**
     * This is not an override, so code that holds only a RestaurantInteraction reference cannot
     * call it.
     */
    fun openItemsPage(items: List<*>, selectedId: String?, pageTitle: String) {}

    /**
     * This is separate from getRepository, and both return null.
     */
    fun getRestaurantRepository(): RestaurantRepository? = null

    fun onListUpdated(list: List<String>?) {}
}
