package com.zomato.reviewsFeed.review.display.listeners

import com.zomato.restaurantkit.newRestaurant.v14respage.models.SearchableTag

/** The host of a reviews page: shows the tags the page's reviews can be narrowed to. */
interface ReviewPageInteraction {
    fun showSearchableTags(tags: List<SearchableTag>)
}
