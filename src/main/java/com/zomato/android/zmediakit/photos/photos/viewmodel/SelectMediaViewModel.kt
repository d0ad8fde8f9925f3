package com.zomato.android.zmediakit.photos.photos.viewmodel

import android.app.Application
import android.content.ContentUris
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.permissions.StoragePermissionStatus
import com.zomato.android.zmediakit.photos.photos.model.Photo

/**
 * The media picker's state: the device's photos (newest first, read once photo access is granted)
 * and the ones picked, in the order they were picked.
 */
class SelectMediaViewModel(application: Application) : AndroidViewModel(application) {

    val storagePermissionStatusLiveData = MutableLiveData<StoragePermissionStatus>()

    /** The device's photos, once read. */
    val photos = MutableLiveData<List<Photo>>(emptyList())

    val selectedPhotos = ArrayList<Photo>()

    /** Starts from the photos the caller had already picked. */
    fun setPreselected(list: List<Photo>?) {
        selectedPhotos.clear()
        list?.let { selectedPhotos.addAll(it) }
    }

    fun isSelected(photo: Photo): Boolean = selectedPhotos.any { it.imageUri == photo.imageUri }

    /** Picks [photo], or unpicks it when it was picked. */
    fun toggle(photo: Photo) {
        if (!selectedPhotos.removeAll { it.imageUri == photo.imageUri }) selectedPhotos.add(photo)
    }

    /** Photo access was given ([granted]): reads the device's photos. */
    fun onStoragePermissionGranted(granted: Boolean) {
        if (!granted) return
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val found = ArrayList<Photo>()
        getApplication<Application>().contentResolver.query(
            uri,
            arrayOf(MediaStore.Images.Media._ID),
            null,
            null,
            MediaStore.Images.Media.DATE_ADDED + " DESC",
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            while (cursor.moveToNext()) {
                found.add(Photo(ContentUris.withAppendedId(uri, cursor.getLong(idColumn)).toString()))
            }
        }
        photos.value = found
    }
}
