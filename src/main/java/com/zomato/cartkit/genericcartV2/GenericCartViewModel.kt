package com.zomato.cartkit.genericcartV2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.baseinterface.CommonsViewModel
import com.zomato.android.zcommons.genericlisting.utils.GenericListingCurator
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.refreshAction.RefreshGenericCartData
import com.zomato.commons.network.LatestCallLoader
import com.zomato.ui.atomiclib.data.action.ActionItemCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The generic cart page's state: its rows, toolbar, location and overlays, and the one-off
 * actions its rows and buttons ask the page to run. The page observes each.
 */
class GenericCartViewModel(
    val repository: GenericCartRepository,
    val paymentHelper: GenericCartPaymentHelper,
    val initModel: GenericCartInitModel?
) : ViewModel(), CommonsViewModel {

    class Factory(
        private val repository: GenericCartRepository,
        private val paymentHelper: GenericCartPaymentHelper,
        private val initModel: GenericCartInitModel?
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            GenericCartViewModel(repository, paymentHelper, initModel) as T
    }

    /** The toolbar's title and subtitle. */
    class UiConfig(val title: TextData? = null, val subtitle: TextData? = null)

    /** The page the offer wall is opened from. */
    val pageSource: String?
        get() = repository.pageId

    /** The last page the server sent. */
    var cartPageResponse: GenericCartPageResponse? = null
        private set

    /** Where the offer wall was opened from, sent back with the promo picked there. */
    var offerWallSourceData: Any? = null

    val closePageLD = MutableLiveData<Boolean>()
    val snackbarDismissEvent = MutableLiveData<Unit>()
    val overlayLD = MutableLiveData<NitroOverlayData>()
    val actionItemEvent = MutableLiveData<ActionItemData>()
    val hideToolbarTitleLD = MutableLiveData<Boolean>()
    val showProgressLD = MutableLiveData<Boolean>()
    val currentLocationLD = MutableLiveData<CartLocationData>()
    val screenStateLD = MutableLiveData<List<UniversalRvData>>()
    val uiConfigLD = MutableLiveData<UiConfig>()
    val offerSelectorLD = MutableLiveData<ActionItemData>()
    val snackbarLD = MutableLiveData<String>()
    val restaurantAcceptingOrderLD = MutableLiveData<Boolean>()
    val restaurantAcceptingOrderDialogLD = MutableLiveData<Boolean>()
    val endEditingCartSessionLD = MutableLiveData<Unit>()
    val addonLD = MutableLiveData<ActionItemData>()
    val dismissMenuLD = MutableLiveData<Unit>()
    val cartInfoDeleteLD = MutableLiveData<String>()
    val copyAddressLD = MutableLiveData<String>()
    val openMapAddressBookLD = MutableLiveData<ActionItemData>()
    val showInvoiceLD = MutableLiveData<ActionItemData>()
    val searchDiningRestaurantLD = MutableLiveData<ActionItemData>()
    val searchDiningInitiateLD = MutableLiveData<ActionItemData>()
    /** The promo picked on the offer wall, with [offerWallSourceData]. */
    val offerWallLD = MutableLiveData<Pair<Any?, String?>>()
    val basketDineLD = MutableLiveData<ActionItemData>()
    val dineActionAnimationLD = MutableLiveData<DineActionProgressData>()
    val closeSheetLD = MutableLiveData<Unit>()

    /** The promo the next cart load applies. */
    var appliedPromoCode: String? = null
        private set

    /**
     * Loads the page with [appliedPromoCode]; [isFirstLoad]: the page shows its loading state until
     * the page arrives. A failed load shows the server's message, or the generic error.
     */
    fun fetchCartData(isFirstLoad: Boolean) {
        if (isFirstLoad) showProgressLD.value = true
        repository.loadCart(appliedPromoCode, ::onCartPageLoaded) { message ->
            showProgressLD.value = false
            snackbarLD.value = message ?: LatestCallLoader.GENERIC_ERROR
        }
    }

    fun onCartPageLoaded(response: GenericCartPageResponse) {
        cartPageResponse = response
        showProgressLD.value = false
        screenStateLD.value = GenericListingCurator.rowsOf(response.results)
    }

    fun applyPromo(promoCode: String?) {
        appliedPromoCode = promoCode
        fetchCartData(false)
    }

    fun onPlaceOrderButtonClicked() {
        cartPageResponse?.placeOrderAction?.let { actionItemEvent.value = it }
    }

    /** The page's sub carts by id, as the last refresh left them. */
    val subCartDataMap = HashMap<String, Any?>()

    /** The params the next cart load posts ("order": the picked items...). */
    val requestParams = HashMap<String, Any?>()

    /** [showLoader]: the page shows its loading state until the cart arrives. */
    fun loadCart(showLoader: Boolean) = fetchCartData(showLoader)

    /** A sub cart ([data]) changed: the cart loads again; [callback] hears how the refresh went. */
    fun refreshSubCart(data: RefreshGenericCartData, callback: ActionItemCallback?, clickSource: Int, forceRefresh: Boolean, snippetId: String) {
        fetchCartData(false)
    }
}
