/*
 * Hosts [FeedPostFragment] above a comment input and a send button, and takes the post id from the
 * "post_id" extra that [createIntent] sets. Error messages from the activity-scoped
 * [FeedPostViewModel] show as short toasts. As the fragment's
 * [FeedPostFragment.PostActionListener], the activity marks its result OK whenever the post's
 * state changes.
 */
package com.zomato.reviewsFeed.feed.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.loginConsent.ClickDispatchListener
import com.google.android.material.textfield.TextInputLayout
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.reviewsFeed.feed.ui.fragment.FeedPostFragment
import com.zomato.reviewsFeed.feed.ui.viewmodel.FeedPostViewModel

/**
 * One feed post ([FeedPostFragment], extra "post_id") with a box to comment on it; the send button
 * posts the typed comment through [viewModel].
 */
class FeedPostActivity : BaseAppCompactActivity(), FeedPostFragment.PostActionListener {

    var commentInput: TextInputLayout? = null
        private set

    var viewModel: FeedPostViewModel? = null
        private set

    /**
     * Read from the intent on each access; null when the extra was not set.
     */
    val postId: String?
        get() = intent.getStringExtra(EXTRA_POST_ID)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_post)
        commentInput = findViewById(R.id.feed_post_comment_input)
        // Scoped to this activity, so the same instance survives configuration changes.
        viewModel = ViewModelProvider(this)[FeedPostViewModel::class.java]
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.feed_post_container, FeedPostFragment())
                .commit()
        }
        findViewById<View>(R.id.feed_post_comment_send).setOnClickListener(ClickDispatchListener(this, 25))
        // Null or empty messages show no toast.
        viewModel?.errorMessageLiveData?.observe(this) { message ->
            if (!message.isNullOrEmpty()) Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Lets the screen that started this one for a result see RESULT_OK once this one finishes.
     */
    override fun onPostStateChanged() {
        setResult(RESULT_OK)
    }

    companion object {
        const val EXTRA_POST_ID = "post_id"

        @JvmStatic
        fun createIntent(context: Context, postId: String?): Intent =
            Intent(context, FeedPostActivity::class.java).putExtra(EXTRA_POST_ID, postId)
    }
}
