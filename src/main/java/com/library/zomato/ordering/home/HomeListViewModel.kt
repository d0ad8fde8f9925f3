package com.library.zomato.ordering.home

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.utils.OrderingListingViewModel
import com.zomato.android.zcommons.genericlisting.repo.GenericListingRepositoryImpl
import com.zomato.android.zcommons.tabbed.data.SearchHeaderData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17

/**
 * The rows of a home tab's list ([HomeListFragment]): the page of [pageType] loaded with the tab's
 * [queryParams] and [postBody].
 */
class HomeListViewModel(repo: GenericListingRepositoryImpl) : OrderingListingViewModel(repo) {

    class Factory(
        private val queryParams: String?,
        private val pageType: String?,
        private val postBody: String?
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = HomeListViewModel(
            listingRepository(
                PAGE_URL,
                listOfNotNull(queryParams?.takeIf { it.isNotBlank() }, pageType?.let { "page_type=$it" })
                    .joinToString("&").ifEmpty { null },
                postBody
            )
        ) as T
    }

    /** Set when a delayed show of the list is due (see [triggerShowItemWithDelay]). */
    val showItemLD = MutableLiveData<Boolean>()

    /** The list's scroll state kept across reloads of the page. */
    var preFetchedResultCurrentState: Parcelable? = null

    /** The story snippets of the page's story rails, in list order. */
    val zStories: List<UniversalRvData>
        get() = itemsLD.value.orEmpty().filterIsInstance<HorizontalRvData>()
            .flatMap { it.horizontalListItems.orEmpty() }
            .filterIsInstance<V2ImageTextSnippetDataType17>()

    fun loadData() = repo.fetchData()

    /** A pull to refresh: the page is fetched again while the shown rows stay. */
    fun onPullToRefresh() = repo.fetchData(showLoader = false)

    fun triggerShowItemWithDelay() {
        showItemLD.value = true
    }

    companion object {
        const val PAGE_URL = "gateway/search/v1/get_search_results"
    }

    /** The search header shown at the page's top. */
    val topHeaderSnippets = MutableLiveData<SearchHeaderData?>()

    /** The story the user last tapped; its ring goes back to unclicked when it fails to open. */
    var clickedZStoryId: String? = null
}
