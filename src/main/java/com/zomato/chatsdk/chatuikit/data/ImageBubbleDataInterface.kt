package com.zomato.chatsdk.chatuikit.data


/** Data of a chat bubble that shows an image. */
interface ImageBubbleDataInterface : ImageBubbleCommonDataInterface {
    val messageId: String?
    var imageNetworkState: ImageNetworkState?
    /** Set when the user asked for the image; the bubble then loads it. */
    var shouldDownload: Boolean
    /** Set once the picture has been processed for sending. */
    var processed: Boolean
}
