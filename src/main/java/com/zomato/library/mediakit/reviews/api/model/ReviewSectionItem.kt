package com.zomato.library.mediakit.reviews.api.model

import java.io.Serializable

/** An item of a review page's section (a tag, a toast, a rating...); the section kinds extend it. */
open class ReviewSectionItem : Serializable
