package com.application.zomato.user.expertDetail.model

import com.zomato.restaurantkit.newRestaurant.models.FeedRecyclerViewData
import com.zomato.zdatakit.restaurantModals.Review

/** A review row of an expert's stories. */
class ExpertReviewData(val review: Review) : FeedRecyclerViewData(review)
