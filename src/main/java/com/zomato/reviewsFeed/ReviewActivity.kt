package com.zomato.reviewsFeed

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.widget.ImageViewCompat
import com.application.zomato.R
import com.application.zomato.databinding.ActivityReviewBinding
import com.application.zomato.user.profile.views.AppBarOffsetListener
import com.zomato.chatsdk.chatuikit.snippets.SnippetClickListener
import com.zomato.restaurantkit.newRestaurant.v14respage.models.SearchableTag
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.SearchableTagListener
import com.zomato.reviewsFeed.review.display.listeners.ReviewPageInteraction
import com.zomato.reviewsFeed.review.display.view.ReviewsSearchActivity
import com.zomato.reviewsFeed.review.display.viewmodel.ReviewViewData
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener

/**
 * The reviews page of a restaurant: shows a [ReviewDisplayFragment] with the bundle the page was
 * opened with (extra [BUNDLE_EXTRA_KEY], as the restaurant page sends it). The page's tag search
 * opens [ReviewsSearchActivity]; the tags picked there go back to the page. The page sits under an app
 * bar with a header; as the header scrolls away [AppBarOffsetListener] (kind 1) lays white over it,
 * colours the status bar and shows the title once the bar has collapsed.
 */
class ReviewActivity : AppCompatActivity(), ReviewPageInteraction {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pageBinding = ActivityReviewBinding.inflate(layoutInflater)
        binding = pageBinding
        setContentView(pageBinding.root)
        pageBinding.appBar.addOnOffsetChangedListener(AppBarOffsetListener(this, 1))
        pageBinding.backView.setOnClickListener(SnippetClickListener(this, 2))
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.review_activity_container, ReviewDisplayFragment.newInstance(intent.getBundleExtra(BUNDLE_EXTRA_KEY)), "ReviewDisplayFragment")
                .commitNow()
        }
    }

    /** The page's views: the app bar with its header, over the fragment's container. */
    var binding: ActivityReviewBinding? = null

    /** The app bar's state as last reported by [AppBarOffsetListener]; unknown (IDLE) until its first offset. */
    var appBarState: AppBarStateChangeListener.State = AppBarStateChangeListener.State.IDLE

    /** Pixels of scroll over which the header's white cover goes from clear to opaque: the app bar's whole scroll range. */
    val alphaScrollRange: Int
        get() = (binding?.appBar?.totalScrollRange ?: 0).coerceAtLeast(1)

    /** Colour of the strip under the header. */
    val secondaryColor: Int
        get() = ContextCompat.getColor(this, R.color.sushi_grey_200)

    /**
     * Shows the header's title while the app bar is collapsed and hides it while expanded (its one
     * caller, [AppBarOffsetListener], asks for no [animate]).
     */
    fun onAppBarStateChanged(animate: Boolean) {
        val title = binding?.titleView ?: return
        val collapsed = appBarState == AppBarStateChangeListener.State.COLLAPSED
        title.visibility = if (collapsed) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Gives the status bar the header's [color]; with [darkContent] the status bar icons, back arrow
     * and title turn dark so they read over the light colour.
     */
    fun applyHeaderColor(darkContent: Boolean, color: Int) {
        window.statusBarColor = color
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = darkContent
        tintHeaderContent(ContextCompat.getColor(this, if (darkContent) R.color.sushi_grey_900 else R.color.sushi_white))
    }

    /** Puts the header back as it is while expanded: the status bar takes the header's grey, with light icons, white back arrow and title. */
    fun resetHeaderColor() {
        window.statusBarColor = ContextCompat.getColor(this, R.color.sushi_grey_700)
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
        tintHeaderContent(ContextCompat.getColor(this, R.color.sushi_white))
    }

    private fun tintHeaderContent(color: Int) {
        binding?.backView?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(color)) }
        binding?.titleView?.setTextColor(color)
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
    }
}
