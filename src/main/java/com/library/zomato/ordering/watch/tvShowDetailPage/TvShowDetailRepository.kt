package com.library.zomato.ordering.watch.tvShowDetailPage

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads the binge-watch page of a show ("watch/binge" with the page's query params) into
 * [tvShowDetailResponse]: loading, then the page or an error. The response always holds a value.
 */
class TvShowDetailRepository(
    private val queryParams: HashMap<String, String>?,
    private val api: TvShowDetailApi = RetrofitHelper.createService(TvShowDetailApi::class.java, null),
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
) {

    /** A live data whose value is never null: it starts as loading. */
    class ResourceLiveData<T>(initial: Resource<T>) : MutableLiveData<Resource<T>>(initial) {
        override fun getValue(): Resource<T> = super.getValue()!!
    }

    val tvShowDetailResponse = ResourceLiveData<TvShowDetailPageData>(Resource.loading())

    /** The same response under the name the pager reads it by. */
    val pageData: ResourceLiveData<TvShowDetailPageData> get() = tvShowDetailResponse

    var job: Job? = null
        private set

    fun fetchData() {
        job?.cancel()
        tvShowDetailResponse.value = Resource.loading()
        job = scope.launch {
            tvShowDetailResponse.value = withContext(Dispatchers.IO) {
                try {
                    val response = api.fetchBingeWatchPage(queryParams ?: HashMap()).execute()
                    val body = response.body()
                    if (response.isSuccessful && body != null) Resource.success(body)
                    else Resource.error(message = response.message())
                } catch (e: java.io.IOException) {
                    Resource.error(message = e.message)
                } catch (e: RuntimeException) {
                    Resource.error(message = e.message)
                }
            }
        }
    }
}
