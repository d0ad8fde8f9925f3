package com.zomato.ui.lib.organisms.snippets.imagetext.v2type60

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A row of the image-text snippet type 60 (the FAQ page's list rows); no field is read. */
class V2ImageTextSnippetType60Data : UniversalRvData, Serializable
