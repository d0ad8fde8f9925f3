/*
 * Updates the image bubble found by message id with processed media metadata, marks it processed,
 * and redraws its row only when an output path is present.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.rv.renderers.ImageBubbleVR
import com.zomato.ui.atomiclib.data.image.ImageData

class ChatMainWindowFragmentObserver12(val owner: ChatMainWindowFragment) :
    (Pair<String, MediaMetaData>) -> Unit {
    override fun invoke(updateMediaMetaEvent: Pair<String, MediaMetaData> ) {
        val messageInfo = owner.chatWindow.findBubbleByMessageId(updateMediaMetaEvent.first)
        val bubble = messageInfo?.second as? ImageBubbleDataInterface
        if (messageInfo != null && bubble != null) {
            val mediaMetaData = updateMediaMetaEvent.second
            // Each field falls back to the bubble's current value, so metadata with width 300 and
            // a null height keeps the old height.
            bubble.image = ImageData(
                url = mediaMetaData.output_image_path ?: bubble.image.url,
                width = mediaMetaData.width ?: bubble.image.width,
                height = mediaMetaData.height ?: bubble.image.height
            )
            bubble.processed = true
            // A size-only update changes the bubble data but does not notify the adapter.
            mediaMetaData.output_image_path?.let {
                owner.chatWindow.adapter?.notifyItemChanged(
                    messageInfo.first,
                    ImageBubbleVR.ImageBubblePayload.ImageUrlUpdated(it)
                )
            }
        }
    }
}
