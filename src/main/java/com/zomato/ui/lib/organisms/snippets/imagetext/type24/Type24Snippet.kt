package com.zomato.ui.lib.organisms.snippets.imagetext.type24

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The rows of image text snippet type 24 lists. */
object Type24Snippet {

    interface Interaction {
        fun onSnippetClicked(data: ImageTextSnippetDataType24?)
    }

    /** A row showing one [data]; a tap goes to [interaction]. */
    open class ItemViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
        var data: ImageTextSnippetDataType24? = null
    }
}
