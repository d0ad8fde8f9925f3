package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.menucart.helpers.MenuPayloadHelper

/** The view model of the menu's dish search ([com.library.zomato.ordering.menucart.views.MenuSearchFragment]). */
class MenuSearchViewModelImpl : ViewModel(), MenuSearchViewModel {

    private val payloadHelper = MenuPayloadHelper()

    fun getPayloadHelper(): MenuPayloadHelper = payloadHelper

    /** The model of the menu tab under the search, which the search's filters change. */
    private var menuTabViewModel: MenuTabViewModel? = null

    fun getMenuTabViewModel(): MenuTabViewModel? = menuTabViewModel

    fun setMenuTabViewModel(viewModel: MenuTabViewModel?) {
        menuTabViewModel = viewModel
    }

    /** The search's query and where it was typed, as last changed. */
    val searchTextLD = MutableLiveData<Pair<String, String?>>()

    fun onSearchTextChanged(text: CharSequence?, source: String?) {
        searchTextLD.value = Pair(text?.toString().orEmpty(), source)
    }

    private var searchActive = false

    /** Marks whether the dish search is open; the page clears it when the search closes. */
    fun setSearchActive(active: Boolean) {
        searchActive = active
    }

    /** The last search's query and how many dishes it found. */
    val searchResultLD = MutableLiveData<Pair<String, Int>>()

    override fun handleSearchResult(count: Int, key: String) {
        searchResultLD.value = Pair(key, count)
    }
}
