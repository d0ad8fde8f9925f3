package com.zomato.android.zcommons.referralScratchCard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.genericlisting.repo.ListingPageRepository
import com.zomato.android.zcommons.genericlisting.utils.GenericListingCurator
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/** The server page behind the referral rewards page. */
interface ReferralScratchCardApi {
    /** [url] is the page's path with its query; [body] its post body. */
    @POST
    fun fetchPage(@Url url: String, @Body body: RequestBody): Call<ReferralScratchCardData>
}

/** The rewards page at [URL] with the page's request params as its query; a page with status "failed" is an error. */
class ReferralScratchCardRepository(requestParams: String?, postBody: String?, api: ReferralScratchCardApi) :
    ListingPageRepository<ReferralScratchCardData>(URL, requestParams, null, postBody, api::fetchPage) {

    override fun isFailed(page: ReferralScratchCardData): Boolean = page.status == "failed"

    override fun messageOf(page: ReferralScratchCardData): String? = page.message

    companion object {
        const val URL = "v2/referral/scratch_cards"
    }
}

/**
 * Loads the referral rewards page: its rows ([pageLD]: loading, the rows, or the error) and the
 * page itself once loaded ([scratchCardLD]). [networkRequestType] says how the page shows a load.
 */
class ReferralScratchCardViewModel(private val api: ReferralScratchCardApi) : ViewModel() {

    class Factory(private val api: ReferralScratchCardApi) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ReferralScratchCardViewModel(api) as T
    }

    var networkRequestType: RequestType = RequestType.NORMAL

    private val _pageLD = MediatorLiveData<Resource<List<UniversalRvData>>>()
    val pageLD: LiveData<Resource<List<UniversalRvData>>> = _pageLD
    private val _scratchCardLD = MutableLiveData<ReferralScratchCardData?>()
    val scratchCardLD: LiveData<ReferralScratchCardData?> = _scratchCardLD

    private var repository: ListingPageRepository<ReferralScratchCardData>? = null

    /** Loads the page afresh with [requestParams], posting [postBody] when given. */
    fun hitInitialData(requestParams: String?, postBody: String?) {
        networkRequestType = RequestType.NORMAL
        repository?.let {
            it.cancel()
            _pageLD.removeSource(it.pageLiveData)
        }
        val repo = ReferralScratchCardRepository(requestParams, postBody, api)
        repository = repo
        _pageLD.addSource(repo.pageLiveData) { resource ->
            if (resource.status == Resource.Status.SUCCESS) _scratchCardLD.value = resource.data
            _pageLD.value = Resource(resource.status, resource.data?.let { GenericListingCurator.rowsOf(it.results) }, resource.message)
        }
        repo.fetchData()
    }

    override fun onCleared() {
        repository?.cancel()
    }
}
