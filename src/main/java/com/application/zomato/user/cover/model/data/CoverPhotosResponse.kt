package com.application.zomato.user.cover.model.data

import com.library.zomato.ordering.data.CoverPhoto
import java.io.Serializable

/** The cover photos offered to the user. */
class CoverPhotosResponse(private val photos: List<CoverPhoto>? = null) : Serializable {

    fun getPhotos(): List<CoverPhoto>? = photos
}
