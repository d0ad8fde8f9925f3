package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.image.ImageData

/** Data of a chat bubble that shows an image. */
interface ImageBubbleDataInterface {
    val messageId: String?
    var image: ImageData
    var imageNetworkState: ImageNetworkState?
    /** Set when the user asked for the image; the bubble then loads it. */
    var shouldDownload: Boolean
    /** Set once the server has processed the uploaded media. */
    var processed: Boolean
}
