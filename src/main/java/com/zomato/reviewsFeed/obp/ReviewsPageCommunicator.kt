package com.zomato.reviewsFeed.obp

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The page that embeds a restaurant's reviews, told when they are loaded, with the button under them. */
interface ReviewsPageCommunicator {
    fun onReviewsLoaded(items: List<UniversalRvData>, button: ButtonData?)
}
