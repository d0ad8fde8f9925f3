/*
 * Restaurant menu screen that fulfils the RestaurantInteraction contract. Most calls are forwarded
 * to one RestaurantActivityInteractionImpl. Action-item taps are resolved directly through
 * ActionClickHelper. A RestaurantNavigatorImpl is created on a later looper pass after onCreate
 * and serves as the action listener. onDestroy clears the navigator's activity reference and drops
 * it. The menu fragment is built from the launching intent's extras.
 */
package com.application.zomato.newRestaurant.view

import android.os.Bundle
import android.os.Looper
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.application.zomato.newRestaurant.view.fragments.MenuFragment
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.commons.helpers.HandlerUtils
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantHeaderUpdateData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantMetaData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.ZFloatingBarData
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantActivityInteractionImpl
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantInteraction
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantPageActions
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantPageInteraction
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.repo.RestaurantRepository
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.repo.SnippetRestaurantViewModel
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.RestaurantNavigatorImpl
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.zdatakit.restaurantModals.BottomSheetType

class MenuActivity : MenuSeeMoreActivity(), RestaurantInteraction {
    /**
     * Null until the runnable posted in onCreate runs, and again after onDestroy.
     */
    private var navigator: RestaurantNavigatorImpl? = null
    /**
     * Backs every delegated getter and callback, so their results depend on this single instance's
     * state.
     */
    private val interaction = RestaurantActivityInteractionImpl()

    override fun onActionItemLongPress(actionItemData: ActionItemData) {
        interaction.onActionItemLongPress(actionItemData)
    }

    override fun onActionItemTap(actionItemData: ActionItemData) {
        // Unlike the other callbacks, taps bypass the delegate and are resolved against this
        // activity.
        ActionClickHelper.resolveActionItem(actionItemData, this, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
    }

    override fun onHeaderUpdated(headerData: RestaurantHeaderUpdateData?) {
        interaction.onHeaderUpdated(headerData)
    }

    override fun onPageRefresh() {
        interaction.onPageRefresh()
    }

    override fun onRatingInfoClicked(actionItemData: ActionItemData) {
        interaction.onRatingInfoClicked(actionItemData)
    }

    override fun onSheetDismissed() {
        interaction.onSheetDismissed()
    }

    override fun onTabSelected(index: Int) {
        interaction.onTabSelected(index)
    }

    override fun onTagsRemoved(removedTags: List<String>?) {
        interaction.onTagsRemoved(removedTags)
    }

    override fun onTagsSelected(tags: List<String>?) {
        interaction.onTagsSelected(tags)
    }

    override fun onTagsUpdated(tags: List<String>?) {
        interaction.onTagsUpdated(tags)
    }

    override fun closeAllSheets() {
        interaction.closeAllSheets()
    }

    override fun createMenuFragment(): MenuFragment {
        // Throws if the activity was launched without extras.
        val extras = intent.extras!!
        // The intent extras become the fragment's arguments, including any nested menu-gallery
        // bundle the base class reads.
        return MenuFragment().apply { arguments = extras }
    }

    /**
     * Returns null if called before the posted navigator creation has run.
     */
    override fun getActionListener(): RestaurantPageActions? {
        return navigator
    }

    override fun getFragment(): Fragment? {
        return interaction.getFragment()
    }

    override fun getPageInteraction(): RestaurantPageInteraction? {
        return interaction.getPageInteraction()
    }

    override fun getRepository(): RestaurantRepository? {
        return interaction.getRepository()
    }

    override fun getRestaurantMetaData(): RestaurantMetaData? {
        return interaction.getRestaurantMetaData()
    }

    override fun getSelectedIndex(): Int? {
        return interaction.getSelectedIndex()
    }

    override fun getSnippetViewModel(): SnippetRestaurantViewModel? {
        return interaction.getSnippetViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the current thread has no looper, no navigator is ever created and the action
        // listener stays null.
        Looper.myLooper()?.let { HandlerUtils.getHandler(it).post { navigator = RestaurantNavigatorImpl(this) } }
    }

    override fun onDestroy() {
        // Clears the navigator's activity reference before dropping it, so it no longer holds this
        // activity.
        navigator?.let { it.activityReference?.clear(); it.activityReference = null }
        navigator = null
        super.onDestroy()
    }

    override fun setIconSource(source: String) {
        interaction.setIconSource(source)
    }

    override fun showBottomButtons(list: List<UniversalRvData>, buttonData: ButtonData?) {
        interaction.showBottomButtons(list, buttonData)
    }

    override fun showBottomSheet(bottomSheetType: BottomSheetType) {
        interaction.showBottomSheet(bottomSheetType)
    }

    override fun showFloatingBar(parentView: CoordinatorLayout, zFloatingBarData: ZFloatingBarData) {
        interaction.showFloatingBar(parentView, zFloatingBarData)
    }

    override fun showItems(items: List<*>, pageType: String?, pageTitle: String) {
        interaction.showItems(items, pageType, pageTitle)
    }

    companion object {
        const val DEFAULT_CODE2 = 0
    }

    /** The navigator the page's actions go through; set on a later pass of the looper after creation. */
    var restaurantNavigator: RestaurantNavigatorImpl?
        get() = navigator
        set(value) {
            // Replaces the listener that getActionListener returns; onDestroy clears whichever
            // navigator is set here.
            navigator = value
        }
}
