/*
 * Draws ImageTextSnippetDataType13 rows as ZImageTextSnippetType13 views: createViewHolder builds
 * the view with the given interaction, and bindView sets each item's data on it. The interaction,
 * here the subscriptions fragment, receives the snippet's clicks.
 */
package com.application.zomato.subscription.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ZImageTextSnippetType13

/** The benefit rows of the subscriptions page (image text snippet type 13). */
class SubscriptionImageTextRenderer(private val interaction: ZImageTextSnippetType13.Interaction?) :
    ViewRenderer<ImageTextSnippetDataType13, RecyclerView.ViewHolder>(ImageTextSnippetDataType13::class.java) {

    /**
     * The view is built in code, full list width and wrapping its height; the holder is a bare
     * anonymous subclass, since bindView reads only itemView.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ZImageTextSnippetType13(parent.context, interaction = interaction)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    /**
     * The cast holds because createViewHolder is the only place this renderer's holders are made.
     */
    override fun bindView(item: ImageTextSnippetDataType13, holder: RecyclerView.ViewHolder) {
        (holder.itemView as ZImageTextSnippetType13).setData(item)
    }
}
