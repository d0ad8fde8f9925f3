package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The add-on recommendation sheet's model: its picks ([helper]) and the checkout button's label and enabled state. */
class AddOnRecommendationViewModel(val helper: AddOnRecommendationHelper) : ViewModel() {
    val checkoutButtonData = MutableLiveData<Pair<CharSequence?, Boolean>>()
}
