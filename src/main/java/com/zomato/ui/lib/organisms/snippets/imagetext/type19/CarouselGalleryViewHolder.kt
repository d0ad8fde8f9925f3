package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A page of the carousel gallery; a tap on it hands its item to the [interaction]. */
class CarouselGalleryViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem)
    }

    /** The [interaction], under the name other click sites use. */
    val listener: Interaction? get() = interaction
}
