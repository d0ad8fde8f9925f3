package com.zomato.reviewsFeed.review.display.listeners

/** What the review tag search asks of its screen: show a search text, close with the picked tags. */
interface ReviewSearchListener {
    fun onTextChanged(text: String)
    fun finishWithSelectedTags()
}
