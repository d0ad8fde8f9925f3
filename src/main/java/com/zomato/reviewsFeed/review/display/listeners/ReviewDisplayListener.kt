package com.zomato.reviewsFeed.review.display.listeners

/** The reviews page's host, told of the events of the review display (a text naming the event). */
interface ReviewDisplayListener {
    fun onReviewDisplayEvent(text: String)
}
