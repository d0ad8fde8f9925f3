package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.menucart.models.AddOnRecommendationModel

/**
 * The add-on recommendation sheet's model: its picks ([helper]), the server's rules for it ([recommendationModel])
 * and the checkout button's label and enabled state.
 */
class AddOnRecommendationViewModel(
    val helper: AddOnRecommendationHelper,
    val recommendationModel: AddOnRecommendationModel? = null
) : ViewModel() {
    val checkoutButtonData = MutableLiveData<Pair<CharSequence?, Boolean>>()

    /** The dishes picked in the sheet. */
    val selectedItems
        get() = helper.selectedItems
}
