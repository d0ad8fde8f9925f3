package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.data.CustomizationHelperData

/**
 * The view model of the sheet listing a dish's cart items by customisation: the quantities of its
 * cart items when the sheet opened ([cartChangeTracker]).
 */
class ChangeCustomizationViewModel : ViewModel() {

    var cartChangeTracker: CartChangeTracker? = null

    /** The dish being changed; the sheet keeps nothing of it. */
    fun handleCustomizationData(data: CustomizationHelperData) {
    }

    fun updateCustomization(data: CustomizationHelperData) = handleCustomizationData(data)

    fun updateCustomizationData(data: CustomizationHelperData) = handleCustomizationData(data)
}
