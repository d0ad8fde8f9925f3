package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.ViewModel

/** The view model of the item customisation page; the page's closing goes to [customizationListener]. */
class MenuCustomizationViewModel(val customizationListener: CustomizationListener) : ViewModel() {

    interface CustomizationListener {
        fun onCloseClicked()
    }
}
