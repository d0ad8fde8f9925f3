package com.zomato.android.zmediakit.photos.photos.viewmodel

import androidx.databinding.BaseObservable
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel

/** The photos screen's view model: the bound [photoData] and the [screen] it works for. */
class PhotosViewModel(val screen: Any?) : ViewModel() {

    val photoData = PhotoData()

    /** The bound state of the photos screen: the id of the photo picked. */
    class PhotoData : BaseObservable() {
        var selectedPhotoId: String? = null
    }
}
