package com.zomato.reviewsFeed

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment

/**
 * The reviews page of a restaurant: shows a [ReviewDisplayFragment] with the bundle the page was
 * opened with (extra [BUNDLE_EXTRA_KEY], as the restaurant page sends it).
 */
class ReviewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = CONTAINER_ID }
        setContentView(container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(CONTAINER_ID, ReviewDisplayFragment.newInstance(intent.getBundleExtra(BUNDLE_EXTRA_KEY)), "ReviewDisplayFragment")
                .commitNow()
        }
    }

    companion object {
        /** The extra under which the restaurant page puts the reviews page's bundle. */
        const val BUNDLE_EXTRA_KEY = "bundle_extra"

        private const val CONTAINER_ID = android.R.id.content + 1
    }
}
