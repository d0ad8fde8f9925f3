package com.zomato.library.mediakit.photos.photos.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource

/**
 * The media preview page's state: the extras it was opened with, the photos shown (all picked to
 * start with), the photo in view, the primary button's text and the page overlay. [navigator] is
 * what the page's actions open other pages from (a MediaPreviewRouter).
 */
class MediaPreviewViewModel : ViewModel() {

    var extras: Bundle = Bundle()
        private set

    var navigator: Any? = null

    val photoSelection = PhotoSelection()

    val currentPosition = MutableLiveData(0)
    val buttonText = MutableLiveData<String?>()
    val overlayData = MutableLiveData<NitroOverlayData?>()

    /** Takes the page's extras: "source" and the photos under "selected_media_photo_list". */
    @Suppress("UNCHECKED_CAST")
    fun init(extras: Bundle?) {
        this.extras = extras ?: Bundle()
        photoSelection.setPhotos(this.extras.getSerializable("selected_media_photo_list") as? List<Photo>)
    }

    fun getSelectMediaSource(): SelectMediaSource? = extras.getSerializable("source") as? SelectMediaSource

    /** The photos of the page and which of them stay picked. */
    class PhotoSelection {
        val photos = ArrayList<Photo>()
        private val unpicked = HashSet<String?>()

        fun setPhotos(list: List<Photo>?) {
            photos.clear()
            list?.let { photos.addAll(it) }
            unpicked.clear()
        }

        /** Picks [photo] again, or leaves it out when it was picked. */
        fun toggle(photo: Photo) {
            if (!unpicked.remove(photo.imageUri)) unpicked.add(photo.imageUri)
        }

        fun getSelectedPhotos(): ArrayList<Photo> = ArrayList(photos.filter { it.imageUri !in unpicked })
    }
}
