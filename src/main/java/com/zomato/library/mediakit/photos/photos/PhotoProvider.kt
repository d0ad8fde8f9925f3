package com.zomato.library.mediakit.photos.photos

import android.content.Context
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.model.PhotoStore
import java.lang.ref.WeakReference

/** The write-review page's access to the picked photos; the page's context is held weakly. */
class PhotoProvider(
    val contextRef: WeakReference<Context?>,
    private val store: PhotoStore,
) {
    fun getSelectedPhotos(): ArrayList<Photo> = store.selectedPhotos

    fun setSelectedPhotos(photos: List<Photo>?) = store.setSelectedPhotos(photos)
}
