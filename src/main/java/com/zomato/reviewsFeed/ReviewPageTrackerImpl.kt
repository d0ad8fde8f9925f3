package com.zomato.reviewsFeed

import com.library.zomato.ordering.utils.ZTracker

/** Records the events of the review pages (write review, feedback photos) in the app's tracking table. */
object ReviewPageTrackerImpl {

    /** An event of a review page: its name and up to seven values in the order the page gives them. */
    @JvmStatic
    fun trackEvent(eventName: String, vararg values: String?) = ZTracker.trackEvent(eventName, *values)

    /** A tap on a photo or video of a review page, with the restaurant and the rating given. */
    @JvmStatic
    fun trackMediaClick(
        isVideo: Boolean,
        source: String?,
        resId: Int,
        resName: String?,
        rating: Double?,
        mediaUri: String?,
        position: Int,
        isPreloaded: Boolean
    ) = ZTracker.trackEvent(
        if (isVideo) "ReviewVideoClicked" else "ReviewPhotoClicked",
        source,
        resId.toString(),
        resName,
        rating?.toString(),
        mediaUri,
        position.toString(),
        isPreloaded.toString()
    )
}
