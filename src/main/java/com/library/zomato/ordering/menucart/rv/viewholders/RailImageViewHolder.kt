package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.image.ImageData

/** An image of a rail; a tap goes to [listener] with the image. */
class RailImageViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onImageClicked(image: ImageData?, position: Int?)
    }
}
