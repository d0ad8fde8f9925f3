/*
 * Shows the feed view model's rows in a RecyclerView, with a message view over them. The view
 * model owns the rows and calls showRows and showMessage as pages arrive or fail. Scrolling to the
 * end asks for the next page, and a tap on the message reloads with the last request. A tap on a
 * review row hands its id to the subclass's openReviewDetail.
 */
package com.application.zomato.user.profile.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.user.profile.repository.NewsFeedRepository
import com.application.zomato.user.profile.viewModel.FeedListFragmentViewModel
import com.zomato.ui.android.mvvm.viewmodel.fragment.ViewModelFragment
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.restaurantModals.ReviewTag
import com.zomato.ui.atomiclib.utils.doOnScrolledToEnd

/**
 * A list of feed rows (reviews) loaded page by page: the next page when the list reaches its end;
 * a tap on a review opens it. A failed load shows a message that loads again when tapped.
 */
abstract class FeedListFragment : ViewModelFragment<FeedListFragmentViewModel>() {

    abstract fun createFeedListViewModel(): FeedListFragmentViewModel

    abstract fun createRepository(): NewsFeedRepository

    abstract fun openReviewDetail(reviewId: Int)

    abstract fun openMediaKit(bookmarkId: Int, action: ReviewTag?)

    abstract fun fireDeeplink(deeplink: String?)

    /**
     * This is nulled when the view is destroyed, so a page that answers later makes showMessage do
     * nothing.
     */
    private var messageView: TextView? = null
    /**
     * The adapter is made with the fragment, not the view, and reads rows straight from the view
     * model, so a recreated view reuses it.
     */
    private val adapter = FeedAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_feed_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        messageView = view.findViewById<TextView>(R.id.feed_message).apply {
            setOnClickListener { viewModel.loadFeed(viewModel.feedRequest) }
        }
        view.findViewById<RecyclerView>(R.id.feed_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@FeedListFragment.adapter
            // The view model asks for more only when the repository has more and no request is
            // out.
            doOnScrolledToEnd { viewModel.onScrolledToEnd() }
        }
        // Rows outlive the view because they sit in the view model. A returning view redraws them
        // instead of loading the first page again.
        if (viewModel.rows.isEmpty()) viewModel.loadFeed(viewModel.feedRequest) else showRows()
    }

    override fun onDestroyView() {
        messageView = null
        super.onDestroyView()
    }

    fun showRows() = adapter.notifyDataSetChanged()

    /** Shows the text [textRes] over the list; 0 hides it. */
    fun showMessage(@StringRes textRes: Int) {
        messageView?.apply {
            visibility = if (textRes == 0) View.GONE else View.VISIBLE
            // Text is set only for a non-zero id, so hiding the view keeps its last text.
            if (textRes != 0) setText(textRes)
        }
    }

    private inner class FeedAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount() = viewModel.rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_feed_review, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Rows whose data is not a Review are left unbound.
            val review = viewModel.rows[position].data as? Review ?: return
            holder.itemView.findViewById<TextView>(R.id.review_title).text =
                getString(R.string.feed_review_title, review.user?.name.orEmpty(), review.rating.toString())
            holder.itemView.findViewById<TextView>(R.id.review_text).text = review.reviewText
            holder.itemView.setOnClickListener { openReviewDetail(review.reviewId) }
        }
    }
}
