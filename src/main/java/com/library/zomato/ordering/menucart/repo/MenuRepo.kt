/*
 * Declares the menu and cart repository, joining cart operations, upload callbacks and inventory
 * fetching in one interface. Screens read menu, cart and recommendation state through LiveData and
 * SingleLiveEvent properties, while lookups keyed by a category id and a nested category id return
 * item ids, names, counts and exclusions. The default members derive from others: cart lines of
 * quantity 2 and 3 under one id count as 5, and a missing id or null map counts as 0. The menu
 * config and the 3D flag read through menuInfoResource, so they stay null or false until it
 * carries data.
 */
package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.MenuConfig
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.RecommendedItemsResponse
import com.library.zomato.ordering.data.SimilarCartEventData
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.repo.menuInventory.InventoryDataSource
import com.library.zomato.ordering.menucart.rv.data.MenuItemDepthData
import com.library.zomato.ordering.menucart.tracking.RecommendCartAddOnTrackHelper
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.android.zcommons.uploadManager.UploadManagerListener
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.library.zomato.ordering.menucart.models.MenuCartInitModel

interface MenuRepo :
    CartRepo,
    UploadManagerListener,
    InventoryDataSource {

    fun trackItemAdded(quantity: Int, restaurantId: String, itemId: String)

    /**
     * Sets what isAddOnEnabled reports.
     */
    fun setAddOnEnabled(enabled: Boolean)

    fun trackRecommendationClick(itemId: String, restaurantId: String?, header: String?)

    fun onMenuRefresh(menuData: MenuRefreshPageData?)

    fun showRecommendations()

    fun clearCartData()

    fun clearSelection()

    /** How many of dish [itemId] the cart lines [items] hold, counting each line's quantity. */
    fun getTotalItemCountInCart(itemId: String?, items: Map<String, List<OrderItem>>?): Int =
        items?.get(itemId).orEmpty().sumOf { it.quantity }

    fun getItemCountText(
        parent_data: String,
        child_data: String,
        super_child_result_category_id: Boolean
    ): String?

    fun getItemDepthData(categoryId: String, nestedCategoryId: String): MenuItemDepthData

    fun getItemIdsForCategory(categoryId: String, nestedCategoryId: String): List<String>?

    fun getRelatedItemIds(categoryId: String, nestedCategoryId: String): List<String>?

    fun getItemCategoryName(parent_data: String, child_data: String): String?

    fun isCartEmpty(): Boolean
    fun getItemQuantity(id: String): Int
    fun getItemIndex(id: String): Int
    fun getItemName(idData: String, nestedKeyIdData: String): String?
    fun setCartId(id: String?)
    fun setRestaurantId(restId: String)

    fun getExcludedItemIds(
        id: String,
        nestedKeyIdData: String,
        shouldAddItemActive: Boolean
    ): List<String>?

    fun getItemsSummary(
        summary_data: String?,
        menuCategoryItems: ArrayList<UniversalRvData>?
    ): String?
    override fun refreshCart()
    fun refreshMenu()
    /**
     * The filter is a predicate over a ZMenuItem and a ZMenu.
     */
    fun observeItemFilter(filter: Function2<ZMenuItem, ZMenu, Boolean>)

    /**
     * Takes the same Boolean, Int, Boolean triple that snippetStateLiveData carries.
     */
    fun updateSnippetFlags(data: Triple<Boolean, Int, Boolean>)

    /**
     * Receives a UniversalRvData, the same type snippetUpdateLD carries.
     */
    fun updateUiSnippet(item: UniversalRvData, snippetData: SnippetResponseData?)

    fun setSelectedItemId(itemId: String?)
    fun onCartUpdated()
    fun resetRecommendations()

    val currentMenu: ZMenu?
    val menuInfoResource: LiveData<Resource<ZMenuInfo>>
    val recommendedItems: List<UniversalRvData>?
    val recommendedItemsResponse: RecommendedItemsResponse?
    val cartItems: ArrayList<ZCartItem>
    val menuId: String
    val restaurantName: String?
    val cartCurrency: String?
    val isAddOnEnabled: Boolean
    val addOnTracker: RecommendCartAddOnTrackHelper
    val itemCategoryMap: HashMap<String, List<String?>>
    val similarCartEvents: SingleLiveEvent<SimilarCartEventData>
    /**
     * Carries the same list type as recommendedItems.
     */
    val recommendedItemsEvent: SingleLiveEvent<List<UniversalRvData>>
    val exclusionMap: HashMap<String, MutableList<String?>>
    /**
     * Typed as mutable, so any holder of the repository can post a new cart here.
     */
    val cartLiveData: MutableLiveData<ZCart>
    val buttonData: LiveData<ButtonData>
    /**
     * Typed as mutable, so holders can post new flags directly as well as through
     * updateSnippetFlags.
     */
    val snippetStateLiveData: MutableLiveData<Triple<Boolean, Int, Boolean>>
    val snippetUpdateLD: MutableLiveData<UniversalRvData>
    val isLoading: Boolean
    val itemIds: List<String>?

    fun hasAddOns(): Boolean

    /**
     * The interface offers no other way to replace the tracker that addOnTracker returns.
     */
    fun setAddOnTracker(tracker: RecommendCartAddOnTrackHelper)

    /** The menu's info once it has loaded, else null. */
    val menuInfo: ZMenuInfo? get() = menuInfoResource.value?.data

    /**
     * Null while menuInfoResource has no data, or when the loaded info has no config.
     */
    fun getMenuConfig(): MenuConfig? = menuInfo?.menuConfig

    /** Whether the smart menu may open as a 3D view when the camera is refused. */
    fun shouldEnableThreeDSupport(): Boolean = getMenuConfig()?.arConfig?.shouldEnableThreeDSupport == true

    /** The dishes picked into the cart. */
    override fun getSelectedItems(): Collection<OrderItem>?

    /** The currency the restaurant's prices are in. */
    val currency: String?

    /** What the menu was opened with. */
    val initModel: MenuCartInitModel?
}
