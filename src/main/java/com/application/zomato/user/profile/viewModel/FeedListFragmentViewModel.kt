package com.application.zomato.user.profile.viewModel

import androidx.annotation.StringRes
import com.application.zomato.R
import com.application.zomato.user.profile.repository.NewsFeedCallback
import com.application.zomato.user.profile.repository.NewsFeedRepository
import com.application.zomato.user.profile.views.FeedListFragment
import com.zomato.restaurantkit.newRestaurant.models.FeedRecyclerViewData
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel

/**
 * The rows of a feed list page, loaded page by page by [repository]: [feedRequest] is the request
 * the feed starts from (null: the repository's first page), sent again on retry; [emptyTextRes]
 * is shown for a feed with no rows (0: the default text).
 */
open class FeedListFragmentViewModel(
    protected val fragment: FeedListFragment,
    var feedRequest: HashMap<String, String>?,
    val repository: NewsFeedRepository,
    @StringRes private val emptyTextRes: Int
) : ViewModel(), NewsFeedCallback {

    val rows = ArrayList<FeedRecyclerViewData>()

    init {
        repository.callback = this
    }

    fun loadFeed(request: HashMap<String, String>?) {
        feedRequest = request
        fragment.showMessage(0)
        if (request == null) repository.refresh() else repository.loadData(HashMap(request))
    }

    /** The list reached its end: the next page, when there is one and none is on its way. */
    fun onScrolledToEnd() {
        if (repository.hasMoreData() && !repository.isLoading) repository.loadMore()
    }

    override fun onFeedLoaded(rows: List<FeedRecyclerViewData>, reset: Boolean) {
        if (reset) this.rows.clear()
        this.rows.addAll(rows)
        fragment.showRows()
        fragment.showMessage(if (this.rows.isNotEmpty()) 0 else if (emptyTextRes != 0) emptyTextRes else R.string.feed_empty)
    }

    override fun onFeedFailed() = fragment.showMessage(R.string.error_try_again)
}
