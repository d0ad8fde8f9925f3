/*
 * Loads the scheduling days and slots through the repository and exposes them, with loading and
 * error-overlay state, as LiveData for the sheet to observe. fetchSchedule marks loading and
 * clears the overlay before the call. On success it stops loading and stores the response; on
 * failure it stops loading and shows the no-content overlay. A missing url shows that overlay
 * without any call. checkSlot runs a separate action call and posts its answer, paired with the
 * check it answers, as a one-time event.
 */
package com.library.zomato.ordering.orderscheduling

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.orderscheduling.data.ResponseData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.NetworkResultCallback
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

/**
 * State of the scheduling sheet: the loaded days and slots, whether the slots are loading
 * (shimmer), the error overlay shown when they fail to load, and the confirmed slot's check.
 */
class OrderScheduleSelectorViewModel(private val repository: OrderScheduleRepository) : ViewModel() {

    private val response = MutableLiveData<ResponseData?>()
    val responseLiveData: LiveData<ResponseData?> = response

    private val loading = MutableLiveData<Boolean>()
    val loaderLiveData: LiveData<Boolean> = loading

    private val overlay = MutableLiveData<NitroOverlayData>()
    val overlayLiveData: LiveData<NitroOverlayData> = overlay

    /**
     * Synchronous read of the last stored response; it stays null until the first successful
     * fetch.
     */
    fun getSchedulingTimeResponseData(): ResponseData? = response.value

    fun fetchSchedule(url: String?, postBody: String?, itemIds: List<String>?) {
        // A null or empty url never reaches the repository, and the loading flag is left as it
        // was.
        if (url.isNullOrEmpty()) {
            overlay.value = errorOverlay()
            return
        }
        loading.value = true
        // Replaces any earlier error overlay with a fresh one, so a retry does not keep showing
        // the old error while it loads.
        overlay.value = NitroOverlayData()
        repository.fetchSchedule(url, postBody, itemIds, object : NetworkResultCallback<ResponseData> {
            override fun onSuccess(response: ResponseData) {
                loading.value = false
                // The qualified receiver is needed because the callback's parameter, also named
                // response, shadows the field.
                this@OrderScheduleSelectorViewModel.response.value = response
            }

            // A failure keeps the previously stored response, so getSchedulingTimeResponseData can
            // still return an older result.
            override fun onFailure(error: Throwable?) {
                loading.value = false
                overlay.value = errorOverlay()
            }
        })
    }

    fun callAction(url: String, postBody: String?, extra: Map<String, Any?>, callback: NetworkResultCallback<Any>) =
        repository.callAction(url, postBody, extra, callback)

    /** The slot the sheet confirmed. */
    var confirmedSlot: String? = null

    /** A slot check's answer (null when it failed) with the check it answers, for the sheet shown when it comes. */
    private val slotCheck = SingleLiveEvent<Pair<ApiCallActionData, Any?>>()
    val slotCheckLiveData: LiveData<Pair<ApiCallActionData, Any?>> = slotCheck

    fun checkSlot(apiCall: ApiCallActionData, extra: Map<String, Any?>) {
        // Without a url, it returns before calling, so no slot-check event is posted and observers
        // never hear back.
        callAction(apiCall.url ?: return, apiCall.postBody, extra, object : NetworkResultCallback<Any> {
            override fun onSuccess(response: Any) { slotCheck.value = apiCall to response }
            override fun onFailure(error: Throwable?) { slotCheck.value = apiCall to null }
        })
    }

    private fun errorOverlay() = NitroOverlayData().apply {
        overlayType = NitroOverlayData.OVERLAY_TYPE_NO_CONTENT
        ncvType = 1
    }

    /**
     * Ignores modelClass and always builds this view model, so the unchecked cast only holds when
     * the provider asks for this class.
     */
    class Factory(private val repository: OrderScheduleRepository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = OrderScheduleSelectorViewModel(repository) as T
    }
}
