package com.application.zomato.qrScanner.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.qrScanner.data.QrResolveResponse
import com.application.zomato.qrScanner.data.ZQRResolvingFailedData
import com.application.zomato.qrScanner.data.ZQrScanPageData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The QR scanner page: fetches the page's texts for the deep link's [query], and resolves each
 * code (scanned or typed) through the server into the action it opens ([resultLD] gets the
 * ActionItemData) or the reason it failed ([resultLD] gets a [ZQRResolvingFailedData]).
 */
class QrScannerViewModel(
    private val query: String?,
    private val api: QrScannerApi = RetrofitHelper.createService(QrScannerApi::class.java, null)
) : ViewModel(), QrScannerViewContract {

    interface QrScannerApi {
        @GET("qr/page")
        fun getPageData(@Query("query") query: String?): Call<ZQrScanPageData>

        @FormUrlEncoded
        @POST("qr/resolve")
        fun resolveCode(@Field("code") code: String, @Field("query") query: String?): Call<QrResolveResponse>
    }

    /** The one overlay instance the page's states are written into. */
    val nitroOverlayData = NitroOverlayData()

    override val pageDataLD = MediatorLiveData<ZQrScanPageData>()
    override val resultLD = MediatorLiveData<Any>()
    /** The page's load; the first-commit [SwitchingCallback] 0 turns each state into the overlay. */
    private val pageResourceLD = MutableLiveData<Resource<ZQrScanPageData>>()
    private val overlayLD = MediatorLiveData<NitroOverlayData>().apply {
        addSource(pageResourceLD) { value = SwitchingCallback(this@QrScannerViewModel, 0).apply(it) as NitroOverlayData }
    }
    override val overlayData: LiveData<NitroOverlayData> = overlayLD
    override val navigationEvent = SingleLiveEvent<Void>()
    override val toolbarTitleLD = MutableLiveData<String>()

    val scannerEnabledLD = MutableLiveData(true)
    val loadingLD = MutableLiveData(false)
    val errorLD = SingleLiveEvent<String>()
    /** A message under the camera and whether it shows. */
    val messageLD = MutableLiveData<Pair<String, Boolean>>()
    val closeEvent = SingleLiveEvent<Void>()

    private var flashOn = false

    fun fetchPageData() {
        pageResourceLD.value = Resource.loading()
        api.getPageData(query).enqueue(object : Callback<ZQrScanPageData> {
            override fun onResponse(call: Call<ZQrScanPageData>, response: Response<ZQrScanPageData>) {
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    pageResourceLD.value = Resource.success(body)
                    pageDataLD.value = body
                } else {
                    pageResourceLD.value = Resource.error()
                }
            }

            override fun onFailure(call: Call<ZQrScanPageData>, t: Throwable) {
                pageResourceLD.value = Resource.error()
            }
        })
    }

    /** A code read from the camera or typed in the sheet; the scanner pauses until it is answered. */
    fun resolveCode(code: String) {
        setScannerEnabled(false)
        setLoading(true)
        api.resolveCode(code, query).enqueue(object : Callback<QrResolveResponse> {
            override fun onResponse(call: Call<QrResolveResponse>, response: Response<QrResolveResponse>) {
                val action = response.body()?.actionItemData
                if (response.isSuccessful && response.body()?.status == "success" && action != null) {
                    resultLD.value = action
                } else {
                    setLoading(false)
                    resultLD.value = ZQRResolvingFailedData(response.body()?.message ?: response.message())
                }
            }

            override fun onFailure(call: Call<QrResolveResponse>, t: Throwable) {
                setLoading(false)
                resultLD.value = ZQRResolvingFailedData(t.message)
            }
        })
    }

    fun toggleFlash(): Boolean {
        flashOn = !flashOn
        return flashOn
    }

    override fun isFlashOn(): Boolean = flashOn

    override fun setScannerEnabled(flag: Boolean) {
        scannerEnabledLD.value = flag
    }

    override fun showError(title: String) {
        errorLD.value = title
    }

    override fun setLoading(flag: Boolean) {
        loadingLD.value = flag
    }

    override fun hideLoader() = setLoading(false)

    /** The error overlay is closed and the camera scans again. */
    override fun dismissOverlay() {
        nitroOverlayData.setOverlayType(NitroOverlayData.OVERLAY_TYPE_NONE)
        overlayLD.value = nitroOverlayData
        navigationEvent.value = null
    }

    override fun onBackPressed() {
        closeEvent.value = null
    }

    override fun showMessage(kind: String, visibility: Boolean) {
        messageLD.value = kind to visibility
    }
}
