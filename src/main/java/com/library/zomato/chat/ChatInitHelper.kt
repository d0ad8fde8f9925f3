/*
 * Starts one support-chat session from an order screen and then steps aside for the chat window.
 * [startChat] runs a fixed sequence inside one coroutine: show the loader, fetch the user token
 * through [UnifiedChatHelper], save it to preferences, request a payload token, and trade that
 * token for a conversation id. Only then does it record the chat's time and type and launch
 * [ChatSDKMainActivity] for a result. A failed step stops the sequence at the error view. Retry
 * reruns it from the token fetch, so a retry saves the credentials again.
 */
package com.library.zomato.chat

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.application.zomato.R
import com.zomato.chatsdk.activities.ChatSDKMainActivity
import com.zomato.chatsdk.chatcorekit.init.ChatSdkUserAuthData
import com.zomato.chatsdk.chatcorekit.network.request.StartSessionRequest
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.chatcorekit.network.service.ServiceUrls
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.retrofit.RetrofitHelper
import java.util.HashMap
import kotlinx.coroutines.launch

/**
 * Opened by [UnifiedChatHelper.openChat]: fetches the chat user's token, stores the credentials,
 * opens the conversation for the order (extras "type", "source", "tab_id") and hands over to the chat
 * window. [ChatExitListener] gets the window's result; a failure shows the error view, whose retry
 * starts over.
 */
class ChatInitHelper : AppCompatActivity() {

    /**
     * Null until onCreate builds it; the `?.` calls below tolerate that.
     */
    var chatUiHelper: ChatInitUiHelper? = null

    /**
     * Registered as a property initializer, because the activity result API requires registration
     * before the activity is started.
     */
    private val chatWindowLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ChatExitListener(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_init_helper)
        // Built before [startChat] so that its first showLoading finds the views.
        chatUiHelper = ChatInitUiHelper(window.decorView, ChatClickListener(this, 0))
        startChat()
    }

    /** The error view's retry. */
    fun onViewClicked() {
        startChat()
    }

    private fun startChat() {
        chatUiHelper?.showLoading()
        // The coroutine is tied to the activity's lifecycle and is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            val authData = UnifiedChatHelper.fetchAccessTokenHelper().userAuthData
            // isNullOrEmpty catches both a null authData and an empty token, so authData is
            // non-null at the `!!` below.
            if (authData?.token.isNullOrEmpty()) {
                chatUiHelper?.showError(true)
                return@launch
            }
            saveCredentials(authData!!)
            val params = HashMap<String, String>()
            // Only the extras that are present go into the query map, and "tab_id" is sent as
            // "order_id". For example, tab_id "123" with no type or source gives {order_id=123}.
            intent.getStringExtra("tab_id")?.let { params["order_id"] = it }
            intent.getStringExtra("type")?.let { params["type"] = it }
            intent.getStringExtra("source")?.let { params["source"] = it }
            val payloadToken = UnifiedChatHelper.fetchPayloadToken(PAYLOAD_TOKEN_PATH, params).payloadToken
            // A missing payload token skips the session call and takes the same error path as a
            // failed session.
            val conversationId = payloadToken?.let { startSession(it) }
            if (conversationId == null) {
                chatUiHelper?.showError(true)
                return@launch
            }
            // Written only once a conversation id exists.
            BasePreferencesManager.putLong(System.currentTimeMillis(), "last_chat_timestamp")
            BasePreferencesManager.putString("last_chat_type", intent.getStringExtra("type"))
            chatWindowLauncher.launch(
                Intent(this@ChatInitHelper, ChatSDKMainActivity::class.java)
                    .putExtra(ChatSDKMainActivity.EXTRA_CONVERSATION_ID, conversationId)
            )
        }
    }

    /**
     * Any thrown exception gives null. An unsuccessful response has a null body, so it also gives
     * null.
     */
    private suspend fun startSession(payloadToken: String): String? = try {
        RetrofitHelper.createService(ChatCoreApiService::class.java, "Zomato")
            .startSession(ServiceUrls.getOrCreateUrl(), StartSessionRequest(payloadToken))
            .body()?.conversationId
    } catch (e: Exception) {
        null
    }

    private fun saveCredentials(authData: ChatSdkUserAuthData) {
        BasePreferencesManager.putString("chat_sdk_access_token", authData.token)
        BasePreferencesManager.putString("chat_sdk_client_id", authData.clientId)
        BasePreferencesManager.putString("chat_sdk_user_id", authData.userId)
        BasePreferencesManager.putString("chat_sdk_user_name", authData.userName)
        // A missing expiry is stored as 0.
        BasePreferencesManager.putLong(authData.expiryTime ?: 0L, "chat_sdk_access_token_expiry_time")
    }

    companion object {
        const val PAYLOAD_TOKEN_PATH = "/gw/onesupport/auth/get-payload-token"
    }
}
