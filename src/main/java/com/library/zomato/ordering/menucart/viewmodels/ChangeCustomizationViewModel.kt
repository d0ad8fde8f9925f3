package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.data.CustomizationHelperData

/**
 * The view model of the sheet listing a dish's cart items by customisation: the dish being changed
 * ([customizationData]) and the quantities of its cart items when the sheet opened
 * ([cartChangeTracker]).
 */
class ChangeCustomizationViewModel : ViewModel() {

    private val _customizationData = MutableLiveData<CustomizationHelperData>()
    val customizationData: LiveData<CustomizationHelperData> = _customizationData

    var cartChangeTracker: CartChangeTracker? = null

    fun handleCustomizationData(data: CustomizationHelperData) {
        _customizationData.value = data
    }

    fun updateCustomization(data: CustomizationHelperData) = handleCustomizationData(data)

    fun updateCustomizationData(data: CustomizationHelperData) = handleCustomizationData(data)
}
