package com.application.zomato.zpl

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.button.ButtonData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Loads a ZPL landing page ([url] with [queryParams]) into [apiData]; [buttonData] is the page's bottom button. */
class ZPLViewModel(
    private val url: String?,
    val queryParams: HashMap<String, String> = HashMap(),
    private val api: ZPLApi = RetrofitHelper.createService(ZPLApi::class.java, null)
) : ViewModel() {

    val apiData = MutableLiveData<Resource<ZPLApiData>>()
    var buttonData: ButtonData? = null

    fun fetchLandingPageApiData() {
        val pageUrl = url ?: return
        apiData.value = Resource.loading()
        viewModelScope.launch {
            apiData.value = withContext(Dispatchers.IO) {
                try {
                    val response = api.fetchLandingPage(pageUrl, queryParams).execute()
                    val body = response.body()
                    if (response.isSuccessful && body != null) Resource.success(body)
                    else Resource.error(message = response.message())
                } catch (e: java.io.IOException) {
                    Resource.error(message = e.message)
                }
            }
            apiData.value?.data?.buttonData?.let { buttonData = it }
        }
    }
}
