/*
 * Declares the contract a Zomato Pay V3 cart screen view model exposes: observable state and
 * events for the UI, plus actions for cart items, promos, payment and navigation. It also inherits
 * the payment helper and location fetcher callbacks, so every implementation must serve those too.
 * The only body it carries is a helper in the nested defaults object that routes an empty promo
 * map through applyPromoParams.
 */
package com.application.zomato.zomatoPayV3

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.zomato.android.locationkit.fetcher.communicators.LocationFetcherCommunicator
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.cartkit.genericOfferWall.commonPromoHelpers.data.CommonSelectedPromoModel
import com.zomato.cartkit.genericOfferWall.commonPromoHelpers.data.GenericPromoInitModel
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.textfield.FormFieldData
import payments.zomato.paymentkit.basePaymentHelper.PaymentHelperCallback

interface ZomatoPayV3CartViewModel : PaymentHelperCallback, LocationFetcherCommunicator {
    val showToastLD: SingleLiveEvent<String>
    val rvItemsLD: LiveData<Pair<List<UniversalRvData>, Boolean>>
    val resultBundleLD: SingleLiveEvent<Bundle>
    val successLD: SingleLiveEvent<Boolean>
    val loadingLD: SingleLiveEvent<Boolean>
    val promoLD: SingleLiveEvent<Boolean>
    /**
     * Star-projected as MutableLiveData<*>, so through this type callers can read the value but
     * cannot set one without a cast; the same holds for addressLD, couponLD, cartStateLD,
     * pageDataLD and dialogLD.
     */
    val totalLD: MutableLiveData<*>
    val promoInitLD: SingleLiveEvent<GenericPromoInitModel>
    /**
     * errorLD and formLD are MediatorLiveData, so an implementation can derive them from other
     * sources while callers observe them like any LiveData.
     */
    val errorLD: MediatorLiveData<Boolean>
    val formLD: MediatorLiveData<Boolean>
    val addressLD: MutableLiveData<*>
    val navigationActionLD: SingleLiveEvent<ActionItemData>
    val pageActionLD: SingleLiveEvent<ActionItemData>
    val couponLD: MutableLiveData<*>
    val cartStateLD: MutableLiveData<*>
    val pageDataLD: MutableLiveData<*>
    val isCodEnabled: Boolean
    val isWalletSelected: Boolean
    val bottomButtonLD: LiveData<ButtonData>
    val buttonData: ButtonData?
    val selectedOptionsLD: SingleLiveEvent<Set<String>>
    val isOfferApplied: Boolean
    /**
     * Void? admits only null, so refreshLD and closeLD signal that something happened without
     * carrying a payload.
     */
    val refreshLD: SingleLiveEvent<Void?>
    val closeLD: SingleLiveEvent<Void?>
    val startPlaceOrderProgress: SingleLiveEvent<DineActionProgressData>
    val overlayLD: SingleLiveEvent<NitroOverlayData?>
    val ribbonData: ZomatoPayV3CartPageResponse.RibbonData?
    val navigateBackLD: SingleLiveEvent<Boolean>
    val hideKeyboardLD: SingleLiveEvent<Int>
    val dialogLD: MutableLiveData<*>
    val isPaymentInProgress: Boolean
    val isBusy: Boolean
    val nextActionLD: SingleLiveEvent<CartNextActionData?>
    val paymentStatusLD: MediatorLiveData<Long?>

    fun setProgressVisible(visible: Boolean)
    fun placeOrder()
    fun addCartItem(item: OrderItem)
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun setPlaceOrderEnabled(enabled: Boolean)
    fun dismissPage()
    fun refreshCart()
    fun onDetailPageAnimationCompleted()
    fun retryPayment()
    fun validateField(field: FormFieldData?)
    fun clearErrors()
    fun openPaymentAction(context: Context?, successAction: ActionItemData?, errorAction: ActionItemData?)
    /**
     * Both trailing parameters default to null, so callers may pass only the action;
     * implementations inherit these defaults, since Kotlin forbids overriding functions from
     * declaring their own.
     */
    fun openAction(action: ActionItemData?, successAction: ActionItemData? = null, requestCode: String? = null)
    fun updateItemWithFlag(item: OrderItem, quantity: Int, showToast: Boolean)
    fun applyPromoParams(params: HashMap<String, String>?)
    fun setLoading(loading: Boolean)
    fun applySelectedPromo(selectedPromo: CommonSelectedPromoModel?)
    fun updateItemQuantity(itemData: OrderItem, quantity: Int)
    fun removeCartItem(item: OrderItem)

    object ZomatoPayV3CartViewModelDefaults {
        // Passes a fresh empty HashMap rather than null; applyPromoParams accepts both, so an
        // implementation may treat no params and empty params differently.
        fun applyEmptyPromoParams(vm: ZomatoPayV3CartViewModel) {
            vm.applyPromoParams(HashMap())
        }
    }
}
