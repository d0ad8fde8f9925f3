/*
 * Fetches a bill payment's status page with a form-encoded POST and publishes it as LiveData for
 * the status fragment. The Factory wires in a Retrofit service of Api. refreshPage cancels any
 * call still in flight, shows the loader and sends the payment's params merged with the extra
 * ones. Its callback posts the header, the snippets and a fresh overlay on a "success" answer, and
 * the no-content overlay otherwise. Page clicks go through handleClickAction into clickAction.
 */
package com.zomato.dining.zomatoPayV3.statusPage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.dining.zomatoPayV3.statusPage.data.ZPayDiningStatusPageHeader
import com.zomato.dining.zomatoPayV3.statusPage.data.ZPayDiningStatusPageResponse
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.snippets.SnippetResponseData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Loads the status page of a bill payment ([params] name it, e.g. order_id): the header, the
 * snippets, and the overlay (loader while loading, no-content view on a failure).
 */
class ZPayDiningStatusViewModel(
    private val params: Map<String, String>,
    private val api: Api
) : ViewModel() {

    interface Api {
        @FormUrlEncoded
        @POST("gw/dining/zpay/status")
        fun fetchStatus(@FieldMap params: Map<String, String>): Call<ZPayDiningStatusPageResponse>
    }

    /**
     * Builds this model whatever modelClass asks for, so it only fits ZPayDiningStatusViewModel.
     */
    class Factory(private val params: Map<String, String>) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ZPayDiningStatusViewModel(params, RetrofitHelper.createService(Api::class.java, "DiningSdk")) as T
    }

    private val pageHeader = MutableLiveData<ZPayDiningStatusPageHeader?>()
    private val results = MutableLiveData<List<SnippetResponseData>>()
    private val overlay = MutableLiveData<NitroOverlayData>()
    /**
     * The call still in flight, if any; it is cancelled before each new load and when the model is
     * cleared.
     */
    private var pending: Call<ZPayDiningStatusPageResponse>? = null

    /**
     * This getter and the two below hand out the same header LiveData.
     */
    fun getHeaderLiveData(): LiveData<ZPayDiningStatusPageHeader?> = pageHeader

    fun getPageHeader(): LiveData<ZPayDiningStatusPageHeader?> = pageHeader
    fun getHeaderData(): LiveData<ZPayDiningStatusPageHeader?> = pageHeader

    /** The last page loaded, with its payment [ZPayDiningStatusPageResponse.status]. */
    private var statusPageData: ZPayDiningStatusPageResponse? = null
    fun getStatusPageData(): ZPayDiningStatusPageResponse? = statusPageData

    fun getResults(): LiveData<List<SnippetResponseData>> = results

    fun getOverlay(): LiveData<NitroOverlayData> = overlay

    private val clickAction = MutableLiveData<ActionItemData>()

    /** The click actions the page's buttons asked the page to run. */
    fun getClickAction(): LiveData<ActionItemData> = clickAction

    /** The bottom button was tapped; its action follows through [handleClickAction]. */
    fun onBottomButtonClicked(button: ButtonData?) = Unit

    /**
     * A null action is dropped, and source is not used.
     */
    fun handleClickAction(action: ActionItemData?, source: Any?) {
        action?.let { clickAction.value = it }
    }

    fun handleActionItem(action: ActionItemData?, source: Any?) = handleClickAction(action, source)

    /** Loads the page, with [extraParams] added to the payment's (e.g. page_visit=REFRESH). */
    fun refreshPage(extraParams: Map<String, String> = emptyMap()) {
        pending?.cancel()
        // Set with value, not postValue, so the loader shows at once; this needs the main thread.
        overlay.value = NitroOverlayData().apply { overlayType = NitroOverlayData.OVERLAY_TYPE_LOADER }
        // With map plus, extraParams wins on a shared key: {order_id=7} plus {page_visit=REFRESH}
        // sends both fields, while an extra order_id=8 would replace the 7.
        val call = api.fetchStatus(params + extraParams)
        pending = call
        call.enqueue(object : Callback<ZPayDiningStatusPageResponse> {
            override fun onResponse(call: Call<ZPayDiningStatusPageResponse>, response: Response<ZPayDiningStatusPageResponse>) {
                val body = response.body()
                // Kept even on an error answer, so getStatusPageData can return null or a failed
                // page.
                statusPageData = body
                // All three must hold; an HTTP error, an empty body or any other status falls
                // through to the no-content overlay.
                if (response.isSuccessful && body != null && body.status == "success") {
                    pageHeader.postValue(body.header)
                    results.postValue(body.results.orEmpty())
                    overlay.postValue(NitroOverlayData())
                } else {
                    overlay.postValue(NitroOverlayData().apply { overlayType = NitroOverlayData.OVERLAY_TYPE_NO_CONTENT })
                }
            }

            override fun onFailure(call: Call<ZPayDiningStatusPageResponse>, t: Throwable) {
                // A call cancelled by a newer refresh or by onCleared ends here silently, so it
                // never shows the error view.
                if (call.isCanceled) return
                overlay.postValue(NitroOverlayData().apply { overlayType = NitroOverlayData.OVERLAY_TYPE_NO_CONTENT })
            }
        })
    }

    override fun onCleared() {
        pending?.cancel()
    }
}
