package com.zomato.ui.lib.organisms.snippets.imagetext.v3type37

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The data of the type 37 image-text snippet, handed to its listener on a tap. */
class V3ImageTextSnippetDataType37 : UniversalRvData, Serializable
