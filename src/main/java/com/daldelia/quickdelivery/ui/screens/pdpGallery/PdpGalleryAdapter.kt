package com.daldelia.quickdelivery.ui.screens.pdpGallery

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.zimageloader.ZImageLoader

/**
 * The thumbnail strip of a product's gallery: the image at [selectedPosition] shows selected, and
 * choosing another one tells [listener] its position.
 */
class PdpGalleryAdapter(
    private val images: List<ImageData>,
    val listener: Listener
) : RecyclerView.Adapter<PdpGalleryAdapter.Holder>() {

    interface Listener {
        fun onImageSelected(position: Int)
    }

    var selectedPosition: Int = 0

    class Holder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ImageView(parent.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        ZImageLoader.loadImage(holder.imageView, null, images[position].url, null)
        holder.imageView.isSelected = position == selectedPosition
        holder.imageView.alpha = if (position == selectedPosition) 1f else 0.5f
    }

    override fun getItemCount(): Int = images.size

    /** Redraws the thumbnail at [position], so it shows whether it is the selected one. */
    fun updateSelection(position: Int) {
        if (position in images.indices) notifyItemChanged(position)
    }
}
