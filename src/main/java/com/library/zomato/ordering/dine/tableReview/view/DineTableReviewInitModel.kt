package com.library.zomato.ordering.dine.tableReview.view

import java.io.Serializable

/** What the table review page opens with: the restaurant and the table's session. */
data class DineTableReviewInitModel(
    val resId: String? = null,
    val tableSessionId: String? = null
) : Serializable
