/*
 * Loads the events search page by page and publishes the rows gathered so far through one
 * LiveData. A request starts only when none is in flight and either nothing is loaded yet or the
 * last page had hasMore 1. Each request sends the fixed params plus the postback_params of the
 * page before. A successful page is merged into the collection, and loading or error states carry
 * the collection already held.
 */
package com.application.zomato.search.events.repository

import androidx.lifecycle.MutableLiveData
import com.application.zomato.search.events.model.EventCollectionData
import com.application.zomato.search.events.model.EventsResponse
import com.zomato.android.zcommons.genericlisting.utils.GenericListingCurator
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.dining.network.SearchUrls
import com.zomato.ui.atomiclib.data.text.TextData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Loads the events search page by page with [params]: [eventsLiveData] carries the events loaded
 * so far (also while the next page loads and when it fails).
 */
class EventsRepository(
    private val params: Map<String, String>,
    private val service: Service = RetrofitHelper.createService(Service::class.java, "DiningSdk")
) {

    interface Service {
        @FormUrlEncoded
        @POST
        fun fetchEvents(@Url url: String, @FieldMap params: Map<String, String>): Call<EventsResponse>
    }

    val eventsLiveData = MutableLiveData<Resource<EventCollectionData>>()

    /** The header of the events section. */
    var headerData: TextData? = null
        private set

    private var collection: EventCollectionData? = null
    private var postbackParams: String? = null
    private var pending: Call<EventsResponse>? = null

    fun getEventCollectionData(): EventCollectionData? = collection

    fun fetchNextPage() {
        // A page answering hasMore 0 or null stops paging, so later calls do nothing.
        if (pending == null && (collection == null || collection?.hasMore == 1)) fetch()
    }

    private fun fetch() {
        eventsLiveData.value = Resource.loading(collection)
        // A copy, so the constructor's map is never changed; a postback_params key in params is
        // overwritten here.
        val query = LinkedHashMap(params)
        postbackParams?.let { query["postback_params"] = it }
        val call = service.fetchEvents(SearchUrls.eventsSearchUrl, query)
        pending = call
        call.enqueue(object : Callback<EventsResponse> {
            override fun onResponse(call: Call<EventsResponse>, response: Response<EventsResponse>) {
                pending = null
                val body = response.body()
                // A body whose status is not "success" counts as an error, even on HTTP 200.
                if (response.isSuccessful && body?.status == "success") onPage(body)
                else eventsLiveData.value = Resource.error(collection, body?.message)
            }

            override fun onFailure(call: Call<EventsResponse>, t: Throwable) {
                pending = null
                // A call stopped by cancel posts no error state.
                if (!call.isCanceled) eventsLiveData.value = Resource.error(collection, t.message)
            }
        })
    }

    private fun onPage(page: EventsResponse) {
        val previous = collection
        // Only the first page's header is kept.
        if (previous == null) headerData = page.header
        postbackParams = page.postbackParams
        collection = EventCollectionData(
            title = page.title ?: previous?.title,
            eventCtls = previous?.eventCtls ?: GenericListingCurator.rowsOf(page.eventCtls),
            events = previous?.events.orEmpty() + GenericListingCurator.rowsOf(page.events),
            hasMore = page.hasMore
        )
        eventsLiveData.value = Resource.success(collection)
    }

    fun cancel() {
        pending?.cancel()
        // Clearing pending lets fetchNextPage start a new request at once.
        pending = null
    }
}
