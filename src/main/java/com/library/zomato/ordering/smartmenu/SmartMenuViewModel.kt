package com.library.zomato.ordering.smartmenu

import androidx.lifecycle.ViewModel

/** The state of the smart menu page: whether its view is ready for the dishes to be placed. */
class SmartMenuViewModel : ViewModel() {

    var isViewReady: Boolean = false
        private set

    fun onViewReady() {
        isViewReady = true
    }
}
