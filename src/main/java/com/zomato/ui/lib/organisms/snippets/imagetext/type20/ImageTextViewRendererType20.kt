/*
 * Plugs type 20 cards into a RecyclerView: createViewHolder builds one view per holder and hands
 * it the renderer's listener, and bindView rebinds that view to each item it shows.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type20

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/** Draws [ImageTextSnippetDataType20] cards in an [ImageTextType20View]; a tap goes to [listener]. */
class ImageTextViewRendererType20(private val listener: ImageTextType20View.Listener?) :
    ViewRenderer<ImageTextSnippetDataType20, ImageTextViewRendererType20.ViewHolder>(ImageTextSnippetDataType20::class.java) {

    class ViewHolder(val view: ImageTextType20View) : RecyclerView.ViewHolder(view)

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(ImageTextType20View(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            /**
             * Set once per created view, so every row of this renderer shares one listener, and
             * rebinding never changes it.
             */
            listener = this@ImageTextViewRendererType20.listener
        })

    override fun bindView(item: ImageTextSnippetDataType20, holder: ViewHolder) = holder.view.setData(item)
}
