package com.application.zomato.pro.planPage.v2.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingData
import com.application.zomato.pro.planPage.v1.data.ProPlanPageBottomContainer
import com.application.zomato.pro.planPage.v1.data.ProPlanPageHeaderData
import com.application.zomato.pro.planPage.v2.data.ProPlanPageV2Api
import com.application.zomato.pro.planPage.v2.data.ProPlanPageV2Response
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheetVMImpl
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Loads a plan page with the query [params]: [refresh] with a loader covers the page while it
 * loads (a pull to refresh keeps what is shown); a failed first load leaves the no-content overlay.
 */
class ProPlanPageV2ViewModel(
    private val params: Map<String, String>,
    private val api: ProPlanPageV2Api = RetrofitHelper.createService(ProPlanPageV2Api::class.java, null)
) : ViewModel() {

    val overlayLD = MutableLiveData<NitroOverlayData>()
    val headerLD = MutableLiveData<ProPlanPageHeaderData?>()
    val itemsLD = MutableLiveData<List<UniversalRvData>?>()
    val bottomContainerLD = MutableLiveData<ProPlanPageBottomContainer?>()
    val assistedBuyingLD = MutableLiveData<AssistedBuyingData?>()
    /** The plan picked on a page opened for a result, for the page's caller. */
    val goldPlanResultLD = MutableLiveData<GoldPlanResult>()

    fun refresh(showLoader: Boolean) {
        if (showLoader) overlayLD.value = NitroOverlayData().apply { overlayType = NitroOverlayData.OVERLAY_TYPE_LOADER }
        api.getPlanPage(params).enqueue(object : Callback<ProPlanPageV2Response> {
            override fun onResponse(call: Call<ProPlanPageV2Response>, response: Response<ProPlanPageV2Response>) {
                val page = response.body()
                if (!response.isSuccessful || page == null || page.status != "success") {
                    onFailed()
                    return
                }
                headerLD.value = page.header
                itemsLD.value = BaseGenericBottomSheetVMImpl.toRvItems(page.results)
                bottomContainerLD.value = page.bottomContainer
                assistedBuyingLD.value = page.assistedBuyingData
                overlayLD.value = NitroOverlayData()
            }

            override fun onFailure(call: Call<ProPlanPageV2Response>, t: Throwable) = onFailed()
        })
    }

    private fun onFailed() {
        if (itemsLD.value.isNullOrEmpty()) overlayLD.value = NitroOverlayData().apply { overlayType = NitroOverlayData.OVERLAY_TYPE_NO_CONTENT }
        else {
            overlayLD.value = NitroOverlayData()
            // The items shown are given again: the page stops its pull to refresh on every list.
            itemsLD.value = itemsLD.value
        }
    }
}
