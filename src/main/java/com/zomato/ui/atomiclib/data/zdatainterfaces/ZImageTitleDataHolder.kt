package com.zomato.ui.atomiclib.data.zdatainterfaces

import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData

/** Data that carries its image and title already turned into what the views show. */
interface ZImageTitleDataHolder {
    var zImageData: ZImageData?
    var zTitleData: ZTextData?
}
