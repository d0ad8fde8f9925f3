package com.zomato.android.zcommons.genericHeaderFragmentComponents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.HomeListGenericResponse
import com.zomato.android.zcommons.genericlisting.repo.ListingPageRepository
import com.zomato.android.zcommons.genericlisting.utils.GenericListingCurator
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/** The server page behind a generic snippets page. */
interface HomeListGenericApi {
    /** [url] is the page's path with its query; [body] its post body. */
    @POST
    fun fetchPage(@Url url: String, @Body body: RequestBody): Call<HomeListGenericResponse>
}

/**
 * Loads a generic snippets page: the api call it was opened with ([initAction], its post params
 * and [queryParams] as the query), or one it is given later. [pageLiveData] goes loading, then the
 * page or an error; the rows of the page's config go to [headerItemsLiveData].
 */
class HomeListGenericHeaderViewModel(
    private val api: HomeListGenericApi,
    initAction: ApiCallActionData?,
    private val queryParams: String?
) : ViewModel() {

    class Factory(
        private val api: HomeListGenericApi,
        private val initAction: ApiCallActionData?,
        private val queryParams: String?
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            HomeListGenericHeaderViewModel(api, initAction, queryParams) as T
    }

    private val page = MutableLiveData<Resource<HomeListGenericResponse>>()
    val pageLiveData: LiveData<Resource<HomeListGenericResponse>> = page

    private val headerItems = MutableLiveData<List<UniversalRvData?>?>()
    val headerItemsLiveData: LiveData<List<UniversalRvData?>?> = headerItems

    private var action: ApiCallActionData? = initAction
    private var repository: ListingPageRepository<HomeListGenericResponse>? = null

    private val pageObserver = Observer<Resource<HomeListGenericResponse>> { resource ->
        if (resource.status == Resource.Status.SUCCESS) {
            headerItems.value = GenericListingCurator.rowsOf(listOfNotNull(resource.data?.pageConfig))
        }
        page.value = resource
    }

    /** Loads the page of [newAction]; null loads the current page again. A page without a url fails. */
    fun fetchData(newAction: ApiCallActionData?) {
        if (newAction != null) {
            action = newAction
            dropRepository()
        }
        val repo = repository ?: repositoryOf(action)?.also {
            it.pageLiveData.observeForever(pageObserver)
            repository = it
        }
        if (repo == null) page.value = Resource.error() else repo.fetchData()
    }

    /** The page of [action]'s url, its post params and [queryParams] as the query; null without a url. */
    private fun repositoryOf(action: ApiCallActionData?): ListingPageRepository<HomeListGenericResponse>? {
        val url = action?.url?.takeIf { it.isNotBlank() } ?: return null
        val query = listOfNotNull(action.postParams, queryParams).filter { it.isNotBlank() }.joinToString("&")
        return ListingPageRepository(url, query, null, action.postBody, api::fetchPage)
    }

    private fun dropRepository() {
        repository?.run {
            cancel()
            pageLiveData.removeObserver(pageObserver)
        }
        repository = null
    }

    /** The user pulled the page down: it loads again. */
    fun onSwipeRefresh() = fetchData(null)

    override fun onCleared() {
        dropRepository()
    }
}
