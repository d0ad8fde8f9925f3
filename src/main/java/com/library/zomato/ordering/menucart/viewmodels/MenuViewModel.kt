/*
 * Declares the contract of the menu page's view model: one object that takes callbacks from the
 * menu's item rows, search, filter pills, filters, gold actions and menu interactions, and hands
 * state back to the page through LiveData, flows and a channel. Most members are abstract; the few
 * bodies given only delegate, for instance combo count changes become onItemCustomised calls, the
 * repository getters return menuRepo and the menu tab stream reads menuRepo.menuInfoResource.
 * Observers see most streams as read-only LiveData, while a handful are exposed as MutableLiveData
 * that any caller can write to. The interface itself enforces no order among its calls.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.zomato.commons.common.ConsumableData
import com.library.zomato.ordering.menucart.rv.data.RecommendedItemScrollData
import com.library.zomato.ordering.menucart.models.MenuDataCurator
import com.library.zomato.ordering.menucart.models.MenuData
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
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
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.ZMenuTab
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.fab.MenuFabButtonData
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.gold.data.GoldUnlockPopupData
import com.library.zomato.ordering.menucart.gold.views.GoldActionCommunicator
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.helpers.MenuHelper
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.library.zomato.ordering.menucart.filter.FilterHelper
import com.library.zomato.ordering.menucart.filter.MenuFilterListener
import com.library.zomato.ordering.menucart.linkeddish.AddedLinkedDishInfoModel
import com.library.zomato.ordering.menucart.models.CallServerStateData
import com.library.zomato.ordering.menucart.models.MenuCheckoutButtonData
import com.library.zomato.ordering.menucart.models.MenuCollapsibleItemData
import com.library.zomato.ordering.menucart.models.MenuSearchScrollToAction
import com.library.zomato.ordering.menucart.models.MenuTabsLayoutUiData
import com.library.zomato.ordering.menucart.repo.MenuRepo
import com.library.zomato.ordering.menucart.rv.MenuSubcategoryRailData
import com.library.zomato.ordering.menucart.rv.data.DynamicCartCategoryData
import com.library.zomato.ordering.menucart.rv.data.FavoriteCategoryData
import com.library.zomato.ordering.menucart.rv.data.MenuCategoryHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuFabData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.zomato.ui.atomiclib.utils.StepperPayload
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.BaseQuickNavStripData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.QuickNavOrderItemData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.V2QuickNavStripData
import com.library.zomato.ordering.menucart.rv.viewholders.MenuFilterSearchViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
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
import com.zomato.commons.common.SingleEvent
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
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
import com.library.zomato.ordering.data.ZMenuInfo

/**
 * Extends seven listener interfaces, so an implementation receives row, search, filter, pill and
 * gold callbacks in one place; isLoading, refreshMenu and onARButtonClicked below are overrides of
 * members those parents already declare.
 */
interface MenuViewModel : MenuInteractionListener,
    GoldActionCommunicator,
    MenuItemViewHolder.Callback,
    SearchFilterListener,
    MenuFilterSearchViewHolder.Callback,
    PillView.Listener,
    MenuFilterListener{

    /**
     * As LiveData it is read-only to observers, so only the implementation can publish tab layout
     * changes; the SingleEvent wrapper is shared with many streams here.
     */
    val menuTabsLayoutUiData : LiveData<SingleEvent<MenuTabsLayoutUiData>>
    val goldPlanInitModel: LiveData<SingleEvent<GoldPlanBottomSheetFragment.InitModel>>
    fun getAddOnRecommendationModel(): OpenAddOnRecommendationModel
    fun onActionItemClicked(item: ActionItemData?)
    /**
     * Takes a Context on its own; onMenuLoaded receives a Context separately.
     */
    fun setContext(context: Context)
    fun onFilterItemSelected(filterItemData: FilterObject.FilterItem?)
    /**
     * First of seven streams typed LiveData<SingleEvent<CustomizationHelperData>> (this one and
     * the numbered 0 to 5), besides mutableCustomizationHelper; the type cannot tell them apart,
     * so an observer must subscribe to the exact property the implementation posts on.
     */
    val customizationHelperLiveData: LiveData<SingleEvent<CustomizationHelperData>>
    fun onQuickNavItemClicked(
        data: V2QuickNavStripData?,
        item: QuickNavOrderItemData?,
    )
    /**
     * Numbered sibling of customizationHelperLiveData with the same type; subscribing to the wrong
     * number still compiles but observes a different stream.
     */
    val customizationHelperLiveData0: LiveData<SingleEvent<CustomizationHelperData>>
    fun onCartUpdated()
    fun onItemIdSelected(data:String)
    val pageStatusLiveData : LiveData<Pair<Int, String>>
    /**
     * The refresh data is nullable; RetryClickListener calls this with null after tracking its
     * retry click.
     */
    fun refreshPage(refreshMenuPageData: MenuRefreshPageData?)
    /**
     * Publishes a HashMap keyed by String together with a String; a HashMap is mutable, so an
     * observer that changes the map changes what later readers of the same value see.
     */
    val callServerStateLiveData : LiveData<Pair<HashMap<String, CallServerStateData>, String>>
    fun clearCart()
    fun isRestaurantOpen(): Boolean
    fun onFabClicked(fabListData: MenuFab.FabListData, position: Int)
    fun onPageResult(requestCode: Int, paramKey: String, paramValue: String)
    fun isItemVisible(data: UniversalRvData): Boolean
    /**
     * Void cannot be instantiated, so every value of this stream is null and observers act only on
     * the fact that it fired; the same holds for triggerEvent, notifyEvent, signalEvent,
     * refreshSignal, resetSignal, updateSignal and completeSignal.
     */
    val voidEvent : LiveData<Void>
    /**
     * A coroutine Channel, unlike the LiveData fields: each rail click sent is received by one
     * collector and is not replayed to a collector that starts later.
     */
    val subcategoryRailChannel : kotlinx.coroutines.channels.Channel<MenuSubcategoryRailData>
    fun handleAction(action: ActionData?, triggerAction: String?)
    val customizationHelperLiveData1: LiveData<SingleEvent<CustomizationHelperData>>
    /**
     * The extension getSelectedTabId at the end of the file returns this; tabId further down is a
     * separate property.
     */
    val selectedTabId: String?
    override fun isLoading() : Boolean
    fun onCategorySelected(position: Int)
    fun onSectionSelected(tabId: String?)
    /** Selects the menu's tab [tabId] and, inside it, the section [sectionId]. */
    fun updateSelectedTab(tabId: String?, sectionId: String?)
    val goldActionEvent: LiveData<SingleEvent<GoldActionWithTrackingData>>
    /**
     * Accepts null as well as an empty list.
     */
    fun updateOrderItems(orderItems: List<OrderItem>?)
    val actionItemFlow: kotlinx.coroutines.flow.Flow<ActionItemData>
    fun showToast(message: String)
    val cartVisibleLiveData: LiveData<Boolean>
    fun setItemState(itemId: String?, isFavourite: Boolean, isWishlisted: Boolean)
    /**
     * SingleLiveEvent of Void: its value is always null, only the emission counts.
     */
    val singleEvent: SingleLiveEvent<Void>
    /**
     * The tracker getter builds a new MenuTrackingHelper2 on every read while this is null, so
     * state kept on one fallback helper is not seen by the next read; getMenuTracker returns this
     * value as it is, null included.
     */
    val trackingHelper: MenuTrackingHelper2?
    fun findPairByKey(key: String?, pairList: List<*>?): Pair<*, *>?
    val ratingSnippetLiveData: LiveData<RatingSnippetData>
    val selectedCategoryLiveData: LiveData<ZMenuCategory>
    val titleLiveData : LiveData<String>
    fun onFabCollapsed()
    val alertPopupLiveData: LiveData<SingleEvent<CustomAlertPopupData>>
    fun isEnabled() : Boolean
    fun resetMenu()
    val triggerEvent : LiveData<Void>
    fun onFabItemSelected(fabListData: MenuFab.FabListData, position: Int)
    fun onActionItemSelected(actionItemData: ActionItemData?)
    /**
     * Same payload type that MenuItemCategoryUpdateTask writes to
     * MenuFragmentViewModelImpl.dynamicCartCategoryMutableLiveData: the category id, a flag true
     * only for update action type 1, and the count.
     */
    val dynamicCartCategoryLiveData: LiveData<DynamicCartCategoryData>
    fun onRestaurantSelected(restaurantIdRestaurantPair: Pair<String, Restaurant>)
    val offerSnackBarLiveData : LiveData<OfferSnackBarData>
    fun setMenuVisible(visible: Boolean)
    fun showCombos(combosData: MenuCombosData?)
    val customizationHelperLiveData2: LiveData<SingleEvent<CustomizationHelperData>>
    val similarResMenuConfigLiveData : LiveData<ShowSimilarResMenuConfig>
    val actionOfferPairLiveData : LiveData<Pair<ActionItemData, OfferSnackBarData>>
    val scheduleSelectorLiveData : LiveData<Pair<OrderScheduleSelectorFragment.InitModel, OrderScheduleSelectorFragment.Listener>>
    /**
     * Exposed as MutableLiveData, so any holder of the view model can post a customisation event,
     * unlike the read-only customizationHelperLiveData streams.
     */
    val mutableCustomizationHelper: MutableLiveData<SingleEvent<CustomizationHelperData>>
    /**
     * onComboItemCountChanged forwards here with isUpsell false and drops isEditFlow: a combo dish
     * going from 1 to 3 becomes onItemCustomised(menuItem, zMenuItem, 3, 1, false).
     */
    fun onItemCustomised(menuItem: MenuItemData?, orderItemNew: ZMenuItem?, newQuantity: Int, oldQuantity: Int, isUpsell: Boolean)
    fun onSearchScrollTo(action: MenuSearchScrollToAction?)
    fun onClearSearch()
    val stepperPayloadLiveData : LiveData<StepperPayload>
    val booleanEvent : SingleLiveEvent<Boolean>
    val positionEvent : LiveData<SingleEvent<Int>>
    fun onSearchQueryChanged(query: String?)
    fun isCheckoutEnabled(): Boolean
    fun onGroupSelected(position: Int, sectionName: String?)
    fun onFabDismissed(fabListData: MenuFab.FabListData)
    val cartCount : Int?
    fun showStories(storiesData: MenuStoriesData?)
    val snippetResponseLiveData : LiveData<SnippetResponseData>
    override fun refreshMenu()
    val stringPairLiveData : LiveData<Pair<String, String>>
    /**
     * Backs the default bodies below: repository() and getMenuRepository() return it, and
     * getMenuTabsLiveData() reads its menuInfoResource, so the implementation's choice here drives
     * all three.
     */
    val menuRepo: MenuRepo
    fun getMenuTabById(tabId: String?): ZMenuTab?
    val menuItemLiveData : LiveData<MenuItemData>
    fun onItemQuantityChanged(menuItem: MenuItemData, item: OrderItem?)
    val quickNavStripLiveData : LiveData<BaseQuickNavStripData>
    fun onFabRefresh()
    val loaderVisibleLiveData: LiveData<Boolean>
    fun onRefreshRequested()
    val fabPairLiveData : LiveData<Pair<MenuFab.FabListData, String>>
    val integerLiveData : LiveData<Int>
    fun isCartEmpty(): Boolean
    fun setLoading(isLoading: Boolean)
    /**
     * The menu's rows appear in several shapes: this ArrayList stream, the mutable itemsLiveData,
     * dataList and rvData as List streams, and the plain universalRvList; nothing here keeps them
     * in step, so an update must go to the one the observer actually watches.
     */
    val universalRvListLiveData : LiveData<ArrayList<UniversalRvData>>
    val maxQuantityPayloadLiveData: LiveData<MenuItemMaxQuantityAllowedPayload>
    fun isMenuEmpty(): Boolean
    fun onSearchTextChanged(query: String?)
    val customizationHelperLiveData3: LiveData<SingleEvent<CustomizationHelperData>>
    /**
     * The defaults make a bare call setSearchMode(true, false); Kotlin does not let overrides
     * redeclare these defaults, so they hold for every implementation.
     */
    fun setSearchMode(isInSearchMode: Boolean = true, clearQuery : Boolean = false)

    /** Enters search mode with [setSearchMode]'s defaults; [animate] is not used. */
    fun setSearchModeWithDefaults(animate: Boolean) = setSearchMode()
    val universalRvItemLiveData : LiveData<UniversalRvData>
    fun onStart()
    fun isAddOnsVisible(): Boolean
    fun isSearchActive(): Boolean
    val searchVisibleLiveData: LiveData<Boolean>
    fun onSearchSubmitted(query: String?)
    val stringBooleanPairLiveData: LiveData<SingleEvent<Pair<String, Boolean>>>
    val searchEvent : SingleLiveEvent<Void>
    fun onTabSnippetItemClicked(tabSnippet: BaseTabSnippet?, selectedItem: BaseTabSnippetItem?)
    val menuLiveData: LiveData<ZMenu>
    /**
     * type and list are required here, unlike the defaulted options of addItemWithOptions.
     */
    fun addItem(menuItem: MenuItemData, menuOrderItem: OrderItem?, type: Int, list: String)
    fun onPageSelected(sectionId: String)
    val universalRvLiveData: LiveData<UniversalRvData>
    /**
     * Only menuItem, specialInstructions and scrollToItemId lack defaults:
     * addItemWithOptions(item, specialInstructions = null, scrollToItemId = false) runs with
     * orderItem null, maxQuantityAllowed 0, list null, fromSearch and isUpdate false, rightView
     * null and quantity null. Skipping orderItem needs named arguments, since required parameters
     * follow it.
     */
    fun addItemWithOptions(
        menuItem: MenuItemData,
        orderItem: OrderItem? = null,
        specialInstructions: String?,
        scrollToItemId: Boolean,
        maxQuantityAllowed: Int = 0,
        list: String? = null,
        fromSearch: Boolean = false,
        isUpdate: Boolean = false,
        rightView: String? = null,
        quantity: Int? = null,
    )
    val messageEvent : LiveData<SingleEvent<String>>
    /**
     * Returns a Boolean alongside any state update; the toggle data may be null.
     */
    fun checkAndUpdateBookmarkState(bookmarState: ToggleButtonData?, bookmarkId: String):Boolean
    fun checkForBxGyAutoAddition()
    /**
     * A SharedFlow is hot: every active collector gets each emission, and a collector that joins
     * later sees only what the flow's replay keeps.
     */
    val booleanStateFlow : kotlinx.coroutines.flow.SharedFlow<Boolean>
    val storiesLiveData : LiveData<MenuStoriesData>
    fun onResume()
    val restaurantLiveData: LiveData<SingleEvent<Restaurant>>
    val notifyEvent : LiveData<Void>
    val cartItemCount : Int?
    fun onTabSelected(currentTabId: String?)
    val statusEvent: LiveData<SingleEvent<Resource.Status>>
    /**
     * MutableLiveData exposed directly, so code outside the implementation can change it.
     */
    val mutableBooleanLiveData: MutableLiveData<Boolean>
    val restaurantId: String
    fun onIntegerBooleanPair(pair: Pair<Int, Boolean>)
    val goldElementLiveData: LiveData<GoldElementData>
    fun onItemCategoryChanged(menuItem: MenuItemData?, categoryId: String)
    val textLiveData: LiveData<TextData>
    val textEvent : LiveData<SingleEvent<String>>
    fun isFabEnabled() : Boolean
    /**
     * Non-null pair of a string list and one row; an implementation has to supply a value even
     * when nothing is pending.
     */
    val pendingCategoryPair: Pair<List<String>, UniversalRvData>
    val addedLinkedDishLiveData: LiveData<AddedLinkedDishInfoModel>
    val addOrRemoveItemFromFavCategory : LiveData<FavoriteCategoryData>
    val bottomButtonLD: LiveData<BottomButtons>
    val loadCachedCart: LiveData<SingleEvent<Void>>
    val openIndividualPhotoEvent : LiveData<SingleEvent<Bundle>>
    val overlayLD: LiveData<NitroOverlayData>
    val searchBarData: LiveData<SearchBarData>
    val toastEvent: LiveData<SingleEvent<String>>
    /**
     * Typed Any, so observers must check the runtime type before using a value;
     * mutableEventLiveData and mutableStateLiveData are likewise typed Any, in MutableLiveData
     * form.
     */
    val updateItemEvent: LiveData<Any>
    val updateMenuCheckoutLD: LiveData<Boolean>
    val fabVisibleLiveData: LiveData<Boolean>
    fun isMenuLoaded(): Boolean
    fun onSubcategorySelected(subcategoryIndex : Int, sectionName: String?)
    val signalEvent : LiveData<Void>
    fun handleActionItemClick(actionItemData: ActionItemData)
    fun showTabSnippet(tabSnippets: List<MenuFab.FabListData>, sid: String?, isFullHeight: Boolean, data: TabSnippetType5Data?)
    val navigationEvent : SingleLiveEvent<Void>
    val alertActionLiveData: LiveData<AlertActionData>
    /**
     * Nullable Boolean: null is a third state that callers handle apart from false.
     */
    val toggleState : Boolean?
    val fabSelectionLiveData : LiveData<Pair<MenuFab.FabListData, String>>
    val customizationHelperLiveData4: LiveData<SingleEvent<CustomizationHelperData>>
    fun getCategoryIndex(category: ZMenuCategory?): Int
    val filterHelper: FilterHelper
    val keyValuePairLiveData : LiveData<Pair<String, String>>
    fun onResumeFromBackground()
    val actionDataLiveData : LiveData<ActionData>
    fun isVegOnly() : Boolean
    fun onActionItemTriggered(actionItemData: ActionItemData?)
    /**
     * Must return a non-null payload for every row and payload type, since the return type is Any,
     * not Any?.
     */
    fun getPayloadForItem(item: UniversalRvData, payloadType: Any): Any
    fun onCategoryHeaderClicked(data: MenuCategoryHeaderData?)
    /**
     * MenuItemCategoryUpdateTask writes Pair(itemId, position) to the implementation's
     * itemPositionMutableLiveData right after the category update, using the same payload type as
     * here.
     */
    val itemPositionLiveData : LiveData<Pair<String, Int>>
    fun toCartOrderItemData(orderItem: OrderItem): CartOrderItemData
    val fabDataLiveData: LiveData<MenuFabData>
    val unlockPopupLiveData : LiveData<SingleEvent<GoldUnlockPopupData>>
    fun getOfferItemSelectionSheetModel(actionItemData: ActionData?): OfferItemSelectionSheetModel?
    val animationEvent : SingleLiveEvent<AnimationData>
    val menuHelper: MenuHelper
    val subtitleLiveData : LiveData<String>
    fun onObjectEvent(data: Any?)
    val checkoutButtonLiveData : LiveData<MenuCheckoutButtonData>
    val similarCartEventLiveData : LiveData<SimilarCartEventData>
    /**
     * A bare call is setCartExpanded(true, false): expanded, with hideOrderTotal false.
     */
    fun setCartExpanded(
        isExpanded: Boolean = true,
        hideOrderTotal: Boolean = false,
    )
    fun onSubcategoryRailClicked(data: MenuSubcategoryRailData)
    fun setFabVisible(isVisible: Boolean)
    fun showMessage(message: String)
    val menuFabButtonLiveData: LiveData<MenuFabButtonData>

    /** The rows of the menu's list as a tab refreshes them in place (the same as [universalRvListLiveData]). */
    val itemsLiveData: MutableLiveData<ArrayList<UniversalRvData>>

    /** Whether toggling the section [data] tracks the rows shown: when it expands. */
    fun shouldTrackItems(data: MenuCollapsibleItemData): Boolean = data.expand

    /** Tracks the rows shown ([trackingHelper], or a new helper while the menu has none). */
    val tracker: MenuTrackingHelper2
        get() = trackingHelper ?: MenuTrackingHelper2()

    /** The dish the list scrolls to once a tab's rows are refreshed; cleared once sent on [eventLiveData]. */
    var pendingScrollId: String?

    /** The category the list goes to once a tab's rows are refreshed; cleared once sent on [eventLiveData]. */
    var pendingCategory: ZMenuCategory?

    /** The id of the dish or category the list goes to, sent once. */
    val eventLiveData: MutableLiveData<SingleEvent<String>>

    /** The curator that makes linked dish rows ([getDataCurator]). */
    val helper: MenuDataCurator
        get() = getDataCurator()

    /** Whether the page shows the v2 floating menu: no menu data turns it on, so the classic one. */
    fun shouldShowFabV2(): Boolean = false
    /**
     * Takes any object or null, like onObjectEvent; the implementation sorts out the runtime type
     * itself.
     */
    fun onObjectSelected(eventId: Any?)
    /**
     * onStart, onResume, onPause, onDestroy, onViewCreated and onResumeFromBackground are separate
     * abstract calls with no ordering enforced among them here.
     */
    fun onPause()
    val actionItemEventLiveData: LiveData<SingleEvent<ActionItemData>>
    fun onDestroy()
    fun onAddOnsExpanded(addOnsCollapsibleData: AddOnsCollapsibleData)
    /**
     * A plain ArrayList rather than a stream: reading it gives the current rows without observing
     * changes, and editing it does not notify any LiveData observer.
     */
    val universalRvList: ArrayList<UniversalRvData>
    val promoDetailsLiveData : LiveData<SingleEvent<PromoDetailsFragment.InitModel>>
    fun onItemActionClicked(item: MenuItemData, buttonItemMenu: ActionItemData?)
    /**
     * Override of a member a parent listener interface already declares.
     */
    override fun onARButtonClicked(data: MenuItemData?)
    fun onAccordionClicked(accordionId: Int, data: AccordionType2Data)
    fun onItemViewed(item: MenuItemData)
    fun onMenuItemExitedFromViewPort(item: MenuItemData)
    fun onOfferUnlockPopupShown(popupData: CustomAlertPopupData)
    fun onRetryClicked()
    val searchHintLiveData : LiveData<String>
    fun onMenuSearch(searchText: String?)
    fun hideLoader()
    fun onLoadMore()
    /**
     * shouldTrackItems returns data.expand, so with its default body a section toggled with expand
     * true is tracked and one with expand false is not.
     */
    fun onCollapsibleToggled(item: MenuCollapsibleItemData)
    val searchBottomSheetColorConfigLiveData : LiveData<SearchBottomSheetColorConfig>
    /**
     * A mutable HashSet, so membership follows MenuItemData's equals and hashCode, and changing a
     * row's fields after adding it can make it unfindable in the set.
     */
    val selectedItemsSet: HashSet<MenuItemData>
    val stringViewPairLiveData : MutableLiveData<Pair<String, View>>
    fun removeItem(menuItem: MenuItemData, baseStepperType: Int, categoryTitle: String)
    val refreshSignal : LiveData<Void>
    val customizationHelperLiveData5: LiveData<SingleEvent<CustomizationHelperData>>
    val menuColorConfigLiveData: LiveData<MenuColorConfig>
    fun onStringPairSelected(data: Pair<String, String>)
    /**
     * Typed Any and mutable: any caller can post any object, and observers must check its type.
     */
    val mutableEventLiveData: MutableLiveData<Any>
    val restaurantPairLiveData : LiveData<SingleEvent<Pair<String, Restaurant>>>
    fun onOrderItemRemoved(orderItem: OrderItem?)
    fun onViewCreated()
    val booleanStringPairLiveData : LiveData<Pair<Boolean, String>>
    fun onCategoryChanged(category: ZMenuCategory?)
    val emptySingleEvent : LiveData<SingleEvent<Void>>
    val videoPlaybackLiveData : LiveData<SingleEvent<Pair<BaseVideoData, PlaybackInfo>>>
    val resetSignal : LiveData<Void>
    val combosLiveData : LiveData<MenuCombosData>
    fun showPromoDetails(initModel: PromoDetailsFragment.InitModel)
    fun onPageRefresh()
    fun showBottomSheet(model: GenericBottomSheetData)
    fun showBlockers(blockers: List<BlockerItemData>?)
    /**
     * Separate from trackingHelper; tracker and getMenuTracker read only trackingHelper, never
     * this one.
     */
    val menuTrackingHelper : MenuTrackingHelper2?
    val menuVisibleLiveData: LiveData<Boolean>
    val buttonLiveData: LiveData<ButtonData>
    fun onFabItemUpdated(fabListData: MenuFab.FabListData, position : Int, enableFab: Boolean)
    val mutableStateLiveData : MutableLiveData<Any>
    fun onBackPressed()
    fun onLoadComplete()
    val updateSignal : LiveData<Void>
    val pageId : String
    val headerVisibleLiveData: LiveData<Boolean>
    val linkedDishInfoLiveData : LiveData<AddedLinkedDishInfoModel>
    val completeSignal : LiveData<Void>
    /**
     * Separate from isMenuLoaded and onMenuLoaded; nothing here links this flag to those calls.
     */
    fun isPageLoaded(): Boolean
    val pageTitle : String
    fun onMenuUpdated()

    /** A dish of a combo went from [initialCount] to [count]: the cart takes it as a customised dish. */
    fun onComboItemCountChanged(menuItem: MenuItemData?, zMenuItem: ZMenuItem?, count: Int, initialCount: Int, isEditFlow: Boolean) =
        onItemCustomised(menuItem, zMenuItem, count, initialCount, false)

    /**
     * The default returns menuRepo, which is non-null, so the nullable return only lets an
     * override yield null; getRepo() has the same type but no default body.
     */
    fun repository(): MenuRepo? = menuRepo

    /** A menu event the page hands on: its flag and the string that goes with it. */
    fun handleMenuEvent(event: Pair<Boolean?, String?>)

    /** What opened the menu (e.g. "search"). */
    fun getMenuSource(): String?

    fun getMenuData(): MenuData

    /**
     * Abstract; the helper property calls this on every read, so an implementation that builds a
     * curator per call hands out a new one each time helper is read.
     */
    fun getDataCurator(): MenuDataCurator

    /** The id of the tab this view model serves. */
    val tabId: String?

    /** The rows of the menu's list. */
    val dataList: MutableLiveData<List<UniversalRvData>>

    /** Asks the list to scroll to rows just put in. */
    val scrollToItemEvent: MutableLiveData<ConsumableData<RecommendedItemScrollData>>


    /** The menu's tracker ([trackingHelper]). */
    fun getMenuTracker(): MenuTrackingHelper2? = trackingHelper

    /** What the menu was opened with (its restaurant). */
    fun getInitModel(): ResMenuInitModel

    /** The menu response as it loads, with the menu's tabs. */
    fun getMenuTabsLiveData(): LiveData<Resource<ZMenuInfo>> = menuRepo.menuInfoResource

    /** Same as [checkoutButtonLiveData]. */
    fun getCheckoutButtonData(): LiveData<MenuCheckoutButtonData> = checkoutButtonLiveData

    /** The menu came with these blockers to show before ordering. */
    fun setBlockerItems(items: List<BlockerItemData>?)

    /** The menu of the page has loaded. */
    fun onMenuLoaded(context: Context)

    /** The rows of the menu's list. */
    val rvData: LiveData<List<UniversalRvData>>

    /**
     * Abstract, unlike repository() and getMenuRepository(), which default to menuRepo; each
     * implementation decides what this returns.
     */
    fun getRepo(): MenuRepo?

    /** The page's [menuRepo]. */
    fun getMenuRepository(): MenuRepo = menuRepo
}

/** [MenuViewModel.selectedTabId], under the name the tab's observers call. */
fun MenuViewModel.getSelectedTabId(): String? = selectedTabId
