package com.zomato.library.locations.search.recyclerview.data

import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33

/**
 * The address-sharing info snippet of the search list, with the corner radii of its container.
 */
class ImageTextItemData(
    val snippetData: ImageTextSnippetDataType33?,
    val topRadius: Float? = null,
    val bottomRadius: Float? = null,
) : RecyclerItem {
    override fun getType(): Int = TYPE

    companion object {
        const val TYPE = 11
    }
}
