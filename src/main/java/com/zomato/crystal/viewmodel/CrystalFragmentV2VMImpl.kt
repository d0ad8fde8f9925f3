/*
 * Fetches the tracking page with Retrofit, turns each answer into LiveData the page observes
 * (header, rows, blockers, map, errors, loader) and re-arms one pending poll from the interval the
 * server sends. Every answer, success or failure, goes through the companion's handleResource,
 * which also starts, moves or stops an MQTT subscription from the page's live-update data. MQTT
 * messages arrive on the client's thread, are posted to the main-thread handler into
 * messageLiveData, and reach handleMqttTrackingMessage through a forever observer registered in
 * init. onCleared sets a flag that makes late network answers do nothing, cancels the pending
 * poll, closes the MQTT client and removes that observer. Several interface members only hand out
 * a LiveData or set one value, and several do nothing.
 */
package com.zomato.crystal.viewmodel

import com.zomato.ui.lib.data.action.UpdateSectionVisibilityAction
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.android.zcommons.genericlisting.utils.GenericListingCurator
import android.os.Handler
import android.view.View
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.commons.common.SingleEvent
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.gson.Gson
import com.zomato.crystal.data.ActiveOrder
import com.zomato.crystal.data.DeliveryBgData
import com.zomato.crystal.data.MapData
import com.zomato.crystal.data.UpdateExplorerTimelineStatesActionData
import com.zomato.crystal.init.InitializationException
import com.zomato.crystal.util.DownloadInvoiceHelper
import com.zomato.crystal.view.CrystalActivityV2
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.lib.data.action.MapActionData
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.InstructionsV2View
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
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The order tracking page's view model ([CrystalViewModel2]): fetches the order's page for [orderId] from the server and,
 * while the server gives a polling interval, asks again after it (see [PollTrackingTask]).
 */
class CrystalFragmentV2VMImpl(
    val orderId: String?,
    @get:JvmName("resIdValue") var resId: String,
    private val api: CrystalApi = RetrofitHelper.createService(CrystalApi::class.java, null)
) : ViewModel(), CrystalViewModel2 {

    /** The tracking page endpoint. */
    interface CrystalApi {
        /**
         * Both ids go as query parameters; Retrofit leaves a null one out of the URL.
         */
        @GET("order/crystal")
        fun getCrystal(@Query("order_id") orderId: String?, @Query("res_id") resId: String?): Call<CrystalResponseV2>
    }

    /** Each poll that ran, in order. */
    val pollTrackingData = ArrayList<PollDataTrackingDTO>()

    val alertEventLiveData = MutableLiveData<SingleEvent<Any?>>()

    /** A blocker's asks for the page (`camera2/internal/ScreenDataBindRunnable` kind 9): its tooltip, once; the app rating; the notification permission. */
    var tooltipBlocked = false
    var tooltipShown = false
    val tooltipEvent = MutableLiveData<SingleEvent<ZTooltipDataContainer?>>()
    val showAppRating = MutableLiveData<Boolean>()
    val notificationPermissionEvent = MutableLiveData<Boolean>()
    val alertStatusEventLiveData = MutableLiveData<SingleEvent<Boolean>>()

    /**
     * The JVM name keeps this getter apart from the getResponseLiveData() override, which would
     * otherwise have the same signature; both give the same object.
     */
    @get:JvmName("responseLiveDataField")
    val responseLiveData = SingleLiveEvent<CrystalResponseV2>()
    /**
     * Rows for the page's list; handleResource writes it through StateHolder.setSnippetsData.
     */
    private val rvDataLiveData = SingleLiveEvent<MutableList<UniversalRvData>>()
    /**
     * Null means no error; every successful answer clears it.
     */
    private val errorLiveData = MutableLiveData<String?>()
    private val loadingLiveData = MutableLiveData<Boolean>()
    private val navigationLiveData = MutableLiveData<ActionItemData?>()
    /**
     * Renamed for the same reason as responseLiveData: getOrderStatusLiveData() is an override
     * returning this object.
     */
    @get:JvmName("orderStatusLiveDataField")
    val orderStatusLiveData = MutableLiveData<HeaderData?>()
    /** The blockers of the last page fetched, for the page to show (those not shown before). */
    val blockerItemsLiveData = MutableLiveData<List<BlockerItemData>?>()
    /** Where the rider is, as the order's live updates tell; none once a newer answer of the page placed the rider. */
    val riderLocationLiveData = MutableLiveData<LatLng?>()

    /** The order's live updates over MQTT, signed in with the SDK's device id and token. */
    private var mqttClient: MqttAsyncClient? = null
    /**
     * The topic currently subscribed; startLiveTracking compares each page's topic with it, so a
     * poll naming the same topic keeps the existing connection.
     */
    private var mqttTopic: String? = null

    /**
     * Main-thread handler: polls, MQTT callbacks and loader posts all run here, where LiveData
     * values may be set.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * At most one scheduled poll is held; schedulePoll removes it before posting the next, so
     * repeated answers never stack polls.
     */
    private var pendingPoll: PollTrackingTask? = null
    /**
     * Set by setPollingPaused; pollingTask skips its fetch while it holds.
     */
    private var pollingPaused = false
    /**
     * Set first in onCleared; network callbacks that arrive later return without touching any
     * LiveData.
     */
    private var cleared = false
    /** The last interval the server gave; a failed fetch is retried after it. */
    private var lastPollingInterval: Long? = null

    /** Failed live-update connections in a row; after two the page polls instead. */
    var mqttConnectFailCount = 0
    val mqttConnectionState = MutableLiveData<Boolean>()

    /** One fetch of the page as a poll; removed from [getPollingHandler] once live updates connect. */
    val pollingTask = Runnable { if (!pollingPaused) fetchCrystalData(false, null) }

    /**
     * The same handler as getLoaderHandler, so callbacks removed through one are removed from the
     * other.
     */
    fun getPollingHandler(): Handler = handler

    /**
     * A user refresh posts to [getRefreshLiveData]; the page's loader then shows (SwitchingObserver
     * case 0), [loaderDelayMillis] later when [delayLoaderShow], else at once.
     */
    var delayLoaderShow = false
    val loaderDelayMillis = 500L
    /**
     * Goes through updateLoadingState, so the shimmer shows together with the loader.
     */
    val showZomatoLoader: () -> Unit = { updateLoadingState(true, null) }

    fun getLoaderHandler(): Handler = handler

    /**
     * Same as stopLiveTracking: the client is closed and the topic forgotten.
     */
    fun stopMqtt() = stopLiveTracking()

    /** Fetches the page after [delay] ms in place of live updates; [source] names what asked for it. */
    fun startPolling(delay: Long, source: String?, isRefresh: Boolean) {
        // Each call posts a new lambda that is not kept, so schedulePoll and onCleared cannot
        // remove it; if it fires after onCleared, the cleared check drops its answer.
        handler.postDelayed({ fetchCrystalData(isRefresh, null) }, delay)
    }

    /**
     * Header of the last answer or pushed update; null before the first.
     */
    override fun getHeaderData(): HeaderData? = orderStatusLiveData.value

    override fun getCrystalResponseLiveData(): SingleLiveEvent<CrystalResponseV2> = responseLiveData

    /**
     * A user refresh: refreshLiveData fires before the request goes out.
     */
    fun onRefresh() = fetchCrystalData(true, null)

    fun onRefreshClicked() = onRefresh()

    /**
     * Same path as handleActionClick with no row or callback; a null action does nothing.
     */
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
        // Only the change from paused to running fetches: pausing twice or resuming while already
        // running does nothing, and this method itself leaves any pending poll posted.
        if (wasPaused && !paused) fetchCrystalData(false, null)
    }

    fun updateLoadingState(isLoading: Boolean, message: String?) {
        // The loader and the shimmer always follow the same flag here.
        loadingLiveData.value = isLoading
        showShimmerLiveData.value = isLoading
    }

    /** [isRefresh] is true for a user refresh, false for a poll. */
    fun fetchCrystalData(isRefresh: Boolean, apiCallActionData: ApiCallActionData?) {
        // Only a user refresh signals refreshLiveData; a poll fetches silently.
        if (isRefresh) refreshLiveData.value = true
        // enqueue runs the request off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, so LiveData values can be set directly.
        api.getCrystal(orderId, resId).enqueue(object : Callback<CrystalResponseV2> {
            override fun onResponse(call: Call<CrystalResponseV2>, response: Response<CrystalResponseV2>) {
                if (cleared) return
                val body = response.body()
                // A non-2xx status or an empty body becomes an error: a 503 answer, for example,
                // gives the message "HTTP 503", and polling goes on at the last interval.
                val resource = if (response.isSuccessful && body != null) Resource.success(body)
                else Resource.error<CrystalResponseV2>(message = "HTTP ${response.code()}")
                handleResource(this@CrystalFragmentV2VMImpl, resource)
            }

            override fun onFailure(call: Call<CrystalResponseV2>, t: Throwable) {
                if (cleared) return
                // Network failures such as a timeout carry the exception's message, which may be
                // null.
                handleResource(this@CrystalFragmentV2VMImpl, Resource.error(message = t.message))
            }
        })
    }

    private fun schedulePoll(seconds: Long?) {
        // Cancel first, so each answer leaves exactly one poll pending, or none.
        pendingPoll?.let { handler.removeCallbacks(it) }
        pendingPoll = null
        // The polling flag follows the latest interval; null, 0 or a negative value turns it off
        // and schedules nothing.
        shouldEnablePollingLiveData.value = seconds != null && seconds > 0
        if (seconds == null || seconds <= 0) return
        // Seconds to ms, e.g. 15 gives 15000 ms; the task also gets the wall-clock time it falls
        // due.
        val delay = seconds * 1000
        val task = PollTrackingTask(this, System.currentTimeMillis() + delay)
        pendingPoll = task
        handler.postDelayed(task, delay)
    }

    override fun onCleared() {
        // The flag goes first so any answer already in flight is ignored.
        cleared = true
        // Cancels the pending poll and reports polling off.
        schedulePoll(null)
        stopLiveTracking()
        // observeForever has no lifecycle to end it, so the observer must be removed here or it
        // keeps this view model reachable.
        messageLiveData.removeObserver(mqttMessageObserver)
        super.onCleared()
    }

    /**
     * Listens to the order's topic; a page naming another topic moves the subscription there, and a
     * page naming none (the order is over) ends it.
     */
    fun startLiveTracking(data: CrystalMqttData?) {
        val broker = data?.brokerUrl
        val topic = data?.topic
        // No broker or no topic, as for an answer without MQTT data, ends any subscription.
        if (broker == null || topic == null) {
            stopLiveTracking()
            return
        }
        // Same topic as now: the connection is kept, so a poll does not reconnect.
        if (topic == mqttTopic) return
        // A different topic drops the old client before the new one is built.
        stopLiveTracking()
        val config = ZMqttConfig()
        // The device id is the client id; MemoryPersistence keeps in-flight messages in memory
        // only.
        val client = MqttAsyncClient(broker, config.getDeviceId(), MemoryPersistence())
        client.setCallback(object : MqttCallbackExtended {
            override fun connectComplete(reconnect: Boolean, serverURI: String?) {
                // With automatic reconnect and the default clean session, the broker forgets
                // subscriptions, so the topic is subscribed again after a reconnect; the first
                // connect subscribes in onSuccess instead.
                if (reconnect) client.subscribe(topic, data?.qos ?: 0)
            }

            // Nothing is done here; automatic reconnect handles a lost connection.
            override fun connectionLost(cause: Throwable?) = Unit

            override fun messageArrived(topic: String?, message: MqttMessage) {
                // The payload bytes are decoded with the platform charset and parsed with Gson,
                // which throws on malformed JSON.
                val payload = Gson().fromJson(String(message.payload), MqttCrystalTrackingMessagePayload::class.java)
                // This callback runs on the client's thread, so the value is posted to the main
                // thread, where setValue must run.
                handler.post { messageLiveData.value = payload }
            }

            override fun deliveryComplete(token: IMqttDeliveryToken?) = Unit
        })
        val options = MqttConnectOptions().apply {
            userName = config.getDeviceId()
            // The SDK token is the MQTT password and the device id the user name.
            password = config.getToken().toCharArray()
            isAutomaticReconnect = true
        }
        client.connect(options, null, object : IMqttActionListener {
            override fun onSuccess(asyncActionToken: IMqttToken?) {
                // The first subscription happens once connected; QoS 0 when the page gives none.
                client.subscribe(topic, data?.qos ?: 0)
                // Reset on the main thread, where the count is also raised.
                handler.post { mqttConnectFailCount = 0 }
            }

            override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                handler.post {
                    // A failure always counts, but it tears down only the client still current, so
                    // a failure of a client already replaced for a newer topic leaves the newer
                    // one alone.
                    mqttConnectFailCount++
                    if (mqttClient === client) stopLiveTracking()
                }
            }
        })
        // Stored before connecting finishes; the failure handler is posted to this main thread and
        // so runs after these lines, finding this client current.
        mqttClient = client
        mqttTopic = topic
    }

    fun stopLiveTracking() {
        // Nothing to stop when no client is held, so a second call returns at once.
        val client = mqttClient ?: return
        // The fields are cleared first, so the failure callback's identity check no longer matches
        // this client.
        mqttClient = null
        mqttTopic = null
        // Only a connected client is disconnected; close(true) then releases it even with work
        // pending.
        if (client.isConnected) client.disconnectForcibly()
        client.close(true)
    }

    /** A pushed update: the rider's position, and the order's status when the message carries one. */
    fun handleMqttTrackingMessage(payload: MqttCrystalTrackingMessagePayload) {
        // A position is set only when both coordinates are present; a message with just one
        // changes nothing on the map.
        if (payload.latitude != null && payload.longitude != null) {
            riderLocationLiveData.value = LatLng(payload.latitude, payload.longitude)
        }
        // A message without a header leaves the last status in place.
        payload.headerData?.let { orderStatusLiveData.value = it }
    }

    /** The page has one page of content. */
    override fun getCurrentPage(): Int = 0

    override fun getErrorLiveData(): MutableLiveData<String?> = errorLiveData

    override fun getLoadingLiveData(): MutableLiveData<Boolean> = loadingLiveData

    override fun getNavigationLiveData(): MutableLiveData<ActionItemData?> = navigationLiveData

    override fun getResponseLiveData(): SingleLiveEvent<CrystalResponseV2> = responseLiveData

    override fun getRvDataLiveData(): SingleLiveEvent<MutableList<UniversalRvData>> = rvDataLiveData

    /** A click with an action is handed to the page to navigate. */
    override fun handleActionClick(actionItemData: ActionItemData?, universalRvData: UniversalRvData?, baseActionClick: RVType?, actionItemCallback: ActionItemCallback?): Boolean {
        // Without an action the click is not handled and the caller gets false.
        if (actionItemData == null) return false
        navigationLiveData.value = actionItemData
        return true
    }

    override fun triggerApiCall(isRefresh: Boolean, apiCallActionData: ApiCallActionData?) {
        fetchCrystalData(isRefresh, apiCallActionData)
    }

    companion object {
        /**
         * Shows one answer of the page: on success its order status, its rows and blockers and the next poll; on error the
         * message, the last interval still polling. Returns the page, if any.
         */
        @JvmStatic
        fun handleResource(viewModel: CrystalFragmentV2VMImpl, resource: Resource<CrystalResponseV2>): CrystalResponseV2? {
            // Null on error unless the Resource carries data.
            val response = resource.data
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    viewModel.updateLoadingState(false, null)
                    viewModel.errorLiveData.value = null
                    // A successful answer without a header clears the status to null.
                    viewModel.orderStatusLiveData.value = response?.headerData
                    response?.mapData?.let {
                        viewModel.crystalMapLiveData.value = it
                        // A fresh map placement clears the pushed rider position so an older MQTT
                        // point is not drawn over it; an answer without map data keeps both.
                        viewModel.riderLocationLiveData.value = null
                    }
                    if (response != null) viewModel.responseLiveData.value = response
                    // Copied into a new ArrayList, which the timeline and the page's list then
                    // both hold.
                    val rows = ArrayList(GenericListingCurator.rowsOf(response?.items))
                    viewModel.orderStatusTimelineLiveData.value = rows
                    viewModel.stateHolder.setSnippetsData(rows)
                    // Null when the answer carries no blockers.
                    viewModel.blockerItemsLiveData.value = response?.blockerItems
                    // Kept for the ERROR branch; a null interval here means a later error stops
                    // polling.
                    viewModel.lastPollingInterval = response?.pollingInterval
                    // For example, pollingInterval 10 arms a poll 10 s out; null or 0 ends polling
                    // and sets the polling flag false.
                    viewModel.schedulePoll(response?.pollingInterval)
                    // Null MQTT data ends the subscription; a new topic moves it.
                    viewModel.startLiveTracking(response?.mqttData)
                }
                Resource.Status.ERROR -> {
                    viewModel.updateLoadingState(false, null)
                    viewModel.errorLiveData.value = resource.message
                    // Retry at the last known interval: after an answer with 20 s, an error polls
                    // again in 20 s; with no earlier interval, polling stops.
                    viewModel.schedulePoll(viewModel.lastPollingInterval)
                }
                // A loading resource only shows the loader; nothing else changes.
                Resource.Status.LOADING -> viewModel.updateLoadingState(true, null)
            }
            return response
        }
    }

    /** The page is asked for again (by the refresh button): fetched after [delay] ms, [source] naming what asked. */
    override fun onInvoiceRequested(delay: Long, source: String?, isRefresh: Boolean) = startPolling(delay, source, isRefresh)

    /** Runs an action the page's map asked for. */
    override fun handleMapAction(actionItemData: ActionItemData?, universalRvData: UniversalRvData?, actionItemCallback: ActionItemCallback?) {
        handleActionClick(actionItemData, universalRvData, null, actionItemCallback)
    }

    /** Sets what the page shows: its header and its snippets. */
    inner class StateHolder {
        fun setHeaderData(headerData: HeaderData?) {
            // Writes the same LiveData as handleResource and pushed updates; the latest write
            // wins.
            orderStatusLiveData.value = headerData
        }

        fun setSnippetsData(snippets: MutableList<UniversalRvData>?) {
            // The list is handed on as it is, not copied.
            rvDataLiveData.value = snippets
        }
    }

    val stateHolder = StateHolder()

    /** Loads the page again for [data], showing the loader first when [showLoader]. */
    fun refreshPage(showLoader: Boolean, data: RefreshCrystalPageData?) {
        // The fetch always runs as a poll, so refreshLiveData does not fire; handleResource hides
        // the loader when the answer comes.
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
        // LiveData keeps only the latest action, so two quick calls may reach an observer as one.
        sectionVisibilityLiveData.value = action
    }

    /**
     * Written with loadingLiveData by updateLoadingState; hideShimmer clears it alone.
     */
    private val showShimmerLiveData = MutableLiveData<Boolean>()
    private val showToolbarShimmerLiveData = MutableLiveData<Boolean>()
    /**
     * Set by schedulePoll from each interval and read by isOrderActive.
     */
    private val shouldEnablePollingLiveData = MutableLiveData<Boolean>()
    private val orderStatusTimelineLiveData = MutableLiveData<List<UniversalRvData>>()
    private val closeCrystalEvent = MutableLiveData<SingleEvent<Boolean>>()
    private val nonMapAndImageStateEvent = MutableLiveData<SingleEvent<Pair<Boolean, Boolean>>>()
    private val pipStateLiveData = MutableLiveData<CrystalActivityV2.PIPState?>()
    private val bottomSheetLiveData = MutableLiveData<Int>()
    private val showMapLiveData = MutableLiveData<Boolean>()
    private val tooltipLiveData = MutableLiveData<TooltipActionData>()
    private val headerIconLiveData = MutableLiveData<IconData?>()
    private val errorStateLiveData = MutableLiveData<Boolean>()
    private val videoSoundLiveData = MutableLiveData<Boolean>()
    /**
     * Only openTrackingUrl sets it; no sources are added here.
     */
    private val trackingUrlLiveData = MediatorLiveData<String?>()
    /**
     * Void events carry no value: setting null is itself the signal.
     */
    private val navigationEvent = SingleLiveEvent<Void>()
    private val dismissEvent = SingleLiveEvent<Void>()
    /**
     * Fired by fetchCrystalData for user refreshes only.
     */
    private val refreshLiveData = SingleLiveEvent<Any?>()
    private val invoiceLiveData = MutableLiveData<Any?>()
    private val mapVisibilityLiveData = MutableLiveData<Any?>()
    private val pollingLiveData = MutableLiveData<Any?>()
    private val videoLiveData = MutableLiveData<Any?>()
    private val snackbarLiveData = MutableLiveData<Any?>()
    private val cartLiveData = MutableLiveData<Any?>()
    private val alertLiveData = MutableLiveData<Any?>()
    private val timelineLiveData = MutableLiveData<Any?>()
    private val refundLiveData = MutableLiveData<Any?>()
    private val footerLiveData = MutableLiveData<Any?>()
    private val retryLiveData = MutableLiveData<Any?>()
    private val toastLiveData = MutableLiveData<Any?>()
    private val crystalStateLiveData = MutableLiveData<Any?>()
    private val paymentLiveData = MutableLiveData<Any?>()
    private val crystalLiveData = MutableLiveData<Any?>()
    private val locationLiveData = MutableLiveData<Any?>()
    private val searchLiveData = MutableLiveData<Any?>()
    private val ratingLiveData = MutableLiveData<Any?>()
    private val couponLiveData = MutableLiveData<Any?>()
    private val walletLiveData = MutableLiveData<Any?>()
    private val subtitleLiveData = MutableLiveData<Any?>()
    private val bannerLiveData = MutableLiveData<Any?>()
    /**
     * Receives MQTT payloads posted on the main thread; typed Any?, so its observer receives an
     * untyped value.
     */
    private val messageLiveData = MutableLiveData<Any?>()
    private val combinedStatusLiveData = MediatorLiveData<Any?>()
    private val mergedLiveData = MediatorLiveData<Any?>()
    /** Each live update pushed on the order's topic goes to [handleMqttTrackingMessage]. */
    private val mqttMessageObserver = SwitchingViewModelObserver(this, 0)

    /**
     * Must stay below messageLiveData and mqttMessageObserver: Kotlin runs initializers in
     * declaration order, and both would still be null here if declared later. observeForever is
     * needed because a ViewModel has no lifecycle owner; onCleared removes the observer.
     */
    init {
        messageLiveData.observeForever(mqttMessageObserver)
    }
    private var invoiceHelper: DownloadInvoiceHelper? = null
    /**
     * Set by blockRefresh; only refreshCrystal checks it.
     */
    private var refreshBlocked = false

    override fun getOrderStatusContainerLiveData(): LiveData<HeaderData> {
        // Generics are erased, so the cast is unchecked and returns the same object typed as
        // non-null HeaderData, while handleResource can still set null.
        @Suppress("UNCHECKED_CAST")
        return orderStatusLiveData as LiveData<HeaderData>
    }

    override fun getOrderStatusLiveData(): MutableLiveData<*> = orderStatusLiveData

    override fun getHeaderLiveData(): MutableLiveData<*> = headerIconLiveData

    override fun getShowShimmerLiveData(): LiveData<Boolean> = showShimmerLiveData

    override fun getShowToolbarShimmerLiveData(): LiveData<Boolean> = showToolbarShimmerLiveData

    /** True while the server gives an interval to ask again after. */
    override fun getShouldEnablePollingLD(): LiveData<Boolean> = shouldEnablePollingLiveData

    override fun getOrderStatusTimelineRvLiveData(): LiveData<List<UniversalRvData>> = orderStatusTimelineLiveData

    /**
     * A copy, empty when no rows were posted; callers can change it without touching the LiveData.
     */
    override fun getTimelineItems(): ArrayList<*> = ArrayList(orderStatusTimelineLiveData.value.orEmpty())

    override fun getCloseCrystalEventLiveData(): LiveData<SingleEvent<Boolean>> = closeCrystalEvent

    override fun getNonMapAndImageStateEvent(): LiveData<SingleEvent<Pair<Boolean, Boolean>>> = nonMapAndImageStateEvent

    /** A user refresh, unless [blockRefresh] holds refreshes back. */
    override fun refreshCrystal() {
        // Other paths such as onRetryClicked, onRefresh and polls ignore the block.
        if (!refreshBlocked) fetchCrystalData(true, null)
    }

    override fun blockRefresh(isBlocked: Boolean) {
        refreshBlocked = isBlocked
    }

    override fun onRetryClicked() = fetchCrystalData(true, null)

    override fun triggerUpdate() = fetchCrystalData(false, null)

    /**
     * Cancels the pending poll and clears the polling flag; a later answer with an interval starts
     * polling again.
     */
    override fun stopPolling() = schedulePoll(null)

    /**
     * Visibility is read from the pause flag: paused means not shown.
     */
    override fun isCrystalVisible(): Boolean = !pollingPaused

    /** The order goes on while the server still asks the page to poll. */
    override fun isOrderActive(): Boolean = shouldEnablePollingLiveData.value == true

    /**
     * False while no loading state has ever been set.
     */
    override fun isLoading(): Boolean = loadingLiveData.value == true

    override fun setLoading(loading: Boolean) = updateLoadingState(loading, null)

    override fun onRefreshComplete() = updateLoadingState(false, null)

    override fun hideShimmer() {
        showShimmerLiveData.value = false
    }

    override fun showErrorState() {
        errorStateLiveData.value = true
    }

    override fun getErrorLiveData2(): MutableLiveData<*> = errorStateLiveData

    override fun resetState() {
        errorLiveData.value = null
        errorStateLiveData.value = false
        // Also hides the loader and the shimmer.
        updateLoadingState(false, null)
    }

    /** An update of this page's order loads the page again. */
    override fun onOrderUpdated(id: String, orderId: Long, trackingUrl: String?) {
        // Compared as strings with orderId; a null orderId matches nothing.
        if (id == this.orderId) fetchCrystalData(false, null)
    }

    override fun onActiveOrderChanged(order: ActiveOrder?) {
        // A null order, or one for another order, is ignored.
        if (order != null && order.orderId == orderId) fetchCrystalData(false, null)
    }

    override fun onActionClicked(actionItemData: ActionItemData?, page: String?, callback: InstructionsV2View.Callback?) {
        handleActionClick(actionItemData, null, null, null)
    }

    override fun onTooltipActionClicked(tooltipActionData: TooltipActionData, targetView: View?) {
        // The target view is not kept; only the data goes to the page.
        tooltipLiveData.value = tooltipActionData
    }

    override fun getTooltipLiveData(): MutableLiveData<*> = tooltipLiveData

    override fun openTrackingUrl(url: String?) {
        trackingUrlLiveData.value = url
    }

    override fun getTrackingLiveData(): MediatorLiveData<*> = trackingUrlLiveData

    override fun updateHeaderIcon(headerLeftIcon: IconData?, resetToOrderStatus: Boolean) {
        // A reset posts null whatever icon was given; otherwise the given icon, which may itself
        // be null.
        headerIconLiveData.value = if (resetToOrderStatus) null else headerLeftIcon
    }

    override fun collapseBottomSheet() = updateBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED)

    override fun updateBottomSheetState(state: Int) {
        // Takes BottomSheetBehavior state constants, e.g. STATE_COLLAPSED from
        // collapseBottomSheet.
        bottomSheetLiveData.value = state
    }

    override fun getBottomSheetLiveData(): MutableLiveData<*> = bottomSheetLiveData

    override fun onCloseClicked() {
        closeCrystalEvent.value = SingleEvent(true)
    }

    override fun onBackClicked() {
        navigationEvent.value = null
    }

    override fun getNavigationEvent(): SingleLiveEvent<Void> = navigationEvent

    override fun dismissDialog() {
        dismissEvent.value = null
    }

    override fun getDismissEvent(): SingleLiveEvent<Void> = dismissEvent

    override fun setPipState(pip: CrystalActivityV2.PIPState?) {
        pipStateLiveData.value = pip
    }

    override fun getPipStateLiveData(): MutableLiveData<*> = pipStateLiveData

    override fun setMapEnabled(mapEnabled: Boolean?) {
        // Null counts as disabled.
        showMapLiveData.value = mapEnabled == true
    }

    override fun getShowMapLiveData(): MutableLiveData<*> = showMapLiveData

    override fun getShouldShowMap(): LiveData<Boolean> = showMapLiveData

    override fun onVideoSoundToggled(muted: Boolean) {
        videoSoundLiveData.value = muted
    }

    override fun getVideoStateLiveData(): MutableLiveData<*> = videoSoundLiveData

    override fun getInvoiceHelper(): DownloadInvoiceHelper? = invoiceHelper

    override fun setInvoiceHelper(invoiceHelper: DownloadInvoiceHelper?) {
        this.invoiceHelper = invoiceHelper
    }

    /** An update the store has but this build lacks is reported; no update info at all is an error. */
    @Throws(InitializationException::class)
    override fun validateAppUpdate(appUpdateInfo: AppUpdateInfo?): Boolean {
        // Null info throws rather than returning false, so callers must handle
        // InitializationException.
        if (appUpdateInfo == null) throw InitializationException("No app update info")
        // Only UPDATE_AVAILABLE counts; an update in progress or none available gives false.
        return appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
    }

    /** The tracking page carries no payment of its own. */
    override fun hasPendingPayment(): Boolean = false

    override fun setToolbarVisible(isVisible: Boolean) {
        // Inverted: a visible toolbar hides its shimmer and a hidden one shows it.
        showToolbarShimmerLiveData.value = !isVisible
    }

    override fun updateSnippetVisibility(type: CrystalSnippetDataType5?, needToShow: Boolean?) = Unit

    override fun clearSelection() = Unit

    override fun setFullScreen(isFullScreen: Boolean) = Unit

    override fun onScrollOffsetChanged(verticalOffset: Int) = Unit

    override fun handleBottomSheetDrag() = Unit

    override fun handleIfAnchorHeightHasChanged(anchorHeight: Int) = Unit

    override fun updateBaseFragmentContainerheight(height: Int) = Unit

    /**
     * Plain accessors, each returning its own LiveData.
     */
    override fun getRefreshLiveData(): MutableLiveData<*> = refreshLiveData
    override fun getInvoiceLiveData(): MutableLiveData<*> = invoiceLiveData
    override fun getMapVisibilityLiveData(): MutableLiveData<*> = mapVisibilityLiveData
    override fun getPollingLiveData(): MutableLiveData<*> = pollingLiveData
    override fun getVideoLiveData(): MutableLiveData<*> = videoLiveData
    override fun getCombinedStatusLiveData(): MediatorLiveData<*> = combinedStatusLiveData
    override fun getSnackbarLiveData(): MutableLiveData<*> = snackbarLiveData
    override fun getCartLiveData(): MutableLiveData<*> = cartLiveData
    override fun getAlertLiveData(): MutableLiveData<*> = alertLiveData
    override fun getTimelineLiveData(): MutableLiveData<*> = timelineLiveData
    override fun getRefundLiveData(): MutableLiveData<*> = refundLiveData
    override fun getFooterLiveData(): MutableLiveData<*> = footerLiveData
    override fun getRetryLiveData(): MutableLiveData<*> = retryLiveData
    override fun getToastLiveData(): MutableLiveData<*> = toastLiveData
    override fun getCrystalStateLiveData(): MutableLiveData<*> = crystalStateLiveData
    override fun getPaymentLiveData(): MutableLiveData<*> = paymentLiveData
    override fun getCrystalLiveData(): MutableLiveData<*> = crystalLiveData
    override fun getLocationLiveData(): MutableLiveData<*> = locationLiveData
    override fun getMergedLiveData(): MediatorLiveData<*> = mergedLiveData
    override fun getSearchLiveData(): MutableLiveData<*> = searchLiveData
    override fun getRatingLiveData(): MutableLiveData<*> = ratingLiveData
    override fun getCouponLiveData(): MutableLiveData<*> = couponLiveData
    /**
     * The same LiveData as getLoadingLiveData.
     */
    override fun getLoaderLiveData(): MutableLiveData<*> = loadingLiveData
    override fun getWalletLiveData(): MutableLiveData<*> = walletLiveData
    override fun getSubtitleLiveData(): MutableLiveData<*> = subtitleLiveData
    override fun getBannerLiveData(): MutableLiveData<*> = bannerLiveData
    override fun getMessageLiveData(): MutableLiveData<*> = messageLiveData

    private val crystalMapLiveData = MutableLiveData<MapData>()
    private val animateMapScale2xTo1x = MutableLiveData<SingleEvent<Boolean>>()
    private val resetMapLiveData = MutableLiveData<SingleEvent<Boolean>>()
    private val openGoogleMapsEvent = MutableLiveData<SingleEvent<MapActionData>>()
    private val deliveryBgLiveData = MutableLiveData<Triple<Int, DeliveryBgData, Int>>()
    private val mapDataAndPaddingLiveData = MutableLiveData<Pair<MapData, ArrayList<Int>>>()
    private val radarSizeLiveData = MutableLiveData<Int>()
    private val polyLineWidthLiveData = MutableLiveData<Int>()
    private val sheetOffsetLiveData = MutableLiveData<Float>()
    private val cameraLiveData = MutableLiveData<Any?>()
    private val mapLoadingLiveData = MutableLiveData<Any?>()
    private val mapStateLiveData = MutableLiveData<Any?>()
    private val markerLiveData = MutableLiveData<Any?>()
    private val polylineLiveData = MutableLiveData<Any?>()
    private val routeLiveData = MutableLiveData<Any?>()
    private val zoomLiveData = MutableLiveData<Any?>()
    /** The map's padding: top and bottom. */
    private var mapPadding = Pair(0, 0)

    /**
     * A null orderId gives an empty id.
     */
    override fun getMapId(): String = orderId.orEmpty()

    /**
     * Empty until a header with a title text has been posted.
     */
    override fun getMapTitle(): String = orderStatusLiveData.value?.title?.text.orEmpty()

    override fun getResId(): String = resId

    override fun getTabId(): String? = null

    override fun getOrderState(): String? = null

    override fun clearMapData() = resetMap()

    override fun resetMap() {
        resetMapLiveData.value = SingleEvent(true)
    }

    override fun refreshMapData() = fetchCrystalData(false, null)

    override fun onMapLoadedCallBackReceived(isSuccess: Boolean) {
        // A failed map load posts nothing, so the scale animation is not triggered.
        if (isSuccess) animateMapScale2xTo1x.value = SingleEvent(true)
    }

    override fun setDeliveryBgData(num: Int?, deliveryBgData: DeliveryBgData?, side: Int?) {
        // Posts only when all three values are present; otherwise the last value stays.
        if (num != null && deliveryBgData != null && side != null) deliveryBgLiveData.value = Triple(num, deliveryBgData, side)
    }

    /**
     * Bottom of the padding last set by either update method; 0 before any.
     */
    override fun getDeliveryBgDataBottomPadding(): Int = mapPadding.second

    override fun updateMapPadding(top: Float, bottom: Float) {
        // Floats are truncated, e.g. 120.8 gives 120.
        mapPadding = Pair(top.toInt(), bottom.toInt())
    }

    override fun updateGoogleMapPadding(topPadding: Int?, bottomPadding: Int?) {
        // A null side keeps its old value: (80, null) over (0, 240) gives (80, 240).
        mapPadding = Pair(topPadding ?: mapPadding.first, bottomPadding ?: mapPadding.second)
    }

    override fun trackMapEvent(eventTag: String, entityId: String) = Unit

    override fun updateTimelineStates(data: UpdateExplorerTimelineStatesActionData) = Unit

    override fun onCustomerLocationClicked(latitude: String, longitude: String) = Unit

    override fun onOfferSnippetsShown() = Unit

    override fun getAnimateMapScale2xTo1x(): LiveData<SingleEvent<Boolean>> = animateMapScale2xTo1x
    override fun getCrystalMapLiveData(): LiveData<MapData> = crystalMapLiveData
    override fun getDeliveryBgLiveData(): LiveData<Triple<Int, DeliveryBgData, Int>> = deliveryBgLiveData
    override fun getMapDataAndPaddingLiveData(): LiveData<Pair<MapData, ArrayList<Int>>> = mapDataAndPaddingLiveData
    override fun getOpenGoogleMapsEvent(): LiveData<SingleEvent<MapActionData>> = openGoogleMapsEvent
    override fun getResetMapLiveData(): LiveData<SingleEvent<Boolean>> = resetMapLiveData
    override fun getRadarSizeLiveData(): LiveData<Int> = radarSizeLiveData
    override fun getPolyLineWidth(): LiveData<Int> = polyLineWidthLiveData
    override fun getSheetOffsetLiveData(): LiveData<Float> = sheetOffsetLiveData
    override fun getCameraLiveData(): MutableLiveData<*> = cameraLiveData
    override fun getMapLoadingLiveData(): MutableLiveData<*> = mapLoadingLiveData
    override fun getMapStateLiveData(): MutableLiveData<*> = mapStateLiveData
    override fun getMarkerLiveData(): MutableLiveData<*> = markerLiveData
    override fun getPolylineLiveData(): MutableLiveData<*> = polylineLiveData
    override fun getRouteLiveData(): MutableLiveData<*> = routeLiveData
    override fun getZoomLiveData(): MutableLiveData<*> = zoomLiveData
}
