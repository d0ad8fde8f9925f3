package com.zomato.chatsdk.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.application.zomato.main.LogoutHelper
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import java.lang.ref.WeakReference

/**
 * Hosts the chat window of the conversation in [EXTRA_CONVERSATION_ID]. Without one it finishes at
 * once with [RESULT_NO_CONVERSATION], one of the exit codes (1 to 5) its opener treats as a failure.
 */
class ChatSDKMainActivity : AppCompatActivity(), ChatMainWindowFragment.LogoutHelper {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val conversationId = intent.getStringExtra(EXTRA_CONVERSATION_ID)
        if (conversationId.isNullOrEmpty()) {
            setResult(RESULT_NO_CONVERSATION)
            finish()
            return
        }
        setContentView(R.layout.activity_chat_sdk_main)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.chat_window_container, ChatMainWindowFragment.newInstance(conversationId))
                .commit()
        }
    }

    /** Signs the user out (the stored session is dropped) when the chat server answers 401. */
    override fun logoutUser() = LogoutHelper.logout(WeakReference(this)) {}

    companion object {
        const val EXTRA_CONVERSATION_ID = "conversation_id"
        const val RESULT_NO_CONVERSATION = 1
    }
}
