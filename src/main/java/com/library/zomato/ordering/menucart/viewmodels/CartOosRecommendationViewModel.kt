package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.menucart.helpers.MenuPayloadHelper

/** The state of the sheet of replacements for out-of-stock dishes. */
class CartOosRecommendationViewModel : ViewModel() {
    /** Tells which of the sheet's rows a cart payload is meant for. */
    val rvDataCurator = MenuPayloadHelper()
}
