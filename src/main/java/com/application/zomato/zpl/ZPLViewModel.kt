/*
 * Fetches a landing page off the main thread and publishes it. fetchLandingPageApiData runs the
 * blocking request on the IO dispatcher inside viewModelScope, then back on the main thread stores
 * the page's button in buttonData before setting apiData, so an observer of apiData already finds
 * buttonData filled.
 */
package com.application.zomato.zpl

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.button.ButtonData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads a ZPL landing page ([url] with [queryParams]) into [apiData] (null when it fails); [buttonData] is the
 * page's bottom button.
 */
class ZPLViewModel(
    private val url: String?,
    val queryParams: HashMap<String, String> = HashMap(),
    private val api: ZPLApi = RetrofitHelper.createService(ZPLApi::class.java, null)
) : ViewModel() {

    val apiData = MutableLiveData<ZPLApiData?>()
    var buttonData: ButtonData? = null

    fun fetchLandingPageApiData() {
        // A null url fetches nothing and leaves apiData as it was.
        val pageUrl = url ?: return
        viewModelScope.launch {
            val data = withContext(Dispatchers.IO) {
                try {
                    // body() is null for an unsuccessful response, so a rejected page also reaches
                    // apiData as null.
                    api.fetchLandingPage(pageUrl, queryParams).execute().body()
                } catch (e: Exception) {
                    // Any thrown failure, network or parsing, becomes null as well, which
                    // observers treat as a failed load.
                    null
                }
            }
            buttonData = data?.buttonData
            apiData.value = data
        }
    }
}
