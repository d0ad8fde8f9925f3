package com.zomato.chatsdk.chatuikit.data

/** Data of a Zia (bot) image bubble: the same as any image bubble's. */
typealias ZiaImageChatBubbleDataInterface = ImageBubbleDataInterface
