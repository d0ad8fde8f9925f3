package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.fab.MenuFab

/** The menu's category button: the categories it lists and the one picked. */
class MenuFabViewModel : ViewModel() {

    private val _fabData = MutableLiveData<Pair<MenuFab.FabListData?, String?>>()
    val fabData: LiveData<Pair<MenuFab.FabListData?, String?>> = _fabData

    /** [selectedCategory]: the name of the category picked, if any. */
    fun updateFabData(data: MenuFab.FabListData?, selectedCategory: String?) {
        _fabData.value = Pair(data, selectedCategory)
    }
}
