/*
 * Keeps one restaurant's menu and answers the menu page's questions about it. refreshMenu loads
 * the menu asynchronously into menuInfoLD as a loading, success or error Resource. Dish, category,
 * id and currency lookups walk the loaded menu and return null or empty until it arrives. Cart
 * questions go to menuCart, which must be set from outside; until then the cart reads as empty and
 * cart changes are dropped. Stock checks go to a lazily built inventory data source.
 */
package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.RecommendedItemsResponse
import com.library.zomato.ordering.data.SimilarCartEventData
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.repo.menuInventory.InventoryApiService
import com.library.zomato.ordering.menucart.repo.menuInventory.InventoryDataSource
import com.library.zomato.ordering.menucart.repo.menuInventory.InventoryItemDTO
import com.library.zomato.ordering.menucart.repo.menuInventory.MenuInventoryDataSource
import com.library.zomato.ordering.menucart.repo.menuInventory.MenuInventoryRequest
import com.library.zomato.ordering.menucart.rv.data.MenuItemDepthData
import com.library.zomato.ordering.menucart.tracking.RecommendCartAddOnTrackHelper
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewModel
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData
import kotlinx.coroutines.CoroutineScope
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The menu of restaurant [resId] ([menuInfoResource], loaded from the server by [refreshMenu]), its
 * cart (the dishes added on the page, which [menuCart], the page's menu-cart view model, holds) and
 * its dishes' stock ([MenuInventoryDataSource]).
 */
class MenuRepoImpl(
    override val resId: Int,
    private val api: MenuApi = RetrofitHelper.createService(MenuApi::class.java, null),
) : MenuRepo {

    /** The page's cart: the dishes added on the menu, in the order added. */
    var menuCart: MenuCartViewModel? = null

    /** The cart whose item exclusions the recommendations set; the menu's own. */
    val cartRepo: MenuRepoImpl get() = this

    /**
     * Only refreshMenu and its callbacks write this; isLoading reads its status.
     */
    private val menuInfoLD = MutableLiveData<Resource<ZMenuInfo>>()

    /**
     * The same object as menuInfoLD, exposed read-only so observers cannot post to it.
     */
    override val menuInfoResource: LiveData<Resource<ZMenuInfo>> = menuInfoLD

    /** The first menu of the first tab, once loaded. */
    override val currentMenu: ZMenu?
        get() = menuInfo?.menuTabs?.firstOrNull()?.menus?.firstOrNull()

    /** Every dish of the loaded menu. */
    private fun allItems(): List<ZMenuItem> =
        menuInfo?.menuTabs.orEmpty().flatMap { tab -> tab.menus.flatMap { menu -> menu.categories.flatMap { it.items } } }

    /**
     * Each call starts a new request, and whichever response arrives last sets the final value.
     */
    override fun refreshMenu() {
        // Loading is posted before the request is queued, so isLoading reads true until a callback
        // replaces it; LiveData's value setter must run on the main thread.
        menuInfoLD.value = Resource.loading()
        // Retrofit on Android delivers these callbacks on the main thread, which the value setter
        // below needs.
        api.getMenu(resId).enqueue(object : Callback<MenuResponse> {
            override fun onResponse(call: Call<MenuResponse>, response: Response<MenuResponse>) {
                val body = response.body()
                // Only an exact "success" status counts as success. An error HTTP response has no
                // parsed body, so it falls to the error branch.
                menuInfoLD.value = if (body?.status == "success") {
                    Resource.success(body)
                } else {
                    // The server's message is preferred; with no body, a 404 is reported as "HTTP
                    // 404".
                    Resource.error(message = body?.message ?: "HTTP ${response.code()}")
                }
            }

            override fun onFailure(call: Call<MenuResponse>, t: Throwable) {
                // Transport failures such as timeouts land here; a throwable without a message is
                // reported by its class name, e.g. "SocketTimeoutException".
                menuInfoLD.value = Resource.error(message = t.message ?: t.javaClass.simpleName)
            }
        })
    }

    /**
     * A linear search over every tab, menu and category. If two dishes share an id, the first in
     * menu order wins; it returns null before the menu loads.
     */
    override fun getMenuItem(itemId: String): ZMenuItem? = allItems().firstOrNull { it.id == itemId }

    override fun shouldShowDescriptionInCustomizationHeader(): Boolean = false

    override fun getMaxQuantityReachedAction(limitType: String, itemId: String?): ActionItemData? = null

    /** The dishes of the cart ([menuCart]). */
    private val addedItems: List<ZMenuItem>
        get() = menuCart?.addedItems.orEmpty()

    /**
     * True when menuCart is unset, because addedItems then reads as an empty list.
     */
    override fun isCartEmpty(): Boolean = addedItems.isEmpty()

    /**
     * Adds up every cart entry with this id: entries of quantity 2 and 1 give 3, and an absent id
     * gives 0.
     */
    override fun getItemQuantity(id: String): Int = addedItems.filter { it.id == id }.sumOf { it.quantity }

    /**
     * Returns -1 when no cart entry has this id.
     */
    override fun getItemIndex(id: String): Int = addedItems.indexOfFirst { it.id == id }

    /**
     * Builds the order lines from the cart's dishes in cart order; with no menuCart, orEmpty turns
     * the null into an empty list.
     */
    override fun getSelectedItems(): Collection<OrderItem>? = menuCart?.let { cart ->
        cart.addedItems.map { item ->
            val unitCost = cart.unitCost(item)
            OrderItem().apply {
                item_id = item.id
                item_name = item.menuName
                quantity = item.quantity
                unit_cost = unitCost
                // The line total is unit cost times quantity, e.g. 150 × 3 = 450.
                total_cost = unitCost * item.quantity
            }
        }
    }.orEmpty()

    /**
     * Taken from the first dish of the loaded menu; null before loading or when the menu has no
     * dishes.
     */
    override val currency: String?
        get() = allItems().firstOrNull()?.currency

    override val cartCurrency: String?
        get() = currency

    override fun onCartUpdated() {
        // A new ZCart is posted each time, so observers hear every change; this must run on the
        // main thread.
        cartLiveData.value = ZCart()
    }

    override val cartLiveData: MutableLiveData<ZCart> = MutableLiveData()

    override var recommendedItemsResponse: RecommendedItemsResponse? = null

    override val itemCategoryMap: HashMap<String, List<String?>> = HashMap()

    /** The item exclusions of the recommendations: each excluded item id with the groups listing it. */
    fun setItemCategoryHashMap(map: Map<String, List<String>>) {
        // Clearing before putAll replaces earlier exclusions instead of merging them in.
        itemCategoryMap.clear()
        itemCategoryMap.putAll(map)
    }

    override fun trackItemAdded(quantity: Int, restaurantId: String, itemId: String) {
    }

    override fun setAddOnEnabled(enabled: Boolean) {
        // The only way to change isAddOnEnabled, since its setter is private.
        isAddOnEnabled = enabled
    }

    override var isAddOnEnabled: Boolean = false
        private set

    override fun trackRecommendationClick(itemId: String, restaurantId: String?, header: String?) {
    }

    /**
     * menuData is ignored; the whole menu is fetched again.
     */
    override fun onMenuRefresh(menuData: MenuRefreshPageData?) = refreshMenu()

    override fun showRecommendations() {
    }

    override fun clearCartData() {
        // Does nothing when menuCart is unset. It does not notify cartLiveData; refreshCart does
        // that.
        menuCart?.addedItems?.clear()
    }

    override fun clearSelection() {
        selectedItemId = null
    }

    private var selectedItemId: String? = null

    override fun setSelectedItemId(itemId: String?) {
        selectedItemId = itemId
    }

    override fun getItemCountText(parent_data: String, child_data: String, super_child_result_category_id: Boolean): String? = null

    override fun getItemDepthData(categoryId: String, nestedCategoryId: String): MenuItemDepthData = MenuItemDepthData()

    /** The dish ids of category [categoryId] of the current menu; null when the menu has no such category. */
    override fun getItemIdsForCategory(categoryId: String, nestedCategoryId: String): List<String>? =
        currentMenu?.categories?.firstOrNull { it.id == categoryId }?.items?.map { it.id }

    override fun getRelatedItemIds(categoryId: String, nestedCategoryId: String): List<String>? = null

    /**
     * Looks only in the current menu (first tab, first menu) and ignores child_data.
     */
    override fun getItemCategoryName(parent_data: String, child_data: String): String? =
        currentMenu?.categories?.firstOrNull { it.id == parent_data }?.name

    /**
     * nestedKeyIdData is ignored; the name comes from the dish lookup across the whole menu.
     */
    override fun getItemName(idData: String, nestedKeyIdData: String): String? = getMenuItem(idData)?.menuName

    private var cartId: String? = null

    override fun setCartId(id: String?) {
        cartId = id
    }

    override fun setRestaurantId(restId: String) {
    }

    override fun getExcludedItemIds(id: String, nestedKeyIdData: String, shouldAddItemActive: Boolean): List<String>? = null

    override fun getItemsSummary(summary_data: String?, menuCategoryItems: ArrayList<UniversalRvData>?): String? = null

    /** [quantity] portions of the menu's dish of the line [item] go into the cart. */
    override fun addItem(item: OrderItem, quantity: Int) {
        // Nothing is added when the line has no item_id, the dish is not in the loaded menu, or
        // menuCart is unset.
        val dish = getMenuItem(item.item_id ?: return) ?: return
        // The cart gets a new ZMenuItem built from the menu's dish and the quantity, not the order
        // line itself.
        menuCart?.addItem(ZMenuItem(dish, quantity, false))
    }

    /** The cart changed: its observers hear of it. */
    override fun refreshCart() = onCartUpdated()

    private var itemFilter: Function2<ZMenuItem, ZMenu, Boolean>? = null

    override fun observeItemFilter(filter: Function2<ZMenuItem, ZMenu, Boolean>) {
        itemFilter = filter
    }

    override fun updateSnippetFlags(data: Triple<Boolean, Int, Boolean>) {
        // The triple is posted unchanged; this must run on the main thread.
        snippetStateLiveData.value = data
    }

    override fun updateUiSnippet(item: UniversalRvData, snippetData: SnippetResponseData?) {
        // Only the row is posted; snippetData is not used.
        snippetUpdateLD.value = item
    }

    override fun resetRecommendations() {
        recommendedItemsResponse = null
    }

    override val recommendedItems: List<UniversalRvData>? = null
    override val cartItems: ArrayList<ZCartItem> = ArrayList()
    override val menuId: String
        get() = currentMenu?.id.orEmpty()
    override val restaurantName: String? = null
    override var addOnTracker: RecommendCartAddOnTrackHelper = RecommendCartAddOnTrackHelper()
        private set
    override val similarCartEvents: SingleLiveEvent<SimilarCartEventData> = SingleLiveEvent()
    override val recommendedItemsEvent: SingleLiveEvent<List<UniversalRvData>> = SingleLiveEvent()
    override val exclusionMap: HashMap<String, MutableList<String?>> = HashMap()
    override val buttonData: LiveData<ButtonData> = MutableLiveData()
    override val snippetStateLiveData: MutableLiveData<Triple<Boolean, Int, Boolean>> = MutableLiveData()
    override val snippetUpdateLD: MutableLiveData<UniversalRvData> = MutableLiveData()
    /**
     * True only from the start of refreshMenu until its success or error callback.
     */
    override val isLoading: Boolean
        get() = menuInfoLD.value?.status == Resource.Status.LOADING
    /**
     * All dish ids in menu order, across every tab; empty before loading.
     */
    override val itemIds: List<String>?
        get() = allItems().map { it.id }

    override fun hasAddOns(): Boolean = false

    override fun setAddOnTracker(tracker: RecommendCartAddOnTrackHelper) {
        // Replaces the tracker for everything read through addOnTracker afterwards.
        addOnTracker = tracker
    }

    override val initModel: MenuCartInitModel? = null

    override fun onUploadStarted(requestType: Int, objectId: Int, data: Any?) {
    }

    override fun onUploadFinished(
        requestType: Int,
        objectId: Int,
        status: Int,
        data: Any?,
        responseCode: Int,
        isSuccess: Boolean,
        message: String?,
        errorMessage: String?,
        extra: Any?,
    ) {
    }

    /** The menu's stock checks. */
    private val inventory: InventoryDataSource by lazy {
        // Built on first use, so the inventory service exists only once a stock call or its live
        // data is needed.
        MenuInventoryDataSource(RetrofitHelper.createService(InventoryApiService::class.java, null))
    }

    /**
     * Passes the request on unchanged; the caller's scope runs the suspend call.
     */
    override fun fetchInventoryDetails(coroutineScope: CoroutineScope, itemId: String, menuInventoryRequest: MenuInventoryRequest) =
        inventory.fetchInventoryDetails(coroutineScope, itemId, menuInventoryRequest)

    /**
     * Because the data source is lazy and shared, this is the same live data that
     * fetchInventoryDetails fills.
     */
    override fun getInventoryLiveData(): LiveData<List<InventoryItemDTO>> = inventory.getInventoryLiveData()
}
