package com.zomato.ui.lib.organisms.snippets.imagetext.v2type76

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleActionData

/** Image text snippet v2 type 76: an image, a title and a subtitle, with a tap action. */
class ZV2ImageTextSnippetDataType76(
    imageData: ImageData? = null,
    titleData: TextData? = null,
    subtitleData: TextData? = null,
    clickAction: ActionItemData? = null
) : ImageTitleSubtitleActionData(imageData, titleData, subtitleData, clickAction)
