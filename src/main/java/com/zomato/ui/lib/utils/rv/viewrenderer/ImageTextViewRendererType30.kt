/*
 * Renders type 30 image text snippets: createViewHolder builds a full-width, content-high
 * ImageTextType30View wired to the interaction, and bindView and the holder's two methods all end
 * in that view's setData.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextType30View

/** Draws image text snippets type 30; a screen can also put one on its own with [createViewHolder] and [ViewHolder.setData]. */
class ImageTextViewRendererType30(private val interaction: ImageTextType30View.Interaction?) :
    ViewRenderer<ImageTextSnippetDataType30, ImageTextViewRendererType30.ViewHolder>(ImageTextSnippetDataType30::class.java) {

    class ViewHolder(val snippetView: ImageTextType30View) : RecyclerView.ViewHolder(snippetView) {
        fun setData(data: ImageTextSnippetDataType30?) = snippetView.setData(data)

        /**
         * Another name for setData, for callers that bind by this name; both accept null data and
         * pass it on unchanged.
         */
        fun bindData(data: ImageTextSnippetDataType30?) = setData(data)
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        // The interaction goes into the view itself rather than the holder, so a holder made on
        // its own through createViewHolder gets the same interaction as a list row.
        val view = ImageTextType30View(parent.context, interaction = interaction).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return ViewHolder(view)
    }

    override fun bindView(item: ImageTextSnippetDataType30, holder: ViewHolder) {
        holder.setData(item)
    }
}
