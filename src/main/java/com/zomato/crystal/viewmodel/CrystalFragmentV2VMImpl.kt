package com.zomato.crystal.viewmodel

import com.zomato.ui.lib.data.action.UpdateSectionVisibilityAction
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.commons.common.SingleEvent
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.zomato.crystal.data.CrystalMqttData
import com.zomato.crystal.data.CrystalResponseV2
import com.zomato.android.zcommons.refreshAction.data.RefreshCrystalPageData
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.data.MqttCrystalTrackingMessagePayload
import com.zomato.crystal.util.PollDataTrackingDTO
import com.zomato.crystal.util.RVType
import com.zomato.crystal.util.mqtt.ZMqttConfig
import com.zomato.ui.atomiclib.data.action.ActionItemCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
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

    @get:JvmName("responseLiveDataField")
    val responseLiveData = SingleLiveEvent<CrystalResponseV2>()
    private val rvDataLiveData = SingleLiveEvent<MutableList<UniversalRvData>>()
    private val errorLiveData = MutableLiveData<String?>()
    private val loadingLiveData = MutableLiveData<Boolean>()
    private val navigationLiveData = MutableLiveData<ActionItemData?>()
    val orderStatusLiveData = MutableLiveData<HeaderData?>()
    /** Where the rider is, as the order's live updates tell. */
    val riderLocationLiveData = MutableLiveData<LatLng>()

    /** The order's live updates over MQTT, signed in with the SDK's device id and token. */
    private var mqttClient: MqttAsyncClient? = null
    private var mqttTopic: String? = null

    private val handler = Handler(Looper.getMainLooper())
    private var pendingPoll: PollTrackingTask? = null
    private var pollingPaused = false
    /** The last interval the server gave; a failed fetch is retried after it. */
    private var lastPollingInterval: Long? = null

    /** Failed live-update connections in a row; after two the page polls instead. */
    var mqttConnectFailCount = 0
    val mqttConnectionState = MutableLiveData<Boolean>()

    /** One fetch of the page as a poll; removed from [getPollingHandler] once live updates connect. */
    val pollingTask = Runnable { if (!pollingPaused) fetchCrystalData(false, null) }

    fun getPollingHandler(): Handler = handler

    fun stopMqtt() = stopLiveTracking()

    /** Fetches the page after [delay] ms in place of live updates; [source] names what asked for it. */
    fun startPolling(delay: Long, source: String, isRefresh: Boolean) {
        handler.postDelayed({ fetchCrystalData(isRefresh, null) }, delay)
    }

    fun getHeaderData(): HeaderData? = orderStatusLiveData.value

    fun getCrystalResponseLiveData(): SingleLiveEvent<CrystalResponseV2> = responseLiveData

    fun onRefresh() = fetchCrystalData(true, null)

    fun onRefreshClicked() = onRefresh()

    fun onActionItemClicked(actionItemData: ActionItemData?) {
        handleActionClick(actionItemData, null, null, null)
    }

    fun handleActionItem(actionItemData: ActionItemData?) {
        handleActionClick(actionItemData, null, null, null)
    }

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
        stopLiveTracking()
        super.onCleared()
    }

    /**
     * Listens to the order's topic; a page naming another topic moves the subscription there, and a
     * page naming none (the order is over) ends it.
     */
    fun startLiveTracking(data: CrystalMqttData?) {
        val broker = data?.brokerUrl
        val topic = data?.topic
        if (broker == null || topic == null) {
            stopLiveTracking()
            return
        }
        if (topic == mqttTopic) return
        stopLiveTracking()
        val config = ZMqttConfig()
        val client = MqttAsyncClient(broker, config.getDeviceId(), MemoryPersistence())
        client.setCallback(object : MqttCallback {
            override fun connectionLost(cause: Throwable?) = Unit

            override fun messageArrived(topic: String?, message: MqttMessage) {
                val payload = Gson().fromJson(String(message.payload), MqttCrystalTrackingMessagePayload::class.java)
                handler.post { handleMqttTrackingMessage(payload) }
            }

            override fun deliveryComplete(token: IMqttDeliveryToken?) = Unit
        })
        val options = MqttConnectOptions().apply {
            userName = config.getDeviceId()
            password = config.getToken().toCharArray()
        }
        client.connect(options, null, object : IMqttActionListener {
            override fun onSuccess(asyncActionToken: IMqttToken?) {
                client.subscribe(topic, data?.qos ?: 0)
            }

            override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) = Unit
        })
        mqttClient = client
        mqttTopic = topic
    }

    fun stopLiveTracking() {
        val client = mqttClient ?: return
        mqttClient = null
        mqttTopic = null
        if (client.isConnected) client.disconnectForcibly()
        client.close(true)
    }

    /** A pushed update: the rider's position, and the order's status when the message carries one. */
    fun handleMqttTrackingMessage(payload: MqttCrystalTrackingMessagePayload) {
        if (payload.latitude != null && payload.longitude != null) {
            riderLocationLiveData.value = LatLng(payload.latitude, payload.longitude)
        }
        payload.headerData?.let { orderStatusLiveData.value = it }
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
                    viewModel.startLiveTracking(response?.mqttData)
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

    /** The page is asked for again (by the refresh button): fetched after [delay] ms, [source] naming what asked. */
    fun onInvoiceRequested(delay: Long, source: String, isRefresh: Boolean) = startPolling(delay, source, isRefresh)

    /** Runs an action the page asked for in place of a refresh. */
    fun handleMapAction(actionItemData: ActionItemData) = handleActionItem(actionItemData)

    /** Sets what the page shows: its header and its snippets. */
    inner class StateHolder {
        fun setHeaderData(headerData: HeaderData?) {
            orderStatusLiveData.value = headerData
        }

        fun setSnippetsData(snippets: MutableList<UniversalRvData>?) {
            rvDataLiveData.value = snippets
        }
    }

    val stateHolder = StateHolder()

    /** Loads the page again for [data], showing the loader first when [showLoader]. */
    fun refreshPage(showLoader: Boolean, data: RefreshCrystalPageData?) {
        if (showLoader) updateLoadingState(true, null)
        fetchCrystalData(false, null)
    }

    /** The page as last fetched. */
    val crystalResponse: LiveData<CrystalResponseV2>
        get() = responseLiveData

    /** A snippet of the page changed in place (a new rating or rating tag) and is redrawn. */
    val updatedSnippet = MutableLiveData<SingleEvent<Any>>()

    /** The identifiers of the page's restaurant rating snippet and rating tag snippet. */
    var restaurantRatingIdentifier: String? = null
    var ratingTagIdentifier: String? = null

    /** Same as [updatedSnippet]. */
    val snippetUpdateLiveData: MutableLiveData<SingleEvent<Any>>
        get() = updatedSnippet

    /** Same as [ratingTagIdentifier]: the crystal snippet that carries the rating tag. */
    val crystalSnippetIdentifier: String?
        get() = ratingTagIdentifier

    /** Same as [restaurantRatingIdentifier]. */
    val ratingSnippetIdentifier: String?
        get() = restaurantRatingIdentifier

    /** The identifier of a second restaurant rating snippet of the page, reset along with the first. */
    var secondaryRatingSnippetIdentifier: String? = null

    /** Loads the page again in place. */
    fun refresh() = refreshPage(false, null)

    /** The last section visibility change the page was asked for. */
    val sectionVisibilityLiveData = MutableLiveData<UpdateSectionVisibilityAction>()

    /** Hands [action] to the page, for the list [rvType] (null: the page's own list). */
    fun handleUpdateSectionVisibility(action: UpdateSectionVisibilityAction, rvType: RVType?) {
        sectionVisibilityLiveData.value = action
    }
}
