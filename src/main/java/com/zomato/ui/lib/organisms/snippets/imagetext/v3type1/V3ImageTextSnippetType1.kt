package com.zomato.ui.lib.organisms.snippets.imagetext.v3type1

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Image text snippet v3 type 1: its image, title and subtitle in [snippetView]; a tap is tracked as a click. */
class V3ImageTextSnippetType1(val snippetView: SnippetView) : RecyclerView.ViewHolder(snippetView) {

    class SnippetView(context: Context) : ImageTitleSubtitleView<V3ImageTextSnippetDataType1>(context, null, 0) {
        val currentData get() = data
    }

    init {
        snippetView.setOnClickListener(SnippetClickListener(this, 11))
    }
}

class V3ImageTextSnippetDataType1 : ListingSnippetData()
