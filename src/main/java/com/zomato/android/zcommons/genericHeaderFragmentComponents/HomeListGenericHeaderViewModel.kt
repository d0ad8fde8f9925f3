package com.zomato.android.zcommons.genericHeaderFragmentComponents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.HomeListGenericResponse
import com.zomato.android.zcommons.genericlisting.repo.GenericListingRepositoryImpl
import com.zomato.android.zcommons.genericlisting.utils.GenericListingCurator
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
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
    private var call: Call<HomeListGenericResponse>? = null

    /** Loads the page of [newAction]; null loads the current page again. A page without a url fails. */
    fun fetchData(newAction: ApiCallActionData?) {
        val current = newAction ?: action
        action = current
        call?.cancel()
        val url = current?.url
        if (url.isNullOrBlank()) {
            page.value = Resource.error()
            return
        }
        page.value = Resource.loading()
        val query = listOfNotNull(current.postParams, queryParams).filter { it.isNotBlank() }.joinToString("&")
        call = api.fetchPage(
            GenericListingRepositoryImpl.pathWithQuery(url, query),
            GenericListingRepositoryImpl.requestBody(current.postBody, null)
        ).also {
            it.enqueue(object : Callback<HomeListGenericResponse> {
                override fun onResponse(call: Call<HomeListGenericResponse>, response: Response<HomeListGenericResponse>) {
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        headerItems.postValue(GenericListingCurator.rowsOf(listOfNotNull(body.pageConfig)))
                        page.postValue(Resource.success(body))
                    } else {
                        page.postValue(Resource.error(message = response.message()))
                    }
                }

                override fun onFailure(call: Call<HomeListGenericResponse>, t: Throwable) {
                    if (!call.isCanceled) page.postValue(Resource.error(message = t.message))
                }
            })
        }
    }

    /** The user pulled the page down: it loads again. */
    fun onSwipeRefresh() = fetchData(null)

    override fun onCleared() {
        call?.cancel()
    }
}
