package com.zomato.reviewsFeed.reviewv2.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.events.EventBus
import com.zomato.commons.network.Resource
import com.zomato.restaurantkit.newRestaurant.v14respage.models.SearchableTag
import com.zomato.reviewsFeed.feed.data.curator.FeedCurator
import com.zomato.reviewsFeed.feed.data.repo.FeedRepoImpl
import com.zomato.reviewsFeed.feed.ui.viewmodel.BaseFeedViewModel
import com.zomato.ui.android.snippets.network.observable.ReviewUserActionObservable
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The reviews of a restaurant, page by page: a NORMAL request loads the first page (header row,
 * reviews), a LOAD_MORE request the page after the last one loaded; the footer row comes after the
 * last page. Tags narrow the reviews to those about them. The network call runs on [dispatcher].
 */
class ReviewViewModel(
    private val repo: FeedRepoImpl,
    private val curator: FeedCurator,
    val eventBus: EventBus,
    val userActionObservable: ReviewUserActionObservable,
    private val dispatcher: CoroutineDispatcher
) : BaseFeedViewModel() {

    private var postbackParams: String? = null
    private var loadJob: Job? = null

    fun loadReviews(resId: Int, tags: List<SearchableTag>? = null) {
        val isLoadMore = requestType == RequestType.LOAD_MORE
        if (!isLoadMore) {
            postbackParams = null
            hasMore = false
        }
        isFilterApplied = !tags.isNullOrEmpty()
        val tagIds = tags?.mapNotNull { it.id }?.joinToString(",")?.ifEmpty { null }
        feedItemsLiveData.value = Resource.loading()
        // A load still on its way (a page turned while it loaded more) is dropped: this one replaces it
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val result = withContext(dispatcher) { repo.getRestaurantReviews(resId, postbackParams, tagIds) }
            val page = result.data
            if (result.status != Resource.Status.SUCCESS || page == null) {
                feedItemsLiveData.value = Resource.error(message = result.message)
                return@launch
            }
            postbackParams = page.postbackParams
            hasMore = page.hasMore == true
            val rows = ArrayList<UniversalRvData>()
            if (!isLoadMore) page.header?.let { rows.add(it) }
            rows.addAll(curator.curate(page.results))
            if (!hasMore) page.footer?.let { rows.add(it) }
            feedItemsLiveData.value = Resource.success(rows)
        }
    }

    /** Whether the server has reviews after the last page loaded. */
    var hasMore = false
        private set

    /** Whether the reviews shown are filtered. */
    var isFilterApplied = false
}

class ReviewViewModelFactory(
    private val repo: FeedRepoImpl,
    private val curator: FeedCurator,
    private val eventBus: EventBus,
    private val userActionObservable: ReviewUserActionObservable,
    private val dispatcher: CoroutineDispatcher
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ReviewViewModel(repo, curator, eventBus, userActionObservable, dispatcher) as T
}
