package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** Add-ons to suggest after a dish is added: the sheet's title and its rows. */
data class OpenAddOnRecommendationModel(
    val headerTitle: String? = null,
    val items: List<UniversalRvData>? = null
) : Serializable
