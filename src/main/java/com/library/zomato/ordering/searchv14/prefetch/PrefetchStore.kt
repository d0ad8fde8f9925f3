/*
 * Defines the contract for a store that prefetches search results per tab and location hash and
 * hands them to the screen. A request is launched with startPrefetch. Its response and coroutine
 * Job come back through onPrefetchResult, and results are published through a LiveData. The same
 * store also keeps tab selection, filter ids and saved scroll state.
 */
package com.library.zomato.ordering.searchv14.prefetch

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.home.prefetch.HomeListPrefetchHelper
import com.library.zomato.ordering.home.prefetch.PrefetchedResultModel
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.zomato.android.zcommons.baseClasses.RequestType
import kotlinx.coroutines.Job

interface PrefetchStore {
    fun startPrefetch(requestType: RequestType, locationHash: String?, activeFilterIds: String?)
    fun onPrefetchResult(requestJob: Job?, result: SearchAPIResponse, requestType: RequestType?)
    fun hasPrefetchFor(tabId: String?, locationHash: String?): Boolean
    fun getCurrentTabId(): String?
    fun setLoadingState(loading: Boolean?)
    fun getSelectedTabId(): String
    fun restoreScrollState(state: Parcelable?)
    fun isPrefetchInProgress(): Boolean
    /**
     * Returned as MutableLiveData, so holders of the store can post values as well as observe
     * them.
     */
    fun getPrefetchLiveData(): MutableLiveData<PrefetchedResultModel>
    fun getPrefetchedParams(): HashMap<String, String>
    fun getTabParams(): HashMap<String, String>
    fun isPrefetchEnabled(): Boolean
    fun setRefreshing(refreshing: Boolean?)
    fun clearTab(tabId: String?)
    /**
     * Nullable, so callers must handle the case where no pair is available.
     */
    fun getLastRequestParams(): Pair<String, String>?
    fun clearPrefetch()
    fun getSavedScrollState(): Parcelable?
    fun getPrefetchedResult(): PrefetchedResultModel?
    fun setTabEnabled(tabId: String?, enabled: Boolean)
    fun getTabSelectionMap(): HashMap<String, Set<String>>
    fun setVisibleTabIds(ids: Set<String>)
    fun setPrefetchCallback(callback: HomeListPrefetchHelper.PrefetchCallback?)
    fun getPrefetchHelper(): HomeListPrefetchHelper
    fun canPrefetch(requestType: RequestType?): Boolean
    fun setFilterIds(ids: Set<String>)
    fun resetPrefetch()
}
