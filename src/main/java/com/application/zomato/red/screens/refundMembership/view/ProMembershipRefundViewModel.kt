/*
 * Keeps the refund page's state in separate LiveData. loadData posts the loader and then fetches
 * the page. On a bad answer it posts the no-content overlay and, if the page has a message, a
 * toast. On a good answer it posts the title, items and bottom container, and only then an overlay
 * without a type. onButtonClicked forwards any non-cancel action as an event; a cancel action
 * posts the postback params, and the answer goes to cancelLD on success or to toastLD otherwise.
 */
package com.application.zomato.red.screens.refundMembership.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.red.screens.cancelmembership.data.CancelMembershipRespone
import com.application.zomato.red.screens.refundMembership.model.RefundMembershipBottomContainerData
import com.application.zomato.red.screens.refundMembership.model.RefundMembershipResponse
import com.application.zomato.red.screens.refundMembership.repo.RefundMembershipApi
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheetVMImpl
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleEvent
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The refund page of the membership held ([loadData]) and its cancellation: a button whose action
 * is [ACTION_CANCEL] cancels the membership ([cancelLD] hears the answer); any other action is
 * handed to the page ([actionLD]).
 */
class ProMembershipRefundViewModel(
    private val api: RefundMembershipApi = RetrofitHelper.createService(RefundMembershipApi::class.java, null)
) : ViewModel() {

    companion object {
        /**
         * Compared exactly with the action's actionType.
         */
        const val ACTION_CANCEL = "cancel_membership"
    }

    /**
     * Null until the first loadData; the fragment relies on that to decide whether to load.
     */
    val overlayLD = MutableLiveData<NitroOverlayData>()
    /**
     * Set only when the page has a title; otherwise it keeps its earlier value.
     */
    val titleLD = MutableLiveData<ZTextData>()
    val itemsLD = MutableLiveData<List<UniversalRvData>>()
    val bottomContainerLD = MutableLiveData<RefundMembershipBottomContainerData?>()
    val cancelLD = MutableLiveData<CancelMembershipRespone?>()
    val actionLD = MutableLiveData<SingleEvent<ActionItemData>>()
    val toastLD = MutableLiveData<SingleEvent<String>>()

    fun loadData() {
        // Posted before the request, so the content hides at once and overlayLD is non-null even
        // while the request is pending.
        overlayLD.value = NitroOverlayData().apply { overlayType = NitroOverlayData.OVERLAY_TYPE_LOADER }
        api.getRefundPage().enqueue(object : Callback<RefundMembershipResponse> {
            override fun onResponse(call: Call<RefundMembershipResponse>, response: Response<RefundMembershipResponse>) {
                val page = response.body()
                // Success needs a 2xx answer, a body and a status of exactly "success". For
                // example, a 200 answer with status "failed" shows the no-content view.
                if (!response.isSuccessful || page == null || page.status != "success") {
                    overlayLD.value = NitroOverlayData().apply { overlayType = NitroOverlayData.OVERLAY_TYPE_NO_CONTENT }
                    // On a non-2xx answer body() is null, so only a parsed page's non-empty
                    // message is toasted.
                    page?.message?.takeIf { it.isNotEmpty() }?.let { toastLD.value = SingleEvent(it) }
                    // Returning here leaves the title, items and bottom container at their
                    // previous values.
                    return
                }
                page.title?.let { titleLD.value = ZTextData.create(26, it) }
                itemsLD.value = BaseGenericBottomSheetVMImpl.toRvItems(page.results)
                bottomContainerLD.value = page.bottomContainer
                // The overlay is posted last, so the content is already filled when the fragment
                // reveals it.
                overlayLD.value = NitroOverlayData()
            }

            override fun onFailure(call: Call<RefundMembershipResponse>, t: Throwable) {
                // A failed call shows the no-content view but no toast.
                overlayLD.value = NitroOverlayData().apply { overlayType = NitroOverlayData.OVERLAY_TYPE_NO_CONTENT }
            }
        })
    }

    /**
     * A button without an action does nothing.
     */
    fun onButtonClicked(action: ActionItemData?) {
        action ?: return
        // Any other action type, such as a deeplink, is handed to the fragment, which resolves it
        // through handleActionData.
        if (action.actionType != ACTION_CANCEL) {
            actionLD.value = SingleEvent(action)
            return
        }
        // Reads the params only when actionData is a Map holding a String under postback_params.
        // For example, {"postback_params": "abc"} sends "abc"; anything else sends "".
        val postbackParams = (action.actionData as? Map<*, *>)?.get("postback_params") as? String ?: ""
        api.cancelMembership(postbackParams).enqueue(object : Callback<CancelMembershipRespone> {
            override fun onResponse(call: Call<CancelMembershipRespone>, response: Response<CancelMembershipRespone>) {
                val answer = response.body()
                // Uses the same rule as the page: a 2xx answer and a status of exactly "success".
                if (response.isSuccessful && answer?.status == "success") {
                    cancelLD.value = answer
                } else {
                    // With no body or no message the toast text is "", which the fragment drops.
                    toastLD.value = SingleEvent(answer?.message ?: "")
                }
            }

            override fun onFailure(call: Call<CancelMembershipRespone>, t: Throwable) {
                // Posts an empty message, which the fragment does not show.
                toastLD.value = SingleEvent("")
            }
        })
    }
}
