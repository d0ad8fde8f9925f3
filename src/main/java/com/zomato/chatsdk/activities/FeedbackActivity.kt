package com.zomato.chatsdk.activities

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.chatsdk.chatcorekit.network.response.ChatFeedbackData
import com.zomato.chatsdk.chatcorekit.network.response.ChatFeedbackRating
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSAT

/** The chat's feedback page, opened after a chat ends; its back button closes it. */
class FeedbackActivity : BaseAppCompactActivity() {
    /** The rating views of the picked rating's questions. */
    var questionsContainer: LinearLayout? = null
    var viewModel: FeedbackViewModel? = null
    var sessionId: String? = null
    var feedbackId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
    }

    /** The form as loaded and the way a filled one is sent. */
    interface FeedbackRepo {
        val feedback: ChatFeedbackData?
        fun submitCsat(csat: SubmitCSAT)
    }

    /** The page's form; the picked rating is the form's selected one. */
    class FeedbackViewModel(val repo: FeedbackRepo) {
        fun getSelectedRating(): ChatFeedbackRating? = repo.feedback?.selectedFeedbackRating
    }

    companion object
}
