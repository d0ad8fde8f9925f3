package com.daldelia.quickdelivery.ui.screens.feed.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daldelia.quickdelivery.ui.screens.feed.models.FeedResponse
import com.daldelia.quickdelivery.ui.screens.feed.repo.FeedRepository
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The quick-delivery feed page's data, loaded again on each refresh. */
class FeedViewModel(private val repository: FeedRepository = FeedRepository()) : ViewModel() {

    private val feed = MediatorLiveData<Resource<FeedResponse>>()
    val feedLiveData: LiveData<Resource<FeedResponse>> = feed

    /** Rows the feed's list shows next. */
    val universalListUpdateEvent = MutableLiveData<List<UniversalRvData>>()

    /** Loads the feed anew; the last result stays shown until the new one arrives. */
    fun fetchRefreshData() {
        val source = repository.getFeed()
        feed.addSource(source) {
            feed.value = it
            if (it.status == Resource.Status.SUCCESS) universalListUpdateEvent.value = it.data?.snippets.orEmpty().mapNotNull { widget -> widget.data }
            if (it.status != Resource.Status.LOADING) feed.removeSource(source)
        }
    }
}
