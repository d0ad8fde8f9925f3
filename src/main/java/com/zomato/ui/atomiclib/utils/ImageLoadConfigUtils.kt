package com.zomato.ui.atomiclib.utils

import android.widget.ImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.zimageloader.ZImageLoader

/** Images fade in over the platform's short animation time of [imageView]. */
fun getImageLoadConfig(imageData: ImageData?, imageView: ImageView?): ZImageLoader.CrossFadeConfig =
    ZImageLoader.CrossFadeConfig(imageView?.resources?.getInteger(android.R.integer.config_shortAnimTime) ?: 0)
