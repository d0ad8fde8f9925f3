package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.ViewModel

/** The menu page's view model. */
class MenuFragmentViewModelImpl : ViewModel() {
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
