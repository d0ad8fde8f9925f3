package com.zomato.android.zmediakit.photos.photos.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.language.TaggedClickListener
import com.zomato.android.zmediakit.photos.photos.model.Photo

/** A picture taken, in the camera page's row of previews; a tap opens it through [listener]. */
class CameraPreviewItemViewHolder(
    itemView: View,
    val listener: Listener,
) : RecyclerView.ViewHolder(itemView) {
    var itemData: Photo? = null

    init {
        itemView.setOnClickListener(TaggedClickListener(this, 16))
    }

    interface Listener {
        fun onPreviewClicked(photo: Photo)
    }
}
