package com.zomato.library.locations.search.recyclerview

import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.search.recyclerview.data.ImageTextItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.ItemBinder
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ZImageTextSnippetType33

/**
 * Binds ImageTextItemData into the type 33 snippet and rounds the container corners over a white
 * fill.
 */
class AddressSnippetBinder(private val snippet: ZImageTextSnippetType33) : ItemBinder {
    override fun setItem(item: Any?) {
        val data = item as ImageTextItemData
        snippet.setData(data.snippetData)
        val snippetView = snippet.findViewById<View>(R.id.snippet_container) as? LinearLayout
        // A missing radius means a square corner, so a null top and bottom give a plain rectangle.
        val bottomRadius = data.bottomRadius ?: 0f
        val topRadius = data.topRadius ?: 0f
        // The radii are written as x,y pairs for four corners; here the first four values come
        // from topRadius and the last four from bottomRadius, so with bottom 8 and top 0 the array
        // is 0,0,0,0,8,8,8,8.
        val cornerRadii = floatArrayOf(topRadius, topRadius, topRadius, topRadius, bottomRadius, bottomRadius, bottomRadius, bottomRadius)
        AtomicViewUtils.applyCornerRadii(
            ResourceUtils.getColor(R.color.sushi_white),
            snippetView,
            cornerRadii,
        )
    }
}
