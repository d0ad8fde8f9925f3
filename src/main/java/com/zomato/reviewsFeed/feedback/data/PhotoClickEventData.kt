package com.zomato.reviewsFeed.feedback.data

import android.os.Bundle
import com.zomato.android.zmediakit.photos.photos.model.Photo

/** Opens the media picker from the feedback page with the photos picked so far and the extras to pass. */
class PhotoClickEventData(val list: ArrayList<Photo>?, val extraData: Bundle?)
