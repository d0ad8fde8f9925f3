package com.application.zomato.gallery

import androidx.appcompat.app.AppCompatActivity

/**
 * The full screen photo gallery, opened with the photos ("photos", or their ids in
 * "photo_id_array") and the "position" to start at.
 */
class ZGallery : AppCompatActivity()
