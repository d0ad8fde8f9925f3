package com.library.zomato.ordering.searchv14.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet

/**
 * The tabs of the suggestions page: [tabsResource] tells whether they are loading, loaded or failed,
 * [tabSnippet] (also [tabsData]) holds the loaded tabs.
 */
class AutoSuggestionTabsViewModel : ViewModel() {

    val tabsResource = MutableLiveData<Resource<BaseTabSnippet>>()
    val tabSnippet = MutableLiveData<BaseTabSnippet?>()
    val tabsData: MutableLiveData<BaseTabSnippet?> get() = tabSnippet

    fun loadTabs() {
        tabsResource.value = Resource.loading()
    }
}
