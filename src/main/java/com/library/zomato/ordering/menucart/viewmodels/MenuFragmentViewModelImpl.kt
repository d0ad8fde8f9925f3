package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.menucart.rv.data.DynamicCartCategoryData

/** The menu page's view model. */
class MenuFragmentViewModelImpl : ViewModel() {
    /** A category's dish count changed in the cart. */
    val dynamicCartCategoryMutableLiveData = MutableLiveData<DynamicCartCategoryData>()

    /** A dish (its id) and its position in the list, to redraw. */
    val itemPositionMutableLiveData = MutableLiveData<Pair<String, Int>>()

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
