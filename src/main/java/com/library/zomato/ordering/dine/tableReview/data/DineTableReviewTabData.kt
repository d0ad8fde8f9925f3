package com.library.zomato.ordering.dine.tableReview.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** One tab of the table review page: its [title] and the rows it lists. */
data class DineTableReviewTabData(
    val title: String? = null,
    val items: List<UniversalRvData>? = null
)
