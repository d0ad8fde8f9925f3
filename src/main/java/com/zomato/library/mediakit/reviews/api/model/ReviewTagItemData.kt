package com.zomato.library.mediakit.reviews.api.model

import java.io.Serializable

/**
 * One tag of a review's tag question (what the user liked, what went wrong...). The write review
 * page keeps the picked ones by question type; a tap on a tag reaches the tag layout's listener.
 */
class ReviewTagItemData : Serializable
