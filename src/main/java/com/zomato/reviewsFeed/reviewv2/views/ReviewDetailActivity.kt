/*
 * Shows one review fetched by its id. onCreate lays out the review view, then a coroutine in the
 * activity's lifecycle scope calls the feed service and fills the title and text views. A thrown
 * error, or a reply whose status is not "success", leaves review null. In that case the title
 * shows the retry message and the text is set to null.
 */
package com.zomato.reviewsFeed.reviewv2.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.application.zomato.R
import com.library.zomato.commonskit.CommonsKitHelper
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity
import com.zomato.reviewsFeed.feed.data.network.FeedApiService
import kotlinx.coroutines.launch

/** One review (extra [KEY_REVIEW_ID]) as the server has it: author, rating and text. */
class ReviewDetailActivity : ZToolBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.item_feed_review)
        setToolbarTitle(getString(R.string.Reviews))
        // A missing extra becomes an empty id, which is still sent.
        val reviewId = intent.getStringExtra(KEY_REVIEW_ID).orEmpty()
        lifecycleScope.launch {
            val review = runCatching { CommonsKitHelper.getService(FeedApiService::class.java).getReview(reviewId) }
                .getOrNull()?.takeIf { it.status == "success" }?.review
            findViewById<TextView>(R.id.review_title).text = if (review == null) {
                getString(R.string.error_try_again)
            } else {
                // Title from the author's name (empty when missing) and the rating as text.
                getString(R.string.feed_review_title, review.user?.name.orEmpty(), review.rating.toString())
            }
            findViewById<TextView>(R.id.review_text).text = review?.reviewText
        }
    }

    companion object {
        const val KEY_REVIEW_ID = "review_id"

        fun newIntent(context: Context?, reviewId: String): Intent =
            Intent(context, ReviewDetailActivity::class.java).putExtra(KEY_REVIEW_ID, reviewId)
    }
}
