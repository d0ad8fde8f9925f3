package com.zomato.ui.lib.organisms.snippets.imagetext.v2type44

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/**
 * Image text snippet v2 type 44: an image with a title and subtitle, found by its [id]; its image is
 * drawn at [imageAlpha].
 */
class V2ImageTextSnippetDataType44 : ListingSnippetData(), IdentifiableData {
    @Expose @SerializedName("id") override val id: String? = null

    @Transient var imageAlpha: Float = 1f
}
