package com.zomato.android.zmediakit.photos.photos.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.android.zmediakit.photos.photos.model.Photo

/** One photo of a photos screen; a tap selects its [photo]. */
class PhotosView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    var photo: Photo? = null
}
