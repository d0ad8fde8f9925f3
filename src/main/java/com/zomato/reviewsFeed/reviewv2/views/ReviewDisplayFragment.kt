package com.zomato.reviewsFeed.reviewv2.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.restaurantkit.newRestaurant.v14respage.models.SearchableTag
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.SearchableTagListener
import com.zomato.reviewsFeed.review.display.viewmodel.ReviewDisplayViewModel

/**
 * A restaurant's reviews page: its header and rating, the "about the reviews" strip, the review
 * list under them, a dim layer while loading and the no-content view. Its arguments are the
 * bundle the page was opened with; the list shows the reviews of its "res_id", the first page when
 * the page opens or is made again and the next one each time the list asks for more. A tap on its search opens the tag
 * search (through the host's ReviewPageInteraction); the tags picked there narrow the list.
 */
class ReviewDisplayFragment : Fragment(), ReviewListFragment.LoadMoreListener, SearchableTagListener {

    var contentView: View? = null
        private set
    var dimView: View? = null
        private set
    var reviewAboutContainer: View? = null
        private set
    var noContentView: NoContentView? = null
        private set
    var ratingContainer: View? = null
        private set
    var headerContainer: View? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_review_display, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentView = view.findViewById(R.id.review_display_content)
        dimView = view.findViewById(R.id.review_display_dim)
        reviewAboutContainer = view.findViewById(R.id.review_about_container)
        noContentView = view.findViewById(R.id.review_display_no_content)
        ratingContainer = view.findViewById(R.id.review_display_rating_container)
        headerContainer = view.findViewById(R.id.review_display_header_container)
        view.findViewById<View>(R.id.review_display_search).setOnClickListener(ReviewDisplayClickListener(this))
        displayViewModel.loadReviewsEvent.observe(viewLifecycleOwner) { loadMore() }
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.review_display_list_container, ReviewListFragment(), LIST_TAG)
                .commitNow()
        }
        // The tags picked come back with a page made again after the app was killed
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        (savedInstanceState?.getSerializable(KEY_TAGS) as? ArrayList<SearchableTag>)?.let { displayViewModel.searchableTags = it }
        // A page made again (rotation) loads its list afresh from the first page: its list's rows are not kept,
        // nor a load of more still on its way
        reviewListFragment?.resetToNormal()
        loadMore()
    }

    /** The page's state, shared with the review list under it. */
    val displayViewModel: ReviewDisplayViewModel
        get() = ViewModelProvider(this)[ReviewDisplayViewModel::class.java]

    val reviewListFragment: ReviewListFragment?
        get() = childFragmentManager.findFragmentByTag(LIST_TAG) as? ReviewListFragment

    override fun loadMore() {
        reviewListFragment?.viewModel?.loadReviews(arguments?.getInt(KEY_RES_ID) ?: 0, displayViewModel.searchableTags)
    }

    /** The list is loaded again from its first page (also when a load of more is on its way), narrowed to [selectedTags]. */
    override fun onTagsChanged(selectedTags: ArrayList<SearchableTag>) {
        displayViewModel.searchableTags = selectedTags
        reviewListFragment?.resetToNormal()
        loadMore()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_TAGS, ArrayList(displayViewModel.searchableTags.orEmpty()))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        contentView = null
        dimView = null
        reviewAboutContainer = null
        noContentView = null
        ratingContainer = null
        headerContainer = null
    }

    companion object {
        const val KEY_RES_ID = "res_id"
        private const val KEY_TAGS = "searchable_tags"

        /** The tag the review list is found by. */
        const val LIST_TAG = "ReviewListFragment"

        @JvmStatic
        fun newInstance(args: Bundle?): ReviewDisplayFragment = ReviewDisplayFragment().apply { arguments = args }
    }
}
