/*
 * Renders each SendMessageResponse as one plain text row in a RecyclerView. createViewHolder
 * builds a bare TextView as the row, and bindView writes the sender and text into it.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatcorekit.network.response.SendMessageResponse
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/** Shows a text message as "sender: text". */
class TextBubbleVR : ViewRenderer<SendMessageResponse, RecyclerView.ViewHolder>(SendMessageResponse::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply {
            // Full width and only as tall as the text, so each message takes one row across the
            // list.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }) {}

    /**
     * Casts itemView to TextView, which holds because createViewHolder makes the row from a
     * TextView; sender "agent" with text "Hi" shows "agent: Hi".
     */
    override fun bindView(item: SendMessageResponse, holder: RecyclerView.ViewHolder) {
        (holder.itemView as TextView).text = "${item.sender}: ${item.text}"
    }
}
