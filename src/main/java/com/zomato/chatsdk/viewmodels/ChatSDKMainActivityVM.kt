package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.chatsdk.utils.ChatSdkConfig

/**
 * The chat screen's connection to live messages: MQTT while it holds, reconnecting after a lost
 * connection; once connecting failed too often in a row ([failedConnectionCount] over
 * [ChatSdkConfig.maxConnectionRetries]), the chat polls instead and stops reconnecting.
 * [connector] (re)connects the client.
 */
class ChatSDKMainActivityVM : ViewModel() {

    companion object {
        const val INIT_STATE = 0
    }

    var connector: (() -> Unit)? = null

    var failedConnectionCount = 0
    var isMqttConnected = false
    var isReconnecting = false

    /** True while a reconnect is under way (the screen shows it). */
    val reconnectingState = MutableLiveData<Boolean>()

    /** True once the chat polls for messages instead of hearing them over MQTT. */
    private val _isPolling = MutableLiveData(false)

    /** The session's channel, when the server moved the conversation to another one. */
    private val _sessionChannel = MutableLiveData<String>()

    /** Set at once when the chat falls back to polling, ahead of the posted [_isPolling] value. */
    @Volatile
    private var pollingRequested = false

    fun shouldReconnect(): Boolean = !pollingRequested && _isPolling.value != true

    fun reconnect() {
        isReconnecting = true
        connector?.invoke()
    }

    fun fallbackToPolling() {
        pollingRequested = true
        isReconnecting = false
        reconnectingState.postValue(false)
        _isPolling.postValue(true)
    }

    fun updateSessionChannel(session: String) {
        if (_sessionChannel.value != session) _sessionChannel.postValue(session)
    }
}
