package com.library.zomato.ordering.order.ordersummary

import android.app.Activity
import com.library.zomato.commonskit.CommonsKitHelper
import com.library.zomato.ordering.api.OrderApi
import com.library.zomato.ordering.data.ZTab
import com.zomato.android.zcommons.uploadManager.UploadManagerCallback
import com.zomato.crystal.data.MaskedNumberApiResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.lang.ref.WeakReference

/**
 * Loads an order ([tab]) for its summary page ([viewRef], held weakly so a closed page is not kept) and the
 * masked number its call button dials.
 */
class OrderSummaryPresenter(view: OrderSummaryView) : UploadManagerCallback {

    val viewRef = WeakReference(view)
    lateinit var tab: ZTab
    private val api: OrderApi = CommonsKitHelper.createService(OrderApi::class.java)

    /** Loads the order [tabId]; [fetchCrystalData] also asks for its tracking details. */
    fun loadOrderSummary(tabId: String?, fetchCrystalData: Boolean) {
        api.getTabDetails(tabId, fetchCrystalData).enqueue(object : Callback<ZTab> {
            override fun onResponse(call: Call<ZTab>, response: Response<ZTab>) {
                val view = viewRef.get() ?: return
                val body = response.body()
                if (!response.isSuccessful || body == null) {
                    view.onLoadFinished(true)
                    view.showLoadError()
                    return
                }
                tab = body
                view.onLoadFinished(false)
                view.bindOrderSummary(body)
            }

            override fun onFailure(call: Call<ZTab>, t: Throwable) {
                val view = viewRef.get() ?: return
                view.onLoadFinished(true)
                view.showLoadError()
            }
        })
    }

    /** Loads the order [tabId] again (the page's retry), with its tracking details when [fetchCrystalData]. */
    fun loadData(tabId: String?, fetchCrystalData: Boolean) = loadOrderSummary(tabId, fetchCrystalData)

    fun fetchMaskedNumber(tabId: String?, orderId: String?) {
        api.getMaskedNumber(tabId, orderId).enqueue(object : Callback<MaskedNumberApiResponse> {
            override fun onResponse(call: Call<MaskedNumberApiResponse>, response: Response<MaskedNumberApiResponse>) {
                livePage()?.onMaskedNumberReceived(response.body())
            }

            override fun onFailure(call: Call<MaskedNumberApiResponse>, t: Throwable) {
                livePage()?.onMaskedNumberReceived(null)
            }
        })
    }

    /** The page, unless the user has left it: a number that comes after that places no call and shows no dialog. */
    private fun livePage() = viewRef.get()?.takeUnless { (it as? Activity)?.isFinishing == true }

    /** [viewRef] under the name the page's click listeners read it by. */
    val viewReference: WeakReference<OrderSummaryView> get() = viewRef

    // The page registers for the uploads while it marks its order a favourite; the summary shown
    // does not change with their progress.
    override fun onUploadStarted() = Unit
    override fun onUploadProgress(requestCode: Int, status: Int, data: Any?) = Unit
    override fun onUploadFinished() = Unit
    override fun onUploadFailed() = Unit
    override fun onUploadsCleared() = Unit
}
