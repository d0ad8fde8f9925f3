/*
 * Turns V2ImageTextSnippetDataType44 items into RecyclerView rows. createViewHolder builds a
 * ZV2ImageTextSnippetType44 that spans the list's width, and bindView hands each item straight to
 * that view's setData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type44

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/** Draws [V2ImageTextSnippetDataType44] rows in a [ZV2ImageTextSnippetType44]. */
class ZV2ImageTextSnippetType44VR :
    ViewRenderer<V2ImageTextSnippetDataType44, ZV2ImageTextSnippetType44VR.ViewHolder>(V2ImageTextSnippetDataType44::class.java) {

    class ViewHolder(val view: ZV2ImageTextSnippetType44) : RecyclerView.ViewHolder(view)

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(ZV2ImageTextSnippetType44(parent.context).apply {
            /**
             * The view is built in code without a parent, so it needs RecyclerView.LayoutParams.
             * MATCH_PARENT fills the list's width, and WRAP_CONTENT lets the snippet pick its own
             * height.
             */
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun bindView(item: V2ImageTextSnippetDataType44, holder: ViewHolder) = holder.view.setData(item)
}
