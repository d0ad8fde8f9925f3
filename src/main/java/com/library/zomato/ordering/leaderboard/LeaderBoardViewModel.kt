package com.library.zomato.ordering.leaderboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.library.zomato.ordering.leaderboard.repo.LeaderBoardAPIResponse
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.genericlisting.utils.GenericListingCurator
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The leaderboard's rows ([rows]) loaded from its endpoint; [requestType] tells whether a load starts
 * the page again or refreshes it.
 */
class LeaderBoardViewModel(
    private val api: LeaderBoardApi = RetrofitHelper.createService(LeaderBoardApi::class.java, null)
) : ViewModel() {

    val rows = MutableLiveData<Resource<List<UniversalRvData>>>()
    var requestType: RequestType = RequestType.INITIAL
        private set
    private var endpoint: String? = null
    private var postParams: String? = null

    fun setRequestType(type: RequestType) {
        requestType = type
    }

    /** Loads the page from its start at [url] with [postParams] (the period picked). */
    fun requestFromStartWithEndpoint(url: String, postParams: String?) {
        endpoint = url
        this.postParams = postParams
        refresh()
    }

    /** Loads the current endpoint again. */
    fun refresh() {
        val url = endpoint ?: return
        rows.value = Resource.loading()
        viewModelScope.launch {
            rows.value = withContext(Dispatchers.IO) {
                try {
                    val response = api.fetchLeaderBoard(url, hashMapOf("post_params" to postParams)).execute()
                    val body = response.body()
                    if (response.isSuccessful && body != null) Resource.success(GenericListingCurator.rowsOf(body.results))
                    else Resource.error(message = response.message())
                } catch (e: Exception) {
                    Resource.error(message = e.message)
                }
            }
        }
    }

    /** The board's header answer, whose sticky rows the app bar sizes. */
    val data = MutableLiveData<Resource<LeaderBoardAPIResponse>>()
}
