/*
 * Drives a cart's offers page by fetching the offers for the cart's restaurant id and amount
 * through [api], applying codes through the same api and posting each outcome to LiveData the page
 * observes. Typed text goes through onPromoTextChanged into typedCode and is applied by
 * onApplyPromoClicked, while a tapped card or a promo action goes straight to applyCode. The
 * applying flag links applyCode with isPromoApplyAllowed, so the typed-code and action paths start
 * no second apply while one is running. Each request runs in viewModelScope and is cancelled when
 * the view model is cleared.
 */
package com.library.zomato.ordering.newpromos.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.zomato.R
import com.library.zomato.ordering.menucart.models.PromoActivityIntentModel
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment
import com.library.zomato.ordering.newpromos.repo.PromoFlowApi
import com.library.zomato.ordering.newpromos.repo.PromoHeaderData
import com.library.zomato.ordering.newpromos.view.PromoViewInteraction
import com.zomato.android.zcommons.baseClasses.ActivityResultData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ClickableListener
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.promo.cards.VoucherCardVR
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.VoucherCardData
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * The offers page of a cart ([model]): loads the offers the cart can use and applies the code the
 * user types or picks. An applied code closes the page; a refused one shows the server's message
 * under the field.
 */
class PromoFlowViewModel(
    private val model: PromoActivityIntentModel,
    var interaction: PromoViewInteraction?,
    private val api: PromoFlowApi = RetrofitHelper.createService(PromoFlowApi::class.java, null)
) : ViewModel(), VoucherCardVR.Interaction {

    val startTransitionLD = MutableLiveData<Unit>()
    val headerLD = MutableLiveData<PromoHeaderData?>()
    val searchBarLD = MutableLiveData<Boolean?>()
    val updateInputEditTextLD = MutableLiveData<String?>()
    val rvItemsLD = MutableLiveData<List<UniversalRvData>>()
    val nitroOverlayLD = MutableLiveData<NitroOverlayData>()
    val onPromoCodeSelected = MutableLiveData<String>()
    val showPromoErrorMessageLD = MutableLiveData<String?>()
    val showLoaderLD = MutableLiveData<Boolean?>()
    /**
     * Holds the code of the card showing its own loader; it is set on a card tap and goes back to
     * null when the apply answer arrives.
     */
    val showLoaderOnPromoLD = MutableLiveData<String?>()
    val openBottomSheet = MutableLiveData<PromoDetailsFragment.InitModel?>()
    val promoCodeTapped = MutableLiveData<String?>()
    val triggerAutoPaymentFlowLD = MutableLiveData<Unit>()
    val triggerIntentFlow = MutableLiveData<Intent?>()
    val showAlertLiveEvent = MutableLiveData<String?>()
    val updateAccordionAdditionalInfoV2 = MutableLiveData<ActionItemData>()
    /**
     * An unlimited buffer means a send never suspends for lack of room.
     */
    val accordionSnippetActionDataChannel = Channel<ActionItemData>(Channel.UNLIMITED)

    /**
     * The trimmed text of the code box, or null; only onPromoTextChanged writes it.
     */
    var typedCode: String? = null
        private set
    /**
     * True from the start of applyCode until its answer, or its failure, comes back.
     */
    private var applying = false

    fun getPromosV2Data() {
        showLoaderLD.value = true
        nitroOverlayLD.value = NitroOverlayData().apply { overlayType = NitroOverlayData.OVERLAY_TYPE_LOADER }
        viewModelScope.launch {
            // A thrown error and an empty body both end as null, so both take the no-content
            // branch below.
            val body = try {
                api.getPromos(model.resId, model.cartAmount).body()
            } catch (e: Exception) {
                null
            }
            showLoaderLD.value = false
            if (body == null || body.status != STATUS_SUCCESS) {
                nitroOverlayLD.value = NitroOverlayData().apply {
                    overlayType = NitroOverlayData.OVERLAY_TYPE_NO_CONTENT
                    ncvType = 1
                    // The retry on the no-content view reruns this whole load, loader included.
                    ncvRefreshClickListener = ClickableListener { getPromosV2Data() }
                }
                return@launch
            }
            nitroOverlayLD.value = NitroOverlayData()
            headerLD.value = body.header
            searchBarLD.value = body.showSearchBar
            startTransitionLD.value = Unit
            // Null promos give an empty list, and each voucher becomes one VoucherCardData row.
            rvItemsLD.value = body.promos.orEmpty().map { VoucherCardData(it) }
        }
    }

    fun onPromoTextChanged(text: String?) {
        // The kept code put back in the box of a turned page changes nothing: its refusal stays shown.
        if (text?.trim() == typedCode) return
        // Example: "  SAVE50 " is stored as "SAVE50", and a later "SAVE50 " returns early above;
        // any other text clears the shown error.
        typedCode = text?.trim()
        showPromoErrorMessageLD.value = null
    }

    fun onApplyPromoClicked() {
        val code = typedCode
        // Blank input trims to "" and is refused here, as is any tap while an apply is running.
        if (code.isNullOrEmpty() || !isPromoApplyAllowed()) return
        applyCode(code)
    }

    fun isPromoApplyAllowed(): Boolean = !applying

    fun onVoucherCodeSelected(card: VoucherCardData) {
        // A card without a voucher code does nothing; otherwise the code is marked tapped and gets
        // its loader before the apply starts.
        val code = card.voucher?.voucherCode ?: return
        promoCodeTapped.value = code
        showLoaderOnPromoLD.value = code
        applyCode(code)
    }

    override fun onVoucherCardApplyClicked(code: String) {
        interaction?.onVoucherCodeApply(code)
    }

    /** A promo's action: "apply_promo" applies [promoCode], "open_promo_details" opens its sheet. */
    fun resolveAction(source: Any?, item: ActionItemData?, promoCode: String) {
        when (item?.actionType) {
            // Skipped while an apply is running; a null item or any other action type matches
            // neither branch and does nothing.
            ACTION_APPLY_PROMO -> if (isPromoApplyAllowed()) applyCode(promoCode)
            ACTION_OPEN_PROMO_DETAILS -> openBottomSheet.value = PromoDetailsFragment.InitModel()
        }
    }

    /** Back from a page the offers opened (a sign-in, a payment method): the offers may have changed. */
    fun onActivityResult(result: ActivityResultData) {
        // A cancelled or other result leaves the list as it is.
        if (result.resultCode == Activity.RESULT_OK) getPromosV2Data()
    }

    fun onAccordionSnippetAction(actionData: ActionItemData) {
        updateAccordionAdditionalInfoV2.value = actionData
    }

    private fun applyCode(code: String) {
        applying = true
        viewModelScope.launch {
            val body = try {
                api.applyPromo(model.resId, code, model.cartAmount).body()
            } catch (e: Exception) {
                null
            }
            // The flag and the card loader are cleared before either outcome, so a refused code
            // can be tried again.
            applying = false
            showLoaderOnPromoLD.value = null
            if (body?.status == STATUS_SUCCESS) {
                // The code the server returns wins; without one, the code that was sent is
                // reported.
                onPromoCodeSelected.value = body.code ?: code
            } else {
                // No body, including after a thrown error, shows the generic try-again text; a
                // failed status shows the server's message when there is one.
                showPromoErrorMessageLD.value = body?.message ?: ResourceUtils.getString(R.string.error_try_again)
            }
        }
    }

    companion object {
        const val STATUS_SUCCESS = "success"
        const val ACTION_APPLY_PROMO = "apply_promo"
        const val ACTION_OPEN_PROMO_DETAILS = "open_promo_details"
    }

    /** A code typed and submitted at once: it is applied as the apply button would. */
    fun onPromoCodeEntered(code: String) {
        // The code must be stored first, because onApplyPromoClicked reads typedCode; if it equals
        // the stored code, the shown error stays but the apply still runs.
        onPromoTextChanged(code)
        onApplyPromoClicked()
    }
}
