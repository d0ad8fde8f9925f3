package com.zomato.reviewsFeed

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.zomato.restaurantkit.newRestaurant.v14respage.models.SearchableTag
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.SearchableTagListener
import com.zomato.reviewsFeed.review.display.listeners.ReviewPageInteraction
import com.zomato.reviewsFeed.review.display.view.ReviewsSearchActivity
import com.zomato.reviewsFeed.review.display.viewmodel.ReviewViewData
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment

/**
 * The reviews page of a restaurant: shows a [ReviewDisplayFragment] with the bundle the page was
 * opened with (extra [BUNDLE_EXTRA_KEY], as the restaurant page sends it). The page's tag search
 * opens [ReviewsSearchActivity]; the tags picked there go back to the page.
 */
class ReviewActivity : AppCompatActivity(), ReviewPageInteraction {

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

    override fun showSearchableTags(tags: List<SearchableTag>) {
        val search = Intent(this, ReviewsSearchActivity::class.java)
            .putExtra(ReviewsSearchActivity.KEY_RESTAURANT_ID, intent.getBundleExtra(BUNDLE_EXTRA_KEY)?.getInt(ReviewDisplayFragment.KEY_RES_ID) ?: 0)
            .putExtra(ReviewsSearchActivity.KEY_SOURCE, SEARCH_SOURCE)
            .putExtra(ReviewsSearchActivity.KEY_SELECTED_TAGS, ArrayList(tags.map { ReviewViewData(it.id, it.title) }))
        @Suppress("DEPRECATION")
        startActivityForResult(search, SEARCH_REQUEST_CODE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != SEARCH_REQUEST_CODE || resultCode != RESULT_OK) return
        val picked = data?.getSerializableExtra(ReviewsSearchActivity.KEY_SELECTED_TAGS) as? ArrayList<*> ?: return
        val tags = ArrayList(picked.filterIsInstance<ReviewViewData>().map { SearchableTag(it.id, it.text) })
        (supportFragmentManager.findFragmentByTag("ReviewDisplayFragment") as? SearchableTagListener)?.onTagsChanged(tags)
    }

    companion object {
        private const val SEARCH_REQUEST_CODE = 4101
        private const val SEARCH_SOURCE = "reviews_page"

        /** The extra under which the restaurant page puts the reviews page's bundle. */
        const val BUNDLE_EXTRA_KEY = "bundle_extra"

        private const val CONTAINER_ID = android.R.id.content + 1
    }
}
