package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * An image message in the chat window: [messageId] is the device's id of the message,
 * [internalMessageId] the server's once the message is sent.
 */
class ImageChatBubbleData(
    override val messageId: String?,
    var internalMessageId: String?,
    override var image: ImageData,
    override var imageNetworkState: ImageNetworkState?
) : ImageBubbleDataInterface, BaseBubbleData {
    override var shouldDownload: Boolean = false
    override var processed: Boolean = false
}
