package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.menucart.models.AddOnRecommendationModel

/** State of the add-on recommendation sheet: the server's rules for it ([recommendationModel]). */
class AddOnRecommendationViewModel(val recommendationModel: AddOnRecommendationModel?) : ViewModel()
