package com.zomato.library.mediakit.photos.photos.view

import com.zomato.android.zmediakit.photos.photos.model.Photo

/** The photos the write-review gallery row shows. */
class ZGalleryPhotoRowData(val photos: ArrayList<Photo>)
