package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import com.library.zomato.ordering.data.CustomisationConfig
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.MenuCustomisationBottomSnackBarData
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSmallHeaderData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * What an item customisation sheet reads from its view model: the dish being customised
 * ([currentItem], as first opened [originalItem]), the rows and the sheet's state as live data,
 * and the stepper, bookmark and pending-action steps it hands back.
 */
interface MenuCustomisationBaseViewModel {
    val resId: Int
    val currentItem: ZMenuItem?
    val originalItem: ZMenuItem?
    val smallHeaderData: MenuCustomisationSmallHeaderData?
    /** Index among the section rows of the section to keep in place when the rows change. */
    val selectedSectionIndex: Int
    val isSingleSection: Boolean

    fun getMenuHeaderLiveData(): LiveData<List<UniversalRvData>>
    /** True expands the sheet to its peek height, false closes it. */
    fun getBottomSheetExpanded(): LiveData<Boolean>
    fun getExpandSheetLiveData(): LiveData<Boolean> = getBottomSheetExpanded()
    fun getDismissEvent(): LiveData<Unit>
    fun getStickyHeaderVisibility(): LiveData<Boolean>
    fun getSnackbarLiveData(): LiveData<String?>
    fun getFavouriteLiveData(): LiveData<Boolean>
    /** A text shown in place of the add button (null shows the button). */
    fun getSearchTextLiveData(): LiveData<String?>
    fun getCartLiveData(): LiveData<Unit>
    fun getShowLoadingLiveData(): LiveData<Boolean>
    fun getErrorMessage(): LiveData<String?>
    fun getTitleLiveData(): LiveData<String?>
    fun getCategoryLiveData(): LiveData<String?>
    fun getHelpLiveData(): LiveData<String?>
    fun getShowToast(): LiveData<String>
    fun getRefreshLiveData(): LiveData<Unit>

    fun isSmallHeaderEnabled(): Boolean
    fun isShareTutorialEnabled(): Boolean
    fun isFavouriteTutorialEnabled(): Boolean

    fun fetchData(retryCount: Int)
    fun refreshItems()
    /** Loads the sheet again (the error overlay's retry). */
    fun refresh() = fetchData(0)
    fun onSheetDismissed(menuItemCopy: ZMenuItem?, dismissRequested: Boolean)

    fun updateFavouriteState(isFavourite: Boolean)
    fun toggleItemFavoriteState(state: ToggleState?, itemId: String, disableInteractionBehaviour: Boolean?)

    /** [limitType] "global" (the cart's limit) or "item" (the dish's). */
    fun isMaxQuantityReached(count: Int, limitType: String, isIncrement: Boolean): Boolean
    fun isLimitReached(count: Int): Boolean
    /** [source] 1 for an increment, 2 for a decrement. */
    fun updateItemQuantity(quantity: Int, source: Int, fromStepper: Boolean)

    fun getPendingActionKey(): String?
    fun handlePendingAction(key: String, source: String)

    /** The strip over the add button; null hides it. */
    fun getBottomSnackBarLiveData(): LiveData<MenuCustomisationBottomSnackBarData?>

    /** The error strip (null hides it) and whether the checkout button row shows. */
    fun getSnackbarPairLiveData(): LiveData<Pair<CustomisationConfig.Snackbar?, Boolean>>
}
