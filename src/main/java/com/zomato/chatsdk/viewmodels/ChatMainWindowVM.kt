package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.chatcorekit.network.request.SendMessageRequest
import com.zomato.chatsdk.chatcorekit.network.response.SendMessageResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatApiService.ChatApiServiceDefaults.sendMessageDefault
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.chatcorekit.network.service.ServiceUrls
import com.zomato.chatsdk.chatuikit.data.ErrorStateBannerData
import kotlinx.coroutines.launch

/**
 * The chat window's state for one conversation: its messages, the loading flag and the error
 * banner. Sending a message reloads the conversation, so the agent's reply shows with it.
 */
class ChatMainWindowVM(
    private val conversationId: String,
    private val service: ChatCoreApiService
) : ViewModel() {

    private val _messages = MutableLiveData<List<SendMessageResponse>>(emptyList())
    val messages: LiveData<List<SendMessageResponse>> = _messages
    private val _progress = MutableLiveData(false)
    val progress: LiveData<Boolean> = _progress
    private val _errorBanner = MutableLiveData<ErrorStateBannerData?>(null)
    val errorBanner: LiveData<ErrorStateBannerData?> = _errorBanner
    private var nextClientId = 1

    fun loadMessages() {
        viewModelScope.launch { refresh() }
    }

    fun sendMessage(text: String) {
        if (text.isBlank()) return
        viewModelScope.launch {
            _progress.value = true
            val sent = try {
                service.sendMessageDefault(SendMessageRequest(conversationId, nextClientId++, "text", text)).isSuccessful
            } catch (e: Exception) {
                false
            }
            if (sent) refresh() else showError("Message not sent")
        }
    }

    private suspend fun refresh() {
        _progress.value = true
        val response = try {
            service.getMessages(ServiceUrls.addIfMissing("user/users/getMessages", ServiceUrls.baseUrl), 0, false, null, conversationId)
        } catch (e: Exception) {
            null
        }
        val messages = response?.takeIf { it.isSuccessful }?.body()?.messages
        if (messages == null) {
            showError("Could not load messages")
            return
        }
        _messages.value = messages
        _errorBanner.value = null
        _progress.value = false
    }

    private fun showError(title: String) {
        _errorBanner.value = ErrorStateBannerData(title)
        _progress.value = false
    }

    class Factory(private val conversationId: String, private val service: ChatCoreApiService) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ChatMainWindowVM(conversationId, service) as T
    }
}
