package com.library.zomato.ordering.dine.tableReview.view

import java.io.Serializable

/** What the table review page opens with. */
class DineTableReviewInitModel : Serializable
