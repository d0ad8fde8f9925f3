package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The data of a multiline text snippet of type 2. */
class MultilineTextSnippetDataType2 : UniversalRvData, Serializable
