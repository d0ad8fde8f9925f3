package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.image.ImageData

/** Data with an image. */
interface ImageDataProvider {
    val imageData: ImageData?
}
