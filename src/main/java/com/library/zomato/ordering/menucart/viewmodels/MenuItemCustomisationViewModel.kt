package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.application.zomato.R
import com.library.zomato.ordering.data.CustomisationConfig
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.MenuCustomisationBottomSnackBarData
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.repo.CartRepo
import com.library.zomato.ordering.menucart.repo.MenuItemApi
import com.library.zomato.ordering.menucart.repo.MenuItemResponse
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnUpdateData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSmallHeaderData
import com.library.zomato.ordering.menucart.views.MiniCartSheetFragment
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The customisation sheet of dish [helperData].itemId of restaurant [resId]: loads the dish with its
 * option groups, keeps the options picked and prices the customised dish ([currentItem]).
 */
open class MenuItemCustomisationViewModel(
    repo: CartRepo?,
    override val resId: Int,
    private val helperData: CustomizationHelperData,
    private val api: MenuItemApi = RetrofitHelper.createService(MenuItemApi::class.java, null),
    private val menuCart: MenuCartViewModel? = null,
) : MenuCustomisationViewModel(repo) {

    class Factory(
        private val repo: CartRepo?,
        private val resId: Int,
        private val helperData: CustomizationHelperData,
        private val menuCart: MenuCartViewModel? = null,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            MenuItemCustomisationViewModel(repo, resId, helperData, menuCart = menuCart) as T
    }

    final override var originalItem: ZMenuItem? = null
        private set
    final override var currentItem: ZMenuItem? = null
        private set
    /** The sheet's header: the loaded dish's name. */
    final override var smallHeaderData: MenuCustomisationSmallHeaderData? = null
        private set
    override val selectedSectionIndex: Int get() = selectedTabSectionIndex
    override val isSingleSection: Boolean = true

    /** The options picked, by group id: their indices in the group, in the order picked. */
    private val selection = LinkedHashMap<String, MutableList<Int>>()

    /** How many of the customised dish the sheet adds; the sheet's stepper shows it. */
    val itemQuantity = MutableLiveData(1)
    private val quantity: Int get() = itemQuantity.value ?: 1

    /** The dish as customised, each time it changes; the sheet's rows are built from it. */
    private val updatedItem = MutableLiveData<ZMenuItem>()
    private val selectionMapper = MenuItemSelectionMapper(this)
    private val rows: LiveData<List<UniversalRvData>> = updatedItem.map { selectionMapper.apply(it).orEmpty() }

    /** An add-on of a many-choice group picked or dropped, as the mini cart's row change. */
    private val addOnUpdate = MutableLiveData<AddOnUpdateData>()
    val miniCartUpdate: LiveData<MiniCartSheetFragment.MiniCartUpdateItemData?> = addOnUpdate.map { AddOnUpdateMapper(this).apply(it) }
    private val bottomSheetExpanded = MutableLiveData<Boolean>()
    private val dismissEvent = MutableLiveData<Unit>()
    private val stickyHeaderVisibility = MutableLiveData<Boolean>()
    private val snackbar = MutableLiveData<String?>()
    private val favourite = MutableLiveData<Boolean>()
    private val searchText = MutableLiveData<String?>()
    private val cart = MutableLiveData<Unit>()
    private val loading = MutableLiveData<Boolean>()
    private val error = MutableLiveData<String?>()
    private val title = MutableLiveData<String?>()
    private val missingChoice = MutableLiveData<String?>()
    private val help = MutableLiveData<String?>()
    private val toast = MutableLiveData<String>()
    private val refresh = MutableLiveData<Unit>()
    private val bottomSnackBar = MutableLiveData<MenuCustomisationBottomSnackBarData?>()
    private val snackbarPair = MutableLiveData<Pair<CustomisationConfig.Snackbar?, Boolean>>()

    /** The add button's text: the customised dish's price for the quantity. */
    val addButtonText = MutableLiveData<String>()

    override fun getMenuHeaderLiveData(): LiveData<List<UniversalRvData>> = rows
    override fun getBottomSheetExpanded(): LiveData<Boolean> = bottomSheetExpanded
    override fun getDismissEvent(): LiveData<Unit> = dismissEvent
    override fun getStickyHeaderVisibility(): LiveData<Boolean> = stickyHeaderVisibility
    override fun getSnackbarLiveData(): LiveData<String?> = snackbar
    override fun getFavouriteLiveData(): LiveData<Boolean> = favourite
    override fun getSearchTextLiveData(): LiveData<String?> = searchText
    override fun getCartLiveData(): LiveData<Unit> = cart
    override fun getShowLoadingLiveData(): LiveData<Boolean> = loading
    override fun getErrorMessage(): LiveData<String?> = error
    override fun getTitleLiveData(): LiveData<String?> = title

    /** The required group still to be chosen from (null when none is missing). */
    override fun getCategoryLiveData(): LiveData<String?> = missingChoice
    override fun getHelpLiveData(): LiveData<String?> = help
    override fun getShowToast(): LiveData<String> = toast
    override fun getRefreshLiveData(): LiveData<Unit> = refresh
    override fun getBottomSnackBarLiveData(): LiveData<MenuCustomisationBottomSnackBarData?> = bottomSnackBar
    override fun getSnackbarPairLiveData(): LiveData<Pair<CustomisationConfig.Snackbar?, Boolean>> = snackbarPair

    override fun getOrderType(): OrderType = OrderType.DELIVERY
    override fun isSmallHeaderEnabled(): Boolean = true
    override fun isShareTutorialEnabled(): Boolean = false
    override fun isFavouriteTutorialEnabled(): Boolean = false

    override fun fetchData(retryCount: Int) {
        loading.value = true
        error.value = null
        api.getMenuItem(resId, helperData.itemId).enqueue(object : Callback<MenuItemResponse> {
            override fun onResponse(call: Call<MenuItemResponse>, response: Response<MenuItemResponse>) {
                val body = response.body()
                loading.value = false
                val item = body?.item
                // The sheet's checkout row (stepper and Add) shows only with a loaded dish, unless its config hides it.
                snackbarPair.value = Pair(null, item != null && helperData.customisationConfig?.hideCheckoutButton != true)
                if (item == null) {
                    error.value = body?.message ?: "HTTP ${response.code()}"
                } else {
                    onItemLoaded(item)
                }
            }

            override fun onFailure(call: Call<MenuItemResponse>, t: Throwable) {
                loading.value = false
                snackbarPair.value = Pair(null, false)
                error.value = t.message ?: t.javaClass.simpleName
            }
        })
    }

    private fun onItemLoaded(item: ZMenuItem) {
        originalItem = item
        repository.menuItem = item
        selection.clear()
        title.value = item.menuName
        smallHeaderData = MenuCustomisationSmallHeaderData(item.menuName)
        publish()
    }

    /** The user tapped option [index] of [group]: a single-choice group takes it in place of its pick, others toggle it within [ZMenuGroup.max]. */
    fun onOptionClicked(group: ZMenuGroup, index: Int) {
        val picked = selection.getOrPut(group.id) { ArrayList() }
        val wasPicked = index in picked
        when {
            group.max == 1 -> {
                picked.clear()
                picked.add(index)
            }
            picked.contains(index) -> picked.remove(index)
            group.max > 0 && picked.size >= group.max -> toast.value = ResourceUtils.getString(R.string.menu_customisation_max_choice, group.max, group.name)
            else -> picked.add(index)
        }
        if (group.max != 1 && wasPicked != (index in picked)) {
            group.items.getOrNull(index)?.let { addOnUpdate.value = AddOnUpdateData(it, group, !wasPicked) }
        }
        if (missingChoice.value != null) missingChoice.value = findMissingGroup()?.name
        publish()
    }

    private fun publish() {
        val item = originalItem ?: return
        currentItem = ZMenuItem(item, quantity, false).apply {
            groups = item.groups?.mapTo(ArrayList()) { group ->
                ZMenuGroup().also { chosen ->
                    chosen.id = group.id
                    chosen.name = group.name
                    chosen.min = group.min
                    chosen.max = group.max
                    selection[group.id].orEmpty().mapNotNullTo(chosen.items) { group.items.getOrNull(it) }
                }
            }
        }
        updatedItem.value = currentItem
        refreshItems()
    }

    /** The rows are built again for the dish as it is, keeping the chosen tab's section in place. */
    override fun onTabSelected() {
        updatedItem.value = currentItem ?: return
    }

    /** The rows are built anew for the changed dish. */
    override fun onMenuItemUpdated(item: ZMenuItem) {
        items.clear()
    }

    /** One row per option group of the dish as served, with the options picked in it ([item] holds only the picks). */
    override fun addItemSections(item: ZMenuItem?) {
        originalItem?.groups.orEmpty().mapTo(items) { MenuCustomisationGroupData(it, selection[it.id].orEmpty().toList()) }
    }

    /** The price of one customised dish: the dish's with its picked options'. */
    fun getUnitPrice(): Double =
        (currentItem?.price ?: 0.0) + currentItem?.groups.orEmpty().sumOf { group -> group.items.sumOf { it.price } }

    override fun refreshItems() {
        val item = currentItem ?: return
        val total = getUnitPrice() * quantity
        val amount = ZUtil.getPriceString(null, total, false)
        val price = if (item.isCurrencySuffix) "$amount${item.currency.orEmpty()}" else "${item.currency.orEmpty()}$amount"
        addButtonText.value = ResourceUtils.getString(R.string.menu_customisation_add_item, price)
    }

    private fun findMissingGroup(): ZMenuGroup? =
        originalItem?.groups?.firstOrNull { selection[it.id].orEmpty().size < it.min }

    override fun getPendingActionKey(): String? = findMissingGroup()?.id

    /** A required group ([key]) is not chosen yet: the sheet asks for it instead of adding. */
    override fun handlePendingAction(key: String, source: String) {
        missingChoice.value = originalItem?.groups?.firstOrNull { it.id == key }?.name
    }

    /** The sheet closed: a dish added on it ([menuItemCopy]) goes into the page's cart. */
    override fun onSheetDismissed(menuItemCopy: ZMenuItem?, dismissRequested: Boolean) {
        menuItemCopy?.let { menuCart?.addItem(it) }
    }

    override fun updateFavouriteState(isFavourite: Boolean) {
        favourite.value = isFavourite
    }

    override fun toggleItemFavoriteState(state: ToggleState?, itemId: String, disableInteractionBehaviour: Boolean?) {
        favourite.value = state == ToggleState.STATE_MARKED
    }

    override fun isMaxQuantityReached(count: Int, limitType: String, isIncrement: Boolean): Boolean {
        val max = if (limitType == "item") originalItem?.maxQuantity else null
        return max != null && (if (isIncrement) count + 1 else count) > max
    }

    /** The sheet's add is done once its stepper holds a dish to add ([count] at least 1): Add then closes the sheet. */
    override fun isLimitReached(count: Int): Boolean = count >= 1

    override fun updateItemQuantity(quantity: Int, source: Int, fromStepper: Boolean) {
        itemQuantity.value = quantity
        publish()
    }
}
