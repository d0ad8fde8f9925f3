package com.zomato.android.zmediakit.photos.photos.model

/** Where the media picker was opened from, which decides what is done with the picked media. */
enum class SelectMediaSource {
    PHOTO_UPLOAD,
    EDIT_PROFILE,
    WRITE_REVIEW,
    WRITE_REVIEW_PHOTO_ROW,
    EXTERNAL_PHOTO_SHARE
}
