package com.application.zomato.subscription.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.subscription.repo.SubscriptionFooterData
import com.application.zomato.subscription.repo.SubscriptionHeaderContent
import com.application.zomato.subscription.repo.SubscriptionPageResponse
import com.application.zomato.subscription.repo.SubscriptionRepository
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheetVMImpl
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleEvent
import com.zomato.commons.network.NetworkResultCallback
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The subscriptions page: loads it, and hands the screen its snippets (header and body), footer,
 * page colour and title, the overlay of the loading and error states, and the actions to run.
 */
class SubscriptionViewModel(private val repository: SubscriptionRepository) : ViewModel() {

    /** The body snippets, and whether they replace the page after a refresh. */
    val pageItemsLD = MutableLiveData<Pair<ArrayList<UniversalRvData?>, Boolean>>()
    val headerItemsLD = MutableLiveData<List<UniversalRvData>>()
    val overlayLD = MutableLiveData<NitroOverlayData>()
    val footerContentLD: LiveData<SubscriptionFooterData?> = MutableLiveData()
    val bgColorLD = MutableLiveData<ColorData?>()
    val pageTitleLD = MutableLiveData<String?>()
    val actionLD = MutableLiveData<SingleEvent<ActionItemData>>()
    private val headerContentLD = MutableLiveData<SubscriptionHeaderContent?>()

    /** The header settings of the page last loaded. */
    fun getHeaderContentLD(): LiveData<SubscriptionHeaderContent?> = headerContentLD

    private var loaded = false

    fun fetchPage() {
        val refresh = loaded
        overlayLD.value = NitroOverlayData().apply { overlayType = NitroOverlayData.OVERLAY_TYPE_LOADER }
        repository.fetchPage(object : NetworkResultCallback<SubscriptionPageResponse> {
            override fun onSuccess(response: SubscriptionPageResponse) {
                if (response.status == "failed") {
                    overlayLD.value = NitroOverlayData().apply { overlayType = NitroOverlayData.OVERLAY_TYPE_NO_CONTENT }
                    return
                }
                loaded = true
                pageTitleLD.value = response.pageTitle
                headerContentLD.value = response.headerContent
                bgColorLD.value = response.bgColor
                headerItemsLD.value = BaseGenericBottomSheetVMImpl.toRvItems(response.headerResults)
                pageItemsLD.value = Pair(ArrayList(BaseGenericBottomSheetVMImpl.toRvItems(response.results)), refresh)
                (footerContentLD as MutableLiveData).value = response.footer
                overlayLD.value = NitroOverlayData()
            }

            override fun onFailure(error: Throwable?) {
                overlayLD.value = NitroOverlayData().apply { overlayType = NitroOverlayData.OVERLAY_TYPE_NO_CONTENT }
            }
        })
    }

    /** The error overlay's retry (the overlay's listener calls it). */
    fun onErrorScreenRetryClicked() = fetchPage()

    /** Asks the screen to run [action]; nothing without one. */
    fun resolveAction(action: ActionItemData?) {
        if (action != null) actionLD.value = SingleEvent(action)
    }

    class Factory(private val repository: SubscriptionRepository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = SubscriptionViewModel(repository) as T
    }
}
