package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ReadReceiptsResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.chatcorekit.network.service.ServiceUrls
import com.zomato.chatsdk.repositories.ChatSDKBaseRepo
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.launch
import java.io.Serializable

/**
 * The model of a message's read receipts page: the message whose receipts it shows (its id once they are
 * asked for) and the server's answer, keyed by that id ([readReceipts]).
 */
class ReadReceiptsVM : ViewModel() {
    var selectedMessage: Serializable? = null

    private val _readReceipts = MutableLiveData<Pair<String, ChatCoreBaseResponse<ReadReceiptsResponse?>>>()
    val readReceipts: LiveData<Pair<String, ChatCoreBaseResponse<ReadReceiptsResponse?>>> = _readReceipts
    private val repo = ChatSDKBaseRepo()

    /** Asks who has read message [messageId] of conversation [conversationId]. */
    fun loadReadReceipts(messageId: String, conversationId: String) {
        selectedMessage = messageId
        _readReceipts.value = messageId to ChatCoreBaseResponse.loading()
        val service = RetrofitHelper.createService(ChatCoreApiService::class.java, "Zomato")
        val url = ServiceUrls.addIfMissing("user/users/getReadReceipts", ServiceUrls.baseUrl)
        viewModelScope.launch {
            _readReceipts.value = messageId to try {
                repo.safeApiCall { service.getReadReceipts(url, messageId, conversationId) }
            } catch (e: Exception) {
                ChatCoreBaseResponse.error(e)
            }
        }
    }
}
