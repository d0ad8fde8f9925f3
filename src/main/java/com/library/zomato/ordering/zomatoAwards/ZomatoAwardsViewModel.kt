package com.library.zomato.ordering.zomatoAwards

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.library.zomato.ordering.searchv14.network.SearchApi
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment.Companion.RequestType
import com.library.zomato.ordering.zomatoAwards.data.ZomatoAwardsApiData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The awards page: the [selectedTab] it shows, and its sections loaded one tab (and sub tab, section) at a
 * time into [awardsData]; [requestType] tells what the running load is for.
 */
class ZomatoAwardsViewModel(
    private val api: ZomatoAwardsApi = RetrofitHelper.createService(ZomatoAwardsApi::class.java, null)
) : ViewModel() {

    /** The tab, sub tab and section a load is for. */
    data class SelectedTab(val tabId: String? = null, val subTabId: String? = null, val sectionId: String? = null)

    var requestType: RequestType = RequestType.TYPE_INITIAL
    private var selectedTab: SelectedTab? = null

    val awardsData = MutableLiveData<Resource<ZomatoAwardsApiData>>()

    private val sectionSnippetMap = HashMap<String, SnippetResponseData>()
    private val sectionSnippetListMap = HashMap<String, List<UniversalRvData>>()
    private val flapList = ArrayList<String>()

    fun getSelectedTab(): SelectedTab? = selectedTab

    fun getSectionSnippetMap(): MutableMap<String, SnippetResponseData> = sectionSnippetMap

    fun getSectionSnippetListMap(): MutableMap<String, List<UniversalRvData>> = sectionSnippetListMap

    fun getFlapList(): MutableList<String> = flapList

    fun fetchAwardsData(tabId: String?, subTabId: String?, sectionId: String?) {
        selectedTab = SelectedTab(tabId, subTabId, sectionId)
        val params = HashMap<String, String>()
        tabId?.let { params["tab_id"] = it }
        subTabId?.let { params["sub_tab_id"] = it }
        sectionId?.let { params["section_id"] = it }
        awardsData.value = Resource.loading()
        viewModelScope.launch {
            awardsData.value = withContext(Dispatchers.IO) {
                try {
                    val response = api.fetchAwards(SearchApi.awardsPageDetailsUrl, params).execute()
                    val body = response.body()
                    if (response.isSuccessful && body != null) Resource.success(body)
                    else Resource.error(message = response.message())
                } catch (e: Exception) {
                    Resource.error(message = e.message)
                }
            }
        }
    }

    /** Loads the awards of the selected tab again. */
    fun refresh() = fetchAwardsData(selectedTab?.tabId, selectedTab?.subTabId, selectedTab?.sectionId)

    /** Same as [getSelectedTab]: the tab, sub tab and section last loaded. */
    fun getCurrentSection(): SelectedTab? = getSelectedTab()
}
