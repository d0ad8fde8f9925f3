package com.zomato.ui.lib.organisms.snippets.imagetext.v3type42

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleActionData

/** Image text snippet v3 type 42: an image, a title and a subtitle, with a tap action. */
class ZV3ImageTextSnippetDataType42(
    imageData: ImageData? = null,
    titleData: TextData? = null,
    subtitleData: TextData? = null,
    clickAction: ActionItemData? = null
) : ImageTitleSubtitleActionData(imageData, titleData, subtitleData, clickAction)
