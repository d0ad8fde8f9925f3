package com.zomato.ui.lib.organisms.snippets.imagetext.type24

import android.view.View

/** The adapter pieces of image text snippet type 24 lists. */
object ImageTextType24Adapter {

    /** A row of the list; [container] is the view that takes its taps. */
    class ImageTextType24ViewHolder(itemView: View, interaction: Type24Snippet.Interaction?) :
        Type24Snippet.ItemViewHolder(itemView, interaction) {
        val container: View get() = itemView
    }
}
