/*
 * Holds a referral page's state as live data the activity observes. This covers the loading and
 * failure overlay, the page, one-shot toasts, actions and collected answers, and each button's
 * loader state. fetchData loads the page. A button tap reaches either resolveAction or
 * collectCoupon, and a successful collect hands its answer to the activity to open as a new page.
 */
package com.application.zomato.brandreferral.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.brandreferral.repo.BrandReferralInitModel
import com.application.zomato.brandreferral.repo.BrandReferralRepository
import com.application.zomato.brandreferral.repo.BrandReferralResponse
import com.application.zomato.brandreferral.view.UpdateButtonActionModel
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleEvent
import com.zomato.commons.network.NetworkResultCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * The referral page: loads it, and runs its buttons' "collect_coupon" calls; a collected coupon's
 * page opens as a new referral page.
 */
class BrandReferralViewModel(
    private val repository: BrandReferralRepository,
    private val initModel: BrandReferralInitModel?
) : ViewModel() {

    val pageLD = MutableLiveData<BrandReferralResponse?>()
    val overlayLD = MutableLiveData<NitroOverlayData>()
    val toastLD = MutableLiveData<SingleEvent<String>>()
    val actionLD = MutableLiveData<SingleEvent<ActionItemData>>()
    val collectedLD = MutableLiveData<SingleEvent<BrandReferralResponse>>()
    /**
     * Not a single event, so it keeps the last loader state and delivers it again to any new
     * observer.
     */
    val updateButtonLD = MutableLiveData<UpdateButtonActionModel>()

    fun fetchData() {
        // The loader overlay is set before the request so it shows at once.
        overlayLD.value = NitroOverlayData().apply { overlayType = NitroOverlayData.OVERLAY_TYPE_LOADER }
        repository.fetchPage(initModel, object : NetworkResultCallback<BrandReferralResponse> {
            override fun onSuccess(response: BrandReferralResponse) {
                // A fresh overlay data with no type set replaces the loader before the page is
                // published.
                overlayLD.value = NitroOverlayData()
                pageLD.value = response
            }

            override fun onFailure(error: Throwable?) {
                overlayLD.value = NitroOverlayData().apply { overlayType = NitroOverlayData.OVERLAY_TYPE_NO_CONTENT }
            }
        })
    }

    /** Runs [action] of the button at [position]: collecting a coupon here, anything else on the screen. */
    fun resolveAction(position: Int, action: ActionItemData?) {
        action ?: return
        // Collect buttons are skipped here because collectCoupon handles them; a null action also
        // does nothing.
        if (action.actionType == ACTION_COLLECT_COUPON) return
        actionLD.value = SingleEvent(action)
    }

    /** Collects the coupon of the button at [position], showing its loader meanwhile. */
    fun collectCoupon(position: Int, button: ButtonData) {
        // The action data must be a map holding a string url; otherwise the tap does nothing and
        // no loader shows. For example, data with a url and post_params "a=1" but no post_body
        // sends "a=1" under type "collect". A non-string body sends empty params.
        val data = button.clickAction?.actionData as? Map<*, *> ?: return
        val url = data["url"] as? String ?: return
        val params = (data["post_body"] ?: data["post_params"]) as? String ?: ""
        // The loader is shown before the request and hidden on both outcomes.
        updateButtonLD.value = UpdateButtonActionModel(position, button, true)
        repository.call(url, TYPE_COLLECT, params, object : NetworkResultCallback<BrandReferralResponse> {
            override fun onSuccess(response: BrandReferralResponse) {
                updateButtonLD.value = UpdateButtonActionModel(position, button, false)
                // A successful reply with status "failed" shows its message and opens nothing.
                if (response.status == "failed") {
                    toastLD.value = SingleEvent(response.message ?: "")
                    return
                }
                collectedLD.value = SingleEvent(response)
            }

            override fun onFailure(error: Throwable?) {
                updateButtonLD.value = UpdateButtonActionModel(position, button, false)
                // Transport errors and non-2xx replies show the error's message, such as "HTTP
                // 500". An error without a message gives an empty string, which the activity does
                // not show.
                toastLD.value = SingleEvent(error?.message ?: "")
            }
        })
    }

    class Factory(private val repository: BrandReferralRepository, private val initModel: BrandReferralInitModel?) :
        ViewModelProvider.Factory {
        /**
         * Ignores the requested class and always builds a BrandReferralViewModel with the given
         * repository and init model.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = BrandReferralViewModel(repository, initModel) as T
    }

    companion object {
        const val ACTION_COLLECT_COUPON = "collect_coupon"
        const val TYPE_COLLECT = "collect"
    }
}
