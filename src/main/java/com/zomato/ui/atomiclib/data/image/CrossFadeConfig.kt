package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zimageloader.ZImageLoader
import java.io.Serializable

/** How an image fades in once loaded: over [duration] ms, or the loader's usual fade without one. */
class CrossFadeConfig(
    @SerializedName("duration") @Expose val duration: Int? = null
) : Serializable {

    fun toImageLoaderCrossFadeConfig(): ZImageLoader.CrossFadeConfig =
        ZImageLoader.CrossFadeConfig(duration ?: ZImageLoader.CrossFadeConfig.DEFAULT_DURATION_MS)
}
