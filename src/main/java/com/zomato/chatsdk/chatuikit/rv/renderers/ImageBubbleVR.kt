/*
 * Renders the ImageChatBubbleData rows of the chat list. createViewHolder makes a fixed-size
 * square ChatImageBubbleView, and bindView hands each item to that view's bindImage.
 * ImageBubblePayload names the partial update a row can be sent.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.data.ImageChatBubbleData
import com.zomato.chatsdk.chatuikit.snippets.ChatImageBubbleView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/** Shows an image message as a [ChatImageBubbleView]. */
class ImageBubbleVR : ViewRenderer<ImageChatBubbleData, RecyclerView.ViewHolder>(ImageChatBubbleData::class.java) {

    /** Partial updates of an image row. */
    sealed class ImageBubblePayload {
        /** The image moved to [url]; only the image is loaded again. */
        data class ImageUrlUpdated(val url: String) : ImageBubblePayload()
    }

    /**
     * Converts 200dp to pixels for the parent's screen, e.g. 600px at density 3, for both width
     * and height. The holder is an anonymous subclass because ViewHolder is abstract.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val size = AtomicViewUtils.dpToPx(BUBBLE_SIZE_DP, parent.context)
        val view = ChatImageBubbleView(parent.context).apply { layoutParams = RecyclerView.LayoutParams(size, size) }
        return object : RecyclerView.ViewHolder(view) {}
    }

    /**
     * The cast holds because createViewHolder makes only ChatImageBubbleView item views.
     */
    override fun bindView(item: ImageChatBubbleData, holder: RecyclerView.ViewHolder) {
        (holder.itemView as ChatImageBubbleView).bindImage(item)
    }

    private companion object {
        const val BUBBLE_SIZE_DP = 200
    }
}
