/*
 * Creates ZV2ImageTextSnippetType10 views for V2ImageTextSnippetDataType10 items in a RecyclerView
 * and binds the data to them. Each view gets the renderer's interaction once, when it is created,
 * so rebinding a recycled holder only swaps its data.
 */
package com.zomato.library.mediakit.reviews.writeReviewV2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetType10Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10

/**
 * Draws the image-text snippets of the write-review page; their taps go to [interaction].
 */
class WriteReviewV2Renderer(
    private val interaction: V2ImageTextSnippetType10Interaction?,
) : ViewRenderer<V2ImageTextSnippetDataType10, RecyclerView.ViewHolder>(V2ImageTextSnippetDataType10::class.java) {

    private class SnippetViewHolder(val snippet: ZV2ImageTextSnippetType10) : RecyclerView.ViewHolder(snippet)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val snippet = ZV2ImageTextSnippetType10(parent.context)
        /**
         * The view fills the list's width and sizes its height to its content.
         */
        snippet.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        snippet.setInteraction(interaction)
        return SnippetViewHolder(snippet)
    }

    /**
     * The cast holds because createViewHolder only ever makes SnippetViewHolder; a holder from
     * another renderer would throw ClassCastException.
     */
    override fun bindView(item: V2ImageTextSnippetDataType10, holder: RecyclerView.ViewHolder) {
        (holder as SnippetViewHolder).snippet.setData(item)
    }
}
