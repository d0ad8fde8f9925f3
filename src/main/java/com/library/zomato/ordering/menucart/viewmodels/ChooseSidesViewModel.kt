package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.menucart.helpers.MenuPayloadHelper

/** The view model of the sides a dish is offered with ([com.library.zomato.ordering.menucart.views.ChooseSidesFragment]). */
class ChooseSidesViewModel : ViewModel() {

    private val payloadHelper = MenuPayloadHelper()

    fun getPayloadHelper(): MenuPayloadHelper = payloadHelper
}
