/*
 * Draws each cover photo row as a plain ImageView built in code. A tap goes to
 * CoverPhotosViewModel.selectPhoto, which rebuilds the rows so they bind again with their new
 * alpha.
 */
package com.application.zomato.user.cover.view

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.user.cover.model.data.ImageSelectionData
import com.application.zomato.user.cover.viewmodel.CoverPhotosViewModel
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.zimageloader.ZImageLoader

/** Draws a cover photo row ([ImageSelectionData]): the photo, faded unless selected; a tap selects it. */
class ImageSelectionRenderer(private val viewModel: CoverPhotosViewModel) :
    ViewRenderer<ImageSelectionData, RecyclerView.ViewHolder>(ImageSelectionData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ImageView(parent.context)
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        // The row is full width and 160dp tall in pixels; at density 2.0 that is 320 px.
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (parent.resources.displayMetrics.density * 160).toInt())
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun bindView(item: ImageSelectionData, holder: RecyclerView.ViewHolder) {
        val view = holder.itemView as ImageView
        ZImageLoader.loadImage(view, null, item.url, null)
        view.alpha = if (item.selected) 1f else 0.5f
        // The listener is set on every bind, so a recycled view selects the row it now shows. Rows
        // sharing an id, including all null ids, are selected together.
        view.setOnClickListener { viewModel.selectPhoto(item.id) }
    }
}
