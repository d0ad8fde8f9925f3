/*
 * Renders type 12 image text rows: createViewHolder builds one full-width, content-high snippet
 * view and gives its holder the click listener, and bindView passes each item to that view's
 * setData.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetType12View

/** Draws [ImageTextSnippetDataType12] rows; a tap on a row goes to [interaction]. */
class ImageTextViewRendererType12(private val interaction: ImageTextSnippetType12View.SnippetClickListener?) :
    ViewRenderer<ImageTextSnippetDataType12, ImageTextSnippetType12View.ItemViewHolder>(ImageTextSnippetDataType12::class.java) {

    override fun createViewHolder(parent: ViewGroup): ImageTextSnippetType12View.ItemViewHolder {
        val view = ImageTextSnippetType12View(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // The listener is fixed when the holder is made, so every row from this renderer reports
        // to the same interaction, even when it is null.
        return ImageTextSnippetType12View.ItemViewHolder(view, interaction)
    }

    override fun bindView(item: ImageTextSnippetDataType12, holder: ImageTextSnippetType12View.ItemViewHolder) {
        holder.view.setData(item)
    }
}
