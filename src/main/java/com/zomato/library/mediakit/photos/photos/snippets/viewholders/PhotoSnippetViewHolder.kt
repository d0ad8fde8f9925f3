package com.zomato.library.mediakit.photos.photos.snippets.viewholders

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.brandreferral.view.MultiTargetClickListener
import com.bumptech.glide.Glide
import com.zomato.android.zmediakit.photos.photos.model.Photo

/** A photo of a photo grid; a tap goes to [listener] with the photo and its position. */
class PhotoSnippetViewHolder(private val imageView: ImageView, val listener: Listener?) : RecyclerView.ViewHolder(imageView) {

    var photo: Photo? = null
        private set

    /** The listener, by the name the grid's click dispatch reads. */
    val interaction: Listener?
        get() = listener

    init {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.setOnClickListener(MultiTargetClickListener(this, 20))
    }

    fun bind(photo: Photo?) {
        this.photo = photo
        Glide.with(imageView).load(photo?.imageUri).into(imageView)
    }

    interface Listener {
        fun onPhotoClicked(photo: Photo, position: Int)
    }
}

/** The same holder, by the name the review pages' dispatchers use. */
typealias PhotoViewHolder = PhotoSnippetViewHolder
