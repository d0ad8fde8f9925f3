package com.application.zomato.red.utils

import android.graphics.Bitmap

/** Hears the end of an image load: the bitmap, or null when it failed. */
fun interface BitmapLoadListener {
    fun onBitmapLoaded(bitmap: Bitmap?)
}
