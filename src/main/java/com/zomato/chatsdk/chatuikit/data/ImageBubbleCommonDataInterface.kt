package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.image.ImageData

/** What every image bubble shares, its own or the bot's: the image it shows. */
interface ImageBubbleCommonDataInterface {
    var image: ImageData
}
