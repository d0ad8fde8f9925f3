package com.zomato.reviewsFeed.feedback.data

import com.zomato.android.zmediakit.photos.photos.model.Photo

/** A tap on a photo of the feedback page: the photo and its position in the photo row. */
class FeedbackPhotoClickData(val photo: Photo, val position: Int)
