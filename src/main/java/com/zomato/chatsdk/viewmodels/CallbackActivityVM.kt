package com.zomato.chatsdk.viewmodels

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.chatcorekit.mqtt.MqttHelper
import com.zomato.chatsdk.chatcorekit.network.request.SupportedActionTypes
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.StartCallbackSessionResponse
import com.zomato.chatsdk.repositories.CallbackActivityRepo
import kotlinx.coroutines.launch

/**
 * The callback screen's state: the callback request of [payloadToken] as the server last answered
 * ([session]), and the live-update connection's retry bookkeeping.
 */
class CallbackActivityVM(
    private val repo: CallbackActivityRepo,
    private val payloadToken: String?
) : ViewModel() {

    /** How a callback is asked for again: the same request once more, or a new request. */
    enum class RestartCallbackType { RETRY, RESTART }

    private val _session = MutableLiveData<ChatCoreBaseResponse<StartCallbackSessionResponse?>>()
    val session: LiveData<ChatCoreBaseResponse<StartCallbackSessionResponse?>> = _session

    /** Failed live-update connections since the last successful one. */
    var retryAttempt = 0
    var isWaitingForConnection = false

    private val handler = Handler(Looper.getMainLooper())
    private val disconnect = Runnable { MqttHelper.reset() }
    private val restart = Runnable {
        isWaitingForConnection = true
        restartCallback(RestartCallbackType.RESTART)
    }

    fun startCallback() = load { repo.callGetOrCreateCallbackSession(payloadToken, SupportedActionTypes.REQUEST_CALLBACK) }

    fun restartCallback(type: RestartCallbackType) = load {
        if (type == RestartCallbackType.RETRY) repo.requestCallAgain()
        else repo.callGetOrCreateCallbackSession(payloadToken, SupportedActionTypes.REQUEST_CALLBACK)
    }

    fun cancelCallback() = load { repo.callCancelCallbackRequest() }

    /** A callback still waiting for its call needs its live updates back after a lost connection. */
    fun isRestartNeeded(): Boolean = _session.value?.data?.callbackStatus == STATUS_REQUESTED

    /** Gives up the live connection after [TIMER_DELAY_MS]. */
    fun startMqttDisconnectTimer() {
        handler.removeCallbacks(disconnect)
        handler.postDelayed(disconnect, TIMER_DELAY_MS)
    }

    /** Asks the server for the callback afresh after [TIMER_DELAY_MS], which reopens the updates. */
    fun startRestartServiceTimer() {
        handler.removeCallbacks(restart)
        handler.postDelayed(restart, TIMER_DELAY_MS)
    }

    private fun load(call: suspend () -> ChatCoreBaseResponse<StartCallbackSessionResponse?>) {
        _session.value = ChatCoreBaseResponse.loading()
        viewModelScope.launch { _session.value = call() }
    }

    override fun onCleared() {
        handler.removeCallbacksAndMessages(null)
    }

    class Factory(private val repo: CallbackActivityRepo, private val payloadToken: String?) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = CallbackActivityVM(repo, payloadToken) as T
    }

    companion object {
        const val STATUS_REQUESTED = "requested"
        const val TIMER_DELAY_MS = 5000L
    }
}
