/*
 * Shows one picker thumbnail and reports taps. bind stores the item, loads its image from the
 * item's uri string and dims it when selected. The click handler is attached once in init, so a
 * recycled holder keeps it while bind swaps the stored item.
 */
package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.net.Uri
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.loginConsent.ClickDispatchListener
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData

/** A thumbnail of the chat's media picker; a tap hands its item to [listener] ([ClickDispatchListener] kind 18). */
class LocalMediaItemViewHolder(
    private val imageView: ImageView,
    val listener: Listener?,
) : RecyclerView.ViewHolder(imageView) {

    interface Listener {
        fun onLocalMediaItemClicked(item: LocalMediaItemData)
    }

    /**
     * Null until the first bind; only bind changes it.
     */
    var mediaItemData: LocalMediaItemData? = null
        private set

    init {
        // Attached once per holder, not per bind.
        imageView.setOnClickListener(ClickDispatchListener(this, 18))
    }

    fun bind(data: LocalMediaItemData) {
        mediaItemData = data
        imageView.setImageURI(Uri.parse(data.uri))
        // A selected item shows at half opacity, any other at full.
        imageView.alpha = if (data.isSelected) 0.5f else 1f
    }
}
