package com.zomato.crystal.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.commons.common.SingleEvent
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.crystal.data.CrystalResponseV2
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.util.PollDataTrackingDTO
import com.zomato.crystal.util.RVType
import com.zomato.ui.atomiclib.data.action.ActionItemCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The order tracking page's view model: fetches the order's page for [orderId] from the server and,
 * while the server gives a polling interval, asks again after it (see [PollTrackingTask]).
 */
class CrystalFragmentV2VMImpl(
    val orderId: String?,
    var resId: String,
    private val api: CrystalApi = RetrofitHelper.createService(CrystalApi::class.java, null)
) : ViewModel(), CrystalViewModelApi {

    /** The tracking page endpoint. */
    interface CrystalApi {
        @GET("order/crystal")
        fun getCrystal(@Query("order_id") orderId: String?, @Query("res_id") resId: String?): Call<CrystalResponseV2>
    }

    /** Each poll that ran, in order. */
    val pollTrackingData = ArrayList<PollDataTrackingDTO>()

    val alertEventLiveData = MutableLiveData<SingleEvent<Any?>>()
    val alertStatusEventLiveData = MutableLiveData<SingleEvent<Boolean>>()

    private val responseLiveData = SingleLiveEvent<CrystalResponseV2>()
    private val rvDataLiveData = SingleLiveEvent<MutableList<UniversalRvData>>()
    private val errorLiveData = MutableLiveData<String?>()
    private val loadingLiveData = MutableLiveData<Boolean>()
    private val navigationLiveData = MutableLiveData<ActionItemData?>()
    val orderStatusLiveData = MutableLiveData<HeaderData?>()

    private val handler = Handler(Looper.getMainLooper())
    private var pendingPoll: PollTrackingTask? = null
    private var pollingPaused = false
    /** The last interval the server gave; a failed fetch is retried after it. */
    private var lastPollingInterval: Long? = null

    fun isPollingPaused(): Boolean = pollingPaused

    /** Paused while the page is not shown; on resume the page is fetched at once. */
    fun setPollingPaused(paused: Boolean) {
        val wasPaused = pollingPaused
        pollingPaused = paused
        if (wasPaused && !paused) fetchCrystalData(false, null)
    }

    fun updateLoadingState(isLoading: Boolean, message: String?) {
        loadingLiveData.value = isLoading
    }

    /** [isRefresh] is true for a user refresh, false for a poll. */
    fun fetchCrystalData(isRefresh: Boolean, apiCallActionData: ApiCallActionData?) {
        if (isRefresh) updateLoadingState(true, null)
        api.getCrystal(orderId, resId).enqueue(object : Callback<CrystalResponseV2> {
            override fun onResponse(call: Call<CrystalResponseV2>, response: Response<CrystalResponseV2>) {
                val body = response.body()
                val resource = if (response.isSuccessful && body != null) Resource.success(body)
                else Resource.error<CrystalResponseV2>(message = "HTTP ${response.code()}")
                handleResource(this@CrystalFragmentV2VMImpl, resource)
            }

            override fun onFailure(call: Call<CrystalResponseV2>, t: Throwable) {
                handleResource(this@CrystalFragmentV2VMImpl, Resource.error(message = t.message))
            }
        })
    }

    private fun schedulePoll(seconds: Long?) {
        pendingPoll?.let { handler.removeCallbacks(it) }
        pendingPoll = null
        if (seconds == null || seconds <= 0) return
        val delay = seconds * 1000
        val task = PollTrackingTask(this, System.currentTimeMillis() + delay)
        pendingPoll = task
        handler.postDelayed(task, delay)
    }

    override fun onCleared() {
        schedulePoll(null)
        super.onCleared()
    }

    override fun getCurrentPage(): Int? = null

    override fun getErrorLiveData(): MutableLiveData<String?> = errorLiveData

    override fun getLoadingLiveData(): MutableLiveData<Boolean> = loadingLiveData

    override fun getNavigationLiveData(): MutableLiveData<ActionItemData?> = navigationLiveData

    override fun getResponseLiveData(): SingleLiveEvent<CrystalResponseV2> = responseLiveData

    override fun getRvDataLiveData(): SingleLiveEvent<MutableList<UniversalRvData>> = rvDataLiveData

    /** A click with an action is handed to the page to navigate. */
    override fun handleActionClick(actionItemData: ActionItemData?, universalRvData: UniversalRvData?, baseActionClick: RVType?, actionItemCallback: ActionItemCallback?): Boolean {
        if (actionItemData == null) return false
        navigationLiveData.value = actionItemData
        return true
    }

    override fun triggerApiCall(isRefresh: Boolean, apiCallActionData: ApiCallActionData?) {
        fetchCrystalData(isRefresh, apiCallActionData)
    }

    companion object {
        /**
         * Shows one answer of the page: on success its order status and the next poll; on error the
         * message, the last interval still polling. Returns the page, if any.
         */
        @JvmStatic
        fun handleResource(viewModel: CrystalFragmentV2VMImpl, resource: Resource<CrystalResponseV2>): CrystalResponseV2? {
            val response = resource.data
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    viewModel.updateLoadingState(false, null)
                    viewModel.errorLiveData.value = null
                    viewModel.orderStatusLiveData.value = response?.headerData
                    if (response != null) viewModel.responseLiveData.value = response
                    viewModel.lastPollingInterval = response?.pollingInterval
                    viewModel.schedulePoll(response?.pollingInterval)
                }
                Resource.Status.ERROR -> {
                    viewModel.updateLoadingState(false, null)
                    viewModel.errorLiveData.value = resource.message
                    viewModel.schedulePoll(viewModel.lastPollingInterval)
                }
                Resource.Status.LOADING -> viewModel.updateLoadingState(true, null)
            }
            return response
        }
    }
}
