package com.zomato.android.zcommons.nocontentview

/** The picture a no-content view shows above its text. */
enum class NoContentImages {
    emptyImage,
    errorImage,
    noInternetImage
}
