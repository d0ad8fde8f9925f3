package com.zomato.android.zmediakit.photos.photos.model

import android.content.Context

/**
 * The photos picked for upload, one store for the app (the review page and the photo picker share
 * it). The application context is taken on first use.
 */
class PhotoStore private constructor(
    val context: Context?,
) {
    private val photos = ArrayList<Photo>()

    val selectedPhotos: ArrayList<Photo>
        get() = synchronized(photos) { ArrayList(photos) }

    fun setSelectedPhotos(selected: List<Photo>?) {
        synchronized(photos) {
            photos.clear()
            selected?.let { photos.addAll(it) }
        }
    }

    fun clear() = setSelectedPhotos(null)

    companion object {
        @Volatile
        private var instance: PhotoStore? = null

        /** The store; [selected], when given, replaces the photos picked so far. */
        @JvmStatic
        fun getInstance(
            context: Context?,
            selected: List<Photo>?,
        ): PhotoStore {
            val store =
                instance ?: synchronized(this) {
                    instance ?: PhotoStore(context?.applicationContext).also { instance = it }
                }
            if (selected != null) store.setSelectedPhotos(selected)
            return store
        }
    }
}
