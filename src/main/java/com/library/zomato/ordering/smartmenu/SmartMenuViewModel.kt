package com.library.zomato.ordering.smartmenu

import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.menucart.helpers.MenuPayloadHelper

/** The state of the smart menu page: whether its view is ready for the dishes to be placed. */
class SmartMenuViewModel : ViewModel() {

    var isViewReady: Boolean = false
        private set

    fun onViewReady() {
        isViewReady = true
    }

    private val itemUpdateChecker = MenuPayloadHelper()

    /** Says which rows a payload changes. */
    fun getItemUpdateChecker(): MenuPayloadHelper = itemUpdateChecker
}
