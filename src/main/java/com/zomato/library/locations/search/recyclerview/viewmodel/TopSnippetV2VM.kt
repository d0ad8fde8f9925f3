/*
 * Writes each bound snippet straight into the row's text views, found by id, on every setItem, and
 * topSearchSnippet hands back that same stored item.
 */
package com.zomato.library.locations.search.recyclerview.viewmodel

import android.view.View
import android.widget.TextView
import com.application.zomato.R
import com.zomato.library.locations.search.api.TopSearchSnippetV2

/**
 * Binds the top snippet (TopSearchSnippetV2) into its row: title and, unless compact, subtitle.
 */
class TopSnippetV2VM(val view: View, private val useCompactLayout: Boolean) : TopSnippetVMV2() {
    var item: TopSearchSnippetV2? = null
        private set

    override val topSearchSnippet: TopSearchSnippetV2?
        get() = item

    override fun setItem(item: Any?) {
        this.item = item as? TopSearchSnippetV2
        // If findViewById finds no view with this id, that text is skipped.
        view.findViewById<TextView>(R.id.location_title)?.text = this.item?.title?.text
        view.findViewById<TextView>(R.id.location_subtitle)?.apply {
            text = this@TopSnippetV2VM.item?.subtitle?.text
            // Visibility is set after the text. A null or "" subtitle hides the view, and so does
            // the compact layout whatever the text.
            visibility = if (useCompactLayout || text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        notifyChange()
    }
}
