package com.library.zomato.ordering.healthy.viewmodel

import androidx.lifecycle.ViewModel

/** The view model of the healthy customisation page; its action button goes to [interaction]. */
class HealthyCustomizationViewModel(val interaction: Interaction) : ViewModel() {

    interface Interaction {
        fun onActionClicked()
    }
}
