/*
 * Turns the repository's menu into list rows and connects the rows' add and remove taps to the
 * page's cart. The init block at the end registers menuObserver on menuRepo.menuInfoResource, and
 * onCleared removes it. Each resource update sets the loader and the overlay; a SUCCESS also posts
 * the menu and the floating menu button, then builds a fresh list. publishList is the one place
 * rows are built: it reads categories and dishes from menuRepo.currentMenu, each count from
 * menuRepo.getItemQuantity, and the checkout button from menuCart. It runs again after each cart
 * change made here or reported through onCartUpdated or refreshCart. Factory builds instances for
 * ViewModelProvider from the same three constructor arguments.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.ordering.data.BottomButtons
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.MenuColorConfig
import com.library.zomato.ordering.data.MenuCombosData
import com.library.zomato.ordering.data.MenuStoriesData
import com.library.zomato.ordering.data.OfferItemSelectionSheetModel
import com.library.zomato.ordering.data.OpenAddOnRecommendationModel
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.SearchBottomSheetColorConfig
import com.library.zomato.ordering.data.ShowSimilarResMenuConfig
import com.library.zomato.ordering.data.SimilarCartEventData
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuCategory
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.ZMenuTab
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.fab.MenuFabButtonData
import com.library.zomato.ordering.menucart.filter.FilterHelper
import com.library.zomato.ordering.menucart.filter.MenuFilterListener
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.gold.data.GoldUnlockPopupData
import com.library.zomato.ordering.menucart.gold.views.GoldActionCommunicator
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.helpers.MenuHelper
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.library.zomato.ordering.menucart.linkeddish.AddedLinkedDishInfoModel
import com.library.zomato.ordering.menucart.linkeddish.LinkedDishHelper
import com.library.zomato.ordering.menucart.models.CallServerStateData
import com.library.zomato.ordering.menucart.models.MenuCheckoutButtonData
import com.library.zomato.ordering.menucart.models.MenuCollapsibleItemData
import com.library.zomato.ordering.menucart.models.MenuCuratorModel
import com.library.zomato.ordering.menucart.models.MenuData
import com.library.zomato.ordering.menucart.models.MenuDataCurator
import com.library.zomato.ordering.menucart.models.MenuSearchScrollToAction
import com.library.zomato.ordering.menucart.models.MenuTabsLayoutUiData
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.repo.MenuRepo
import com.library.zomato.ordering.menucart.rv.MenuSubcategoryRailData
import com.library.zomato.ordering.menucart.rv.data.DynamicCartCategoryData
import com.library.zomato.ordering.menucart.rv.data.FavoriteCategoryData
import com.library.zomato.ordering.menucart.rv.data.MenuCategoryHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuFabData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.menucart.rv.data.RecommendedItemScrollData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.BaseQuickNavStripData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.QuickNavOrderItemData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.V2QuickNavStripData
import com.library.zomato.ordering.menucart.rv.viewholders.MenuFilterSearchViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder
import com.library.zomato.ordering.menucart.tracking.MenuTrackingHelper2
import com.library.zomato.ordering.menucart.views.MenuInteractionListener
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.searchv14.filterv14.SearchFilterListener
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.commons.common.ConsumableData
import com.zomato.commons.common.SingleEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.StepperPayload
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionType2Data
import com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1.RatingSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * The menu of the page's restaurant ([initModel]) as its list shows it: the rows of [menuRepo]'s
 * menu, each dish with its count in the page's cart ([menuCart]), whose dishes the rows' add
 * buttons and steppers add and remove; the cart button's data follows the cart.
 */
class MenuViewModelImpl(
    override val menuRepo: MenuRepo,
    private val initModel: ResMenuInitModel,
    private val menuCart: MenuCartViewModel?,
) : ViewModel(), MenuViewModel, MenuDataCurator {

    /** Makes the menu view model of the page's restaurant. */
    class Factory(
        private val menuRepo: MenuRepo,
        private val initModel: ResMenuInitModel,
        private val menuCart: MenuCartViewModel?,
    ) : ViewModelProvider.Factory {
        /**
         * Every call builds a new MenuViewModelImpl from the stored repo, init model and cart,
         * whatever modelClass asks for. The unchecked cast is what the generic signature of create
         * needs.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = MenuViewModelImpl(menuRepo, initModel, menuCart) as T
    }

    /**
     * Kept as one stored instance so that onCleared removes the exact observer the init block
     * registered. The observer is registered with observeForever, which ties it to no lifecycle,
     * so only that removal stops the repository's LiveData from holding and calling this view
     * model.
     */
    private val menuObserver = Observer<Resource<ZMenuInfo>> { onMenuResource(it) }

    /**
     * The framework calls this once, when the owning scope no longer needs this view model. Each
     * later resource change on the repository then stops reaching onMenuResource.
     */
    override fun onCleared() {
        // Must be the same menuObserver object that was passed to observeForever. A new lambda
        // would not match, and the old one would stay registered.
        menuRepo.menuInfoResource.removeObserver(menuObserver)
    }

    /** The dishes added to the page's cart. */
    private val addedItems: List<ZMenuItem>
        get() = menuCart?.addedItems.orEmpty()

    /**
     * itemsLiveData returns this same object, so observers of either name see the same lists.
     */
    override val universalRvListLiveData: MutableLiveData<ArrayList<UniversalRvData>> = MutableLiveData()

    /**
     * This instance is never replaced: publishList clears it and refills it in place, so anyone
     * holding a reference sees the latest rows. isMenuEmpty reads it.
     */
    override val universalRvList: ArrayList<UniversalRvData> = ArrayList()

    override val itemsLiveData: MutableLiveData<ArrayList<UniversalRvData>>
        get() = universalRvListLiveData

    override var pendingScrollId: String? = null

    override var pendingCategory: ZMenuCategory? = null

    override val eventLiveData: MutableLiveData<SingleEvent<String>> = MutableLiveData()

    override val dataList: MutableLiveData<List<UniversalRvData>> = MutableLiveData()

    /**
     * A read-only view of dataList, which publishList sets to each newly built row list.
     */
    override val rvData: LiveData<List<UniversalRvData>>
        get() = dataList

    /**
     * Written only by publishList, right before the rows are published. Observers of the list
     * therefore find the button already matching the same cart state.
     */
    override val checkoutButtonLiveData: MutableLiveData<MenuCheckoutButtonData> = MutableLiveData()

    override val customizationHelperLiveData: MutableLiveData<SingleEvent<CustomizationHelperData>> = MutableLiveData()

    /**
     * Declared as MutableLiveData but built as a SingleLiveEvent. setCartExpanded posts both true
     * and false to it.
     */
    override val cartVisibleLiveData: MutableLiveData<Boolean> = SingleLiveEvent()

    override val loaderVisibleLiveData: MutableLiveData<Boolean> = MutableLiveData()

    override val menuLiveData: MutableLiveData<ZMenu> = MutableLiveData()

    override val goldPlanInitModel: MutableLiveData<SingleEvent<GoldPlanBottomSheetFragment.InitModel>> = MutableLiveData()

    /**
     * Recomputed from initModel.resId on every read. addItem passes it to the repository's add
     * tracking.
     */
    override val restaurantId: String
        get() = initModel.resId.toString()

    override fun getInitModel(): ResMenuInitModel = initModel

    /**
     * Returns the constructor's repository, which is never null here, even though the return type
     * allows null.
     */
    override fun getRepo(): MenuRepo? = menuRepo

    /**
     * The menu loaded: its rows are built; while it loads the loader shows. A failed load covers
     * the page with the error view, whose retry button ([RetryClickListener]) loads it again.
     */
    private fun onMenuResource(resource: Resource<ZMenuInfo>?) {
        // True only while the status is LOADING. SUCCESS, ERROR and a null resource all hide the
        // loader.
        loaderVisibleLiveData.value = resource?.status == Resource.Status.LOADING
        // A new overlay object is posted on every update, including SUCCESS, where its type is
        // NONE. This removes any loader or error overlay an earlier update put up.
        overlayLD.value = NitroOverlayData().apply {
            // Example: LOADING gives the loader overlay, ERROR gives the no-content overlay, and
            // SUCCESS or a null resource or status gives no overlay.
            overlayType = when (resource?.status) {
                Resource.Status.LOADING -> NitroOverlayData.OVERLAY_TYPE_LOADER
                Resource.Status.ERROR -> NitroOverlayData.OVERLAY_TYPE_NO_CONTENT
                else -> NitroOverlayData.OVERLAY_TYPE_NONE
            }
            // Inside apply, this is the NitroOverlayData, so the labelled this is needed to hand
            // the view model itself to the listener.
            ncvRefreshClickListener = RetryClickListener(this@MenuViewModelImpl)
        }
        // Only a successful load touches the menu, the floating button and the rows. A loading or
        // failed update leaves the last published list in place.
        if (resource?.status == Resource.Status.SUCCESS) {
            // menuLiveData changes only when the repository has a current menu. On a SUCCESS
            // without one, the previous value stays.
            menuRepo.currentMenu?.let { menuLiveData.value = it }
            // The floating "Menu" button lists the menu's categories: shown while it has any.
            menuFabButtonLiveData.value = MenuFabButtonData(text = TextData(ResourceUtils.getString(R.string.ordering2_menu)))
                .takeIf { !menuRepo.currentMenu?.categories.isNullOrEmpty() }
            // Rebuilds the rows from the newly loaded menu. The cart counts are read again at the
            // same time, so dishes added before the reload keep their counts.
            publishList()
        }
    }

    /** The page's menu shows: the menu loads unless it already has. */
    override fun onViewCreated() {
        // The check uses menuInfo, while publishList reads currentMenu. When menuInfo is null, a
        // load starts only if none is already running. A running load reports to menuObserver,
        // which publishes the list when it succeeds.
        if (menuRepo.menuInfo == null) {
            if (!menuRepo.isLoading) menuRepo.refreshMenu()
        } else {
            // The menu is already there, for example when the view is created again over the same
            // view model, so the rows and the checkout button are republished for the new view.
            publishList()
        }
    }

    /**
     * Returns whatever menuRepo.refreshMenu returns. The rows are rebuilt later, when menuObserver
     * receives a SUCCESS, not by this call.
     */
    override fun refreshMenu() = menuRepo.refreshMenu()

    /** Loads the menu again; [source] names why. */
    fun reloadMenu(source: String) = refreshMenu()

    /** The extra note of the last dish change. */
    val additionalInfoLiveData: LiveData<String?> = MutableLiveData()

    /** Set to true once a curation filter change has reloaded the menu. */
    val curationFilterUpdated = MutableLiveData<Boolean>()

    /**
     * refresh, onRefreshRequested and onRetryClicked are three entry points that all end in the
     * same repository reload as refreshMenu.
     */
    override fun refresh() = refreshMenu()

    override fun onRefreshRequested() = refreshMenu()

    override fun onRetryClicked() = refreshMenu()

    /**
     * Reads the repository's menuInfo, not the rows, so it can be true before publishList has run.
     * isAvailable returns the same answer.
     */
    override fun isMenuLoaded(): Boolean = menuRepo.menuInfo != null

    /**
     * Reflects the last published rows. It is true before the first publish, and also when the
     * menu had no categories.
     */
    override fun isMenuEmpty(): Boolean = universalRvList.isEmpty()

    override fun isLoading(): Boolean = menuRepo.isLoading

    /**
     * With no cart, addedItems is empty, so this reports an empty cart.
     */
    override fun isCartEmpty(): Boolean = addedItems.isEmpty()

    /**
     * Sums the quantities over all cart lines, not the number of lines. Example: lines with
     * quantities 2 and 1 give 3, and no cart gives 0. The result is never null despite the
     * nullable type.
     */
    override val cartCount: Int?
        get() = addedItems.sumOf { it.quantity }

    override val cartItemCount: Int?
        get() = cartCount

    /** The cart changed: the dishes' counts and the cart button follow it. */
    override fun onCartUpdated() = publishList()

    /**
     * Rebuilds the whole list, including every dish count and the checkout button, rather than
     * updating single rows.
     */
    override fun refreshCart() = publishList()

    /**
     * The rows of the current menu: each category's header followed by its dishes, each with the
     * count of it in the cart; the cart button's data is worked out from the cart first.
     */
    private fun publishList() {
        // With no current menu, nothing is published, and the previous rows, list and checkout
        // button stay as they were.
        val menu = menuRepo.currentMenu ?: return
        val rows = ArrayList<UniversalRvData>()
        // Rows follow the repository's category and dish order. Example: two categories with 3 and
        // 1 dishes give 6 rows: header, 3 dishes, header, 1 dish.
        menu.categories.forEach { category ->
            rows.add(MenuCategoryHeaderData(category.id, category.name))
            // Each row's count comes from menuRepo.getItemQuantity by dish id, while the checkout
            // button reads menuCart. The rows and the button therefore take their numbers from two
            // different sources.
            category.items.forEach { item ->
                rows.add(
                    MenuItemData(
                        id = item.id,
                        name = item.menuName,
                        price = item.price,
                        currency = item.currency,
                        isCurrencySuffix = item.isCurrencySuffix,
                        categoryId = category.id,
                    ).apply { count = menuRepo.getItemQuantity(item.id) }
                )
            }
        }
        // The new rows go into the retained universalRvList before any LiveData fires. Observers
        // that read universalRvList, or call isMenuEmpty, during dispatch then see the new
        // contents.
        universalRvList.clear()
        universalRvList.addAll(rows)
        // Set before the list so the button is up to date when list observers run.
        checkoutButtonLiveData.value = getCheckoutData()
        // dataList gets the freshly built rows list. universalRvListLiveData gets a separate copy,
        // so the two LiveData never share one mutable instance.
        dataList.value = rows
        universalRvListLiveData.value = ArrayList(rows)
    }

    /** The cart button: shown with the count and price of the dishes added, once there are any. */
    private fun getCheckoutData(): MenuCheckoutButtonData {
        // Uses the cart's own item count and total price, not cartCount. Without a cart, both are
        // zero.
        val count = menuCart?.itemCount ?: 0
        val total = menuCart?.totalPrice ?: 0.0
        // Example: 2 dishes totalling 350.0 give show and enabled true, count 2, and both prices
        // 350.0. An empty cart or no cart gives a hidden, disabled button with zeros.
        return MenuCheckoutButtonData(show = count > 0, enabled = count > 0, count = count, discountPrice = total, unitPrice = total)
    }

    /**
     * One more of the dish [menuItem] goes into the cart: a dish with option groups opens its
     * customisation sheet instead; another is added as it is, or its line in the cart counts one more.
     */
    override fun addItem(menuItem: MenuItemData, menuOrderItem: OrderItem?, type: Int, list: String) {
        // An id the repository does not know ends the call with no cart change, no tracking and no
        // republish.
        val dish = menuRepo.getMenuItem(menuItem.id) ?: return
        // Both null and empty groups count as a plain dish. Any group sends the dish to
        // customisation, and the cart is not touched here.
        if (!dish.groups.isNullOrEmpty()) {
            // The event carries only the dish id. Adding the customised dish is then up to whoever
            // handles the customisation.
            customizationHelperLiveData.value = SingleEvent(CustomizationHelperData(itemId = dish.id))
            return
        }
        // Without a cart, nothing is added, tracked or republished.
        val cart = menuCart ?: return
        // When several cart lines share the dish id, the first one gets the extra unit.
        val line = cart.addedItems.firstOrNull { it.id == dish.id }
        if (line != null) cart.changeQuantity(line, 1) else cart.addItem(ZMenuItem(dish, 1, false))
        // Tracked only once the cart has really changed, always with quantity 1 and the restaurant
        // id from initModel.
        menuRepo.trackItemAdded(1, restaurantId, dish.id)
        // Republishing refreshes every row's count and the checkout button after the change.
        publishList()
    }

    /** One fewer of the dish [menuItem] in the cart (its last line added); at none it leaves the cart. */
    override fun removeItem(menuItem: MenuItemData, baseStepperType: Int, categoryTitle: String) {
        val cart = menuCart ?: return
        // Takes the last matching line in the cart's addedItems. A dish with no line in the cart
        // ends the call with no change and no republish.
        val line = cart.addedItems.lastOrNull { it.id == menuItem.id } ?: return
        // Lowers the matched line's quantity by one through the cart. What happens to a line that
        // reaches zero is up to changeQuantity.
        cart.changeQuantity(line, -1)
        publishList()
    }

    /** The cart button was tapped: the page brings the cart up ([cartVisibleLiveData]). */
    override fun setCartExpanded(isExpanded: Boolean, hideOrderTotal: Boolean) {
        // Both true and false are posted. hideOrderTotal does not affect what is sent.
        cartVisibleLiveData.value = isExpanded
    }

    override fun openGoldPlanPage(initModel: GoldPlanBottomSheetFragment.InitModel) {
        // The init model is wrapped in a SingleEvent before it is posted, so observers receive it
        // wrapped.
        goldPlanInitModel.value = SingleEvent(initModel)
    }

    /**
     * The view model is its own curator, so callers get this same object on every call.
     */
    override fun getDataCurator(): MenuDataCurator = this

    /** The menu as its list is built: no linked dishes are shown with it. */
    private val menuData = object : MenuData {
        // The helper keeps its own list of added linked dishes. It starts empty, and nothing in
        // this class adds to it.
        override val linkedDishHelper: LinkedDishHelper = object : LinkedDishHelper {
            override val addedLinkedDishes: MutableList<AddedLinkedDishInfoModel> = ArrayList()

            // Returns -1 and leaves sectionList unchanged, so no linked dish row is ever inserted
            // into this list.
            override fun insertLinkedDish(
                sectionList: MutableLiveData<List<UniversalRvData>>,
                dataCurator: MenuDataCurator,
                model: AddedLinkedDishInfoModel,
                curatorModel: MenuCuratorModel?,
            ): Int = -1
        }
        // No curator model is given, so callers get null.
        override val curatorModel: MenuCuratorModel? = null
    }

    /**
     * Returns the same object every time, so state kept in its linked dish helper is shared by all
     * callers.
     */
    override fun getMenuData(): MenuData = menuData

    /**
     * A new, default model on every call.
     */
    override fun getAddOnRecommendationModel(): OpenAddOnRecommendationModel = OpenAddOnRecommendationModel()

    /**
     * Built once with the view model: an empty id list paired with a blank MenuItemData.
     */
    override val pendingCategoryPair: Pair<List<String>, UniversalRvData> = Pair(emptyList(), MenuItemData())

    override val filterHelper: FilterHelper = FilterHelper()

    override val menuHelper: MenuHelper = MenuHelper()

    /**
     * Hands back the requested payload type unchanged, whatever the item is.
     */
    override fun getPayloadForItem(item: UniversalRvData, payloadType: Any): Any = payloadType

    /**
     * Each cart order item takes the repository's currency at the moment it is built.
     */
    override fun toCartOrderItemData(orderItem: OrderItem): CartOrderItemData = CartOrderItemData(orderItem, menuRepo.currency)

    /**
     * Matches by id in the current menu's category order. Example: categories a, b, c and category
     * b give 1. No menu, or no match, gives -1, and a null category matches only a category whose
     * id is null.
     */
    override fun getCategoryIndex(category: ZMenuCategory?): Int =
        menuRepo.currentMenu?.categories?.indexOfFirst { it.id == category?.id } ?: -1

    override fun isAvailable(): Boolean = isMenuLoaded()

    override fun onGoldDialogActionClicked(source: Int, actionType: String?) {
    }

    override fun onGoldActionButtonClicked(source: Int) {
    }

    override fun updateGoldPlan(result: GoldPlanResult?) {
    }

    override fun openMenuPage() {
    }

    override fun onItemClicked(item: MenuItemData?) {
    }

    override fun onMenuItemDescClicked(item: MenuItemData) {
    }

    override fun onMenuItemClicked(item: MenuItemData, position: Int) {
    }

    override fun onMenuItemDescriptionExpanded(item: MenuItemData) {
    }


    override val menuTabsLayoutUiData: LiveData<SingleEvent<MenuTabsLayoutUiData>> = MutableLiveData()

    override fun onActionItemClicked(item: ActionItemData?) {
    }

    override fun setContext(context: Context) {
    }

    override fun onFilterItemSelected(filterItemData: FilterObject.FilterItem?) {
    }

    override fun onQuickNavItemClicked(data: V2QuickNavStripData?, item: QuickNavOrderItemData?) {
    }

    /**
     * addItem posts customisation requests to customizationHelperLiveData, not to this field or
     * the other numbered customisation fields.
     */
    override val customizationHelperLiveData0: LiveData<SingleEvent<CustomizationHelperData>> = MutableLiveData()

    override fun onItemIdSelected(data:String) {
    }

    override val pageStatusLiveData: LiveData<Pair<Int, String>> = MutableLiveData()

    /** Loads the menu again (no refresh data: the whole menu). */
    override fun refreshPage(refreshMenuPageData: MenuRefreshPageData?) = refreshMenu()

    override val callServerStateLiveData: LiveData<Pair<HashMap<String, CallServerStateData>, String>> = MutableLiveData()

    override fun clearCart() {
    }

    override fun isRestaurantOpen(): Boolean = false

    /** The category at [position] of the floating button's list (or tab strip) was picked: the list goes to it. */
    override fun onFabClicked(fabListData: MenuFab.FabListData, position: Int) {
        // position indexes the current menu's categories directly, and the category id is posted
        // on eventLiveData. Example: position 2 with only two categories is out of range, so
        // getOrNull gives null and nothing is posted.
        menuRepo.currentMenu?.categories?.getOrNull(position)?.let { eventLiveData.value = SingleEvent(it.id) }
    }

    override fun onPageResult(requestCode: Int, paramKey: String, paramValue: String) {
    }

    override fun isItemVisible(data: UniversalRvData): Boolean = false

    override val voidEvent: LiveData<Void> = MutableLiveData()

    /**
     * A Channel built with no capacity is a rendezvous channel, so a send suspends until a
     * receiver takes the element.
     */
    override val subcategoryRailChannel: kotlinx.coroutines.channels.Channel<MenuSubcategoryRailData> = kotlinx.coroutines.channels.Channel()

    override fun handleAction(action: ActionData?, triggerAction: String?) {
    }

    override val customizationHelperLiveData1: LiveData<SingleEvent<CustomizationHelperData>> = MutableLiveData()

    override val selectedTabId: String? = null

    override fun onCategorySelected(position: Int) {
    }

    override fun onSectionSelected(tabId: String?) {
    }

    override fun updateSelectedTab(tabId: String?, sectionId: String?) {
    }

    override val goldActionEvent: LiveData<SingleEvent<GoldActionWithTrackingData>> = MutableLiveData()

    override fun updateOrderItems(orderItems: List<OrderItem>?) {
    }

    /**
     * emptyFlow completes at once for every collector, without emitting an item.
     */
    override val actionItemFlow: kotlinx.coroutines.flow.Flow<ActionItemData> = kotlinx.coroutines.flow.emptyFlow()

    override fun showToast(message: String) {
    }

    override fun setItemState(itemId: String?, isFavourite: Boolean, isWishlisted: Boolean) {
    }

    override val singleEvent: SingleLiveEvent<Void> = SingleLiveEvent()

    override val trackingHelper: MenuTrackingHelper2? = null

    override fun findPairByKey(key: String?, pairList: List<*>?): Pair<*, *>? = null

    override val ratingSnippetLiveData: LiveData<RatingSnippetData> = MutableLiveData()

    override val selectedCategoryLiveData: LiveData<ZMenuCategory> = MutableLiveData()

    override val titleLiveData: LiveData<String> = MutableLiveData()

    override fun onFabCollapsed() {
    }

    override val alertPopupLiveData: LiveData<SingleEvent<CustomAlertPopupData>> = MutableLiveData()

    override fun isEnabled(): Boolean = false

    override fun resetMenu() {
    }

    override val triggerEvent: LiveData<Void> = MutableLiveData()

    override fun onFabItemSelected(fabListData: MenuFab.FabListData, position: Int) {
    }

    override fun onActionItemSelected(actionItemData: ActionItemData?) {
    }

    /** A category's dish count changed in the cart. */
    val dynamicCartCategoryMutableLiveData = MutableLiveData<DynamicCartCategoryData>()

    /**
     * A read-only view of dynamicCartCategoryMutableLiveData. Both names refer to the same
     * LiveData object.
     */
    override val dynamicCartCategoryLiveData: LiveData<DynamicCartCategoryData>
        get() = dynamicCartCategoryMutableLiveData

    override fun onRestaurantSelected(restaurantIdRestaurantPair: Pair<String, Restaurant>) {
    }

    override val offerSnackBarLiveData: LiveData<OfferSnackBarData> = MutableLiveData()

    override fun setMenuVisible(visible: Boolean) {
    }

    override fun showCombos(combosData: MenuCombosData?) {
    }

    override val customizationHelperLiveData2: LiveData<SingleEvent<CustomizationHelperData>> = MutableLiveData()

    override val similarResMenuConfigLiveData: LiveData<ShowSimilarResMenuConfig> = MutableLiveData()

    override val actionOfferPairLiveData: LiveData<Pair<ActionItemData, OfferSnackBarData>> = MutableLiveData()

    override val scheduleSelectorLiveData: LiveData<Pair<OrderScheduleSelectorFragment.InitModel, OrderScheduleSelectorFragment.Listener>> = MutableLiveData()

    override val mutableCustomizationHelper: MutableLiveData<SingleEvent<CustomizationHelperData>> = MutableLiveData()

    override fun onItemCustomised(menuItem: MenuItemData?, orderItemNew: ZMenuItem?, newQuantity: Int, oldQuantity: Int, isUpsell: Boolean) {
    }

    override fun onSearchScrollTo(action: MenuSearchScrollToAction?) {
    }

    override fun onClearSearch() {
    }

    override val stepperPayloadLiveData: LiveData<StepperPayload> = MutableLiveData()

    override val booleanEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()

    override val positionEvent: LiveData<SingleEvent<Int>> = MutableLiveData()

    override fun onSearchQueryChanged(query: String?) {
    }

    override fun isCheckoutEnabled(): Boolean = false

    override fun onGroupSelected(position: Int, sectionName: String?) {
    }

    override fun onFabDismissed(fabListData: MenuFab.FabListData) {
    }

    override fun showStories(storiesData: MenuStoriesData?) {
    }

    override val snippetResponseLiveData: LiveData<SnippetResponseData> = MutableLiveData()

    override val stringPairLiveData: LiveData<Pair<String, String>> = MutableLiveData()


    override fun getMenuTabById(tabId: String?): ZMenuTab? = null

    override val menuItemLiveData: LiveData<MenuItemData> = MutableLiveData()

    override fun onItemQuantityChanged(menuItem: MenuItemData, item: OrderItem?) {
    }

    override val quickNavStripLiveData: LiveData<BaseQuickNavStripData> = MutableLiveData()

    override fun onFabRefresh() {
    }

    override val fabPairLiveData: LiveData<Pair<MenuFab.FabListData, String>> = MutableLiveData()

    override val integerLiveData: LiveData<Int> = MutableLiveData()

    override fun setLoading(isLoading: Boolean) {
    }

    override val maxQuantityPayloadLiveData: LiveData<MenuItemMaxQuantityAllowedPayload> = MutableLiveData()

    override fun onSearchTextChanged(query: String?) {
    }

    override val customizationHelperLiveData3: LiveData<SingleEvent<CustomizationHelperData>> = MutableLiveData()

    override fun setSearchMode(isInSearchMode: Boolean, clearQuery : Boolean) {
    }

    override val universalRvItemLiveData: LiveData<UniversalRvData> = MutableLiveData()

    override fun onStart() {
    }

    override fun isAddOnsVisible(): Boolean = false

    override fun isSearchActive(): Boolean = false

    override val searchVisibleLiveData: LiveData<Boolean> = MutableLiveData()

    override fun onSearchSubmitted(query: String?) {
    }

    override val stringBooleanPairLiveData: LiveData<SingleEvent<Pair<String, Boolean>>> = MutableLiveData()

    override val searchEvent: SingleLiveEvent<Void> = SingleLiveEvent()

    override fun onTabSnippetItemClicked(tabSnippet: BaseTabSnippet?, selectedItem: BaseTabSnippetItem?) {
    }

    override fun onPageSelected(sectionId: String) {
    }

    override val universalRvLiveData: LiveData<UniversalRvData> = MutableLiveData()

    override fun addItemWithOptions(menuItem: MenuItemData, orderItem: OrderItem?, specialInstructions: String?, scrollToItemId: Boolean, maxQuantityAllowed: Int, list: String?, fromSearch: Boolean, isUpdate: Boolean, rightView: String?, quantity: Int?) {
    }

    override val messageEvent: LiveData<SingleEvent<String>> = MutableLiveData()

    override fun checkAndUpdateBookmarkState(bookmarState: ToggleButtonData?, bookmarkId: String): Boolean = false

    override fun checkForBxGyAutoAddition() {
    }

    /**
     * A MutableSharedFlow with default arguments has no replay and no buffer, so a collector sees
     * only values emitted while it is collecting.
     */
    override val booleanStateFlow: kotlinx.coroutines.flow.SharedFlow<Boolean> = kotlinx.coroutines.flow.MutableSharedFlow()

    override val storiesLiveData: LiveData<MenuStoriesData> = MutableLiveData()

    override fun onResume() {
    }

    override val restaurantLiveData: LiveData<SingleEvent<Restaurant>> = MutableLiveData()

    override val notifyEvent: LiveData<Void> = MutableLiveData()

    override fun onTabSelected(currentTabId: String?) {
    }

    override val statusEvent: LiveData<SingleEvent<Resource.Status>> = MutableLiveData()

    override val mutableBooleanLiveData: MutableLiveData<Boolean> = MutableLiveData()

    override fun onIntegerBooleanPair(pair: Pair<Int, Boolean>) {
    }

    override val goldElementLiveData: LiveData<GoldElementData> = MutableLiveData()

    override fun onItemCategoryChanged(menuItem: MenuItemData?, categoryId: String) {
    }

    override val textLiveData: LiveData<TextData> = MutableLiveData()

    override val textEvent: LiveData<SingleEvent<String>> = MutableLiveData()

    override fun isFabEnabled(): Boolean = false

    override val addedLinkedDishLiveData: LiveData<AddedLinkedDishInfoModel> = MutableLiveData()

    override val addOrRemoveItemFromFavCategory: LiveData<FavoriteCategoryData> = MutableLiveData()

    override val bottomButtonLD: LiveData<BottomButtons> = MutableLiveData()

    override val loadCachedCart: LiveData<SingleEvent<Void>> = MutableLiveData()

    override val openIndividualPhotoEvent: LiveData<SingleEvent<Bundle>> = MutableLiveData()

    /**
     * onMenuResource sets a new overlay here on every resource update. Its retry listener holds a
     * reference to this view model.
     */
    override val overlayLD: MutableLiveData<NitroOverlayData> = MutableLiveData()

    override val searchBarData: LiveData<SearchBarData> = MutableLiveData()

    override val toastEvent: LiveData<SingleEvent<String>> = MutableLiveData()

    override val updateItemEvent: LiveData<Any> = MutableLiveData()

    override val updateMenuCheckoutLD: LiveData<Boolean> = MutableLiveData()

    override val fabVisibleLiveData: LiveData<Boolean> = MutableLiveData()

    override fun onSubcategorySelected(subcategoryIndex : Int, sectionName: String?) {
    }

    override val signalEvent: LiveData<Void> = MutableLiveData()

    override fun handleActionItemClick(actionItemData: ActionItemData) {
    }

    override fun showTabSnippet(tabSnippets: List<MenuFab.FabListData>, sid: String?, isFullHeight: Boolean, data: TabSnippetType5Data?) {
    }

    override val navigationEvent: SingleLiveEvent<Void> = SingleLiveEvent()

    override val alertActionLiveData: LiveData<AlertActionData> = MutableLiveData()

    override val toggleState: Boolean? = null

    override val fabSelectionLiveData: LiveData<Pair<MenuFab.FabListData, String>> = MutableLiveData()

    override val customizationHelperLiveData4: LiveData<SingleEvent<CustomizationHelperData>> = MutableLiveData()

    override val keyValuePairLiveData: LiveData<Pair<String, String>> = MutableLiveData()

    override fun onResumeFromBackground() {
    }

    override val actionDataLiveData: LiveData<ActionData> = MutableLiveData()

    override fun isVegOnly(): Boolean = false

    override fun onActionItemTriggered(actionItemData: ActionItemData?) {
    }

    override fun onCategoryHeaderClicked(data: MenuCategoryHeaderData?) {
    }

    /** A dish (its id) and its position in the list, to redraw. */
    val itemPositionMutableLiveData = MutableLiveData<Pair<String, Int>>()

    /**
     * Exposes itemPositionMutableLiveData read-only. Values posted to the mutable field reach
     * observers of this one.
     */
    override val itemPositionLiveData: LiveData<Pair<String, Int>>
        get() = itemPositionMutableLiveData

    override val fabDataLiveData: LiveData<MenuFabData> = MutableLiveData()

    override val unlockPopupLiveData: LiveData<SingleEvent<GoldUnlockPopupData>> = MutableLiveData()

    override fun getOfferItemSelectionSheetModel(actionItemData: ActionData?): OfferItemSelectionSheetModel? = null

    override val animationEvent: SingleLiveEvent<AnimationData> = SingleLiveEvent()

    override val subtitleLiveData: LiveData<String> = MutableLiveData()

    override fun onObjectEvent(data: Any?) {
    }

    override val similarCartEventLiveData: LiveData<SimilarCartEventData> = MutableLiveData()

    override fun onSubcategoryRailClicked(data: MenuSubcategoryRailData) {
    }

    override fun setFabVisible(isVisible: Boolean) {
    }

    override fun showMessage(message: String) {
    }

    /**
     * Set on every successful load: the button with the localized menu text when the menu has at
     * least one category, otherwise null. Example: three categories show the button, and none post
     * null.
     */
    override val menuFabButtonLiveData: MutableLiveData<MenuFabButtonData> = MutableLiveData()

    override fun onObjectSelected(eventId: Any?) {
    }

    override fun onPause() {
    }

    override val actionItemEventLiveData: LiveData<SingleEvent<ActionItemData>> = MutableLiveData()

    override fun onDestroy() {
    }

    override fun onAddOnsExpanded(addOnsCollapsibleData: AddOnsCollapsibleData) {
    }

    override val promoDetailsLiveData: LiveData<SingleEvent<PromoDetailsFragment.InitModel>> = MutableLiveData()

    override fun onItemActionClicked(item: MenuItemData, buttonItemMenu: ActionItemData?) {
    }

    override fun onARButtonClicked(data: MenuItemData?) {
    }

    override fun onAccordionClicked(accordionId: Int, data: AccordionType2Data) {
    }

    override fun onItemViewed(item: MenuItemData) {
    }

    override fun onMenuItemExitedFromViewPort(item: MenuItemData) {
    }

    override fun onOfferUnlockPopupShown(popupData: CustomAlertPopupData) {
    }

    override val searchHintLiveData: LiveData<String> = MutableLiveData()

    override fun onMenuSearch(searchText: String?) {
    }

    override fun hideLoader() {
    }

    override fun onLoadMore() {
    }

    override fun onCollapsibleToggled(item: MenuCollapsibleItemData) {
    }

    override val searchBottomSheetColorConfigLiveData: LiveData<SearchBottomSheetColorConfig> = MutableLiveData()

    override val selectedItemsSet: HashSet<MenuItemData> = HashSet()

    override val stringViewPairLiveData: MutableLiveData<Pair<String, View>> = MutableLiveData()

    override val refreshSignal: LiveData<Void> = MutableLiveData()

    override val customizationHelperLiveData5: LiveData<SingleEvent<CustomizationHelperData>> = MutableLiveData()

    override val menuColorConfigLiveData: LiveData<MenuColorConfig> = MutableLiveData()

    override fun onStringPairSelected(data: Pair<String, String>) {
    }

    override val mutableEventLiveData: MutableLiveData<Any> = MutableLiveData()

    override val restaurantPairLiveData: LiveData<SingleEvent<Pair<String, Restaurant>>> = MutableLiveData()

    override fun onOrderItemRemoved(orderItem: OrderItem?) {
    }

    override val booleanStringPairLiveData: LiveData<Pair<Boolean, String>> = MutableLiveData()

    override fun onCategoryChanged(category: ZMenuCategory?) {
    }

    override val emptySingleEvent: LiveData<SingleEvent<Void>> = MutableLiveData()

    override val videoPlaybackLiveData: LiveData<SingleEvent<Pair<BaseVideoData, PlaybackInfo>>> = MutableLiveData()

    override val resetSignal: LiveData<Void> = MutableLiveData()

    override val combosLiveData: LiveData<MenuCombosData> = MutableLiveData()

    override fun showPromoDetails(initModel: PromoDetailsFragment.InitModel) {
    }

    override fun onPageRefresh() {
    }

    override fun showBottomSheet(model: GenericBottomSheetData) {
    }

    override fun showBlockers(blockers: List<BlockerItemData>?) {
    }

    override val menuTrackingHelper: MenuTrackingHelper2? = null

    override val menuVisibleLiveData: LiveData<Boolean> = MutableLiveData()

    override val buttonLiveData: LiveData<ButtonData> = MutableLiveData()

    override fun onFabItemUpdated(fabListData: MenuFab.FabListData, position : Int, enableFab: Boolean) {
    }

    override val mutableStateLiveData: MutableLiveData<Any> = MutableLiveData()

    override fun onBackPressed() {
    }

    override fun onLoadComplete() {
    }

    override val updateSignal: LiveData<Void> = MutableLiveData()

    override val pageId: String = ""

    override val headerVisibleLiveData: LiveData<Boolean> = MutableLiveData()

    override val linkedDishInfoLiveData: LiveData<AddedLinkedDishInfoModel> = MutableLiveData()

    override val completeSignal: LiveData<Void> = MutableLiveData()

    override fun isPageLoaded(): Boolean = false

    override val pageTitle: String = ""

    override fun onMenuUpdated() {
    }

    override fun handleMenuEvent(event: Pair<Boolean?, String?>) {
    }

    override fun getMenuSource(): String? = null

    override val tabId: String? = null

    override val scrollToItemEvent: MutableLiveData<ConsumableData<RecommendedItemScrollData>> = MutableLiveData()

    override fun setBlockerItems(items: List<BlockerItemData>?) {
    }

    override fun onMenuLoaded(context: Context) {
    }

    // Runs after every field above is set: a menu the repository already holds reaches the observer at once.
    init {
        // Registered without a lifecycle owner, so it stays active until onCleared removes it.
        // Like any LiveData observe call, this has to run on the main thread. If the block moved
        // above the properties, an immediate callback to onMenuResource would find overlayLD and
        // the other LiveData fields not yet set.
        menuRepo.menuInfoResource.observeForever(menuObserver)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
