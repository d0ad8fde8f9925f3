package com.application.zomato.user.profile.model

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.zdatakit.restaurantModals.Review

/** A review row of a feed list. */
class FeedReviewItemRvData(val review: Review?) : UniversalRvData
