package com.zomato.ui.lib.organisms.snippets.imagetext.type43

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Data of the image-text snippet type 43, as the widget kit's snippet parser reads it from a
 * widget's `data`; no file reads a field of it.
 */
class ImageTextSnippetDataType43 : UniversalRvData, Serializable
