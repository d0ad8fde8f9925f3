package com.zomato.android.zmediakit.photos.photos.view

import android.app.Activity

/** The screen a photos view model works for: picking a photo finishes its [activity]. */
interface PhotosScreen {
    val activity: Activity
}
