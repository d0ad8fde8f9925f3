/*
 * Looks up the keep-private row's title, subtitle and switch once, when the holder is made, so
 * binding can set them without searching the layout again.
 */
package com.application.zomato.bookmarks.views.snippets.viewholders

import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView

/** The holder of the bookmark collection sheet's keep-private switch ([container]). */
class BookmarkCollectionPrivateSnippetViewHolder(val container: View) : RecyclerView.ViewHolder(container) {
    val titleView: ZTextView? = container.findViewById(R.id.bookmark_private_title)
    val subtitleView: ZTextView? = container.findViewById(R.id.bookmark_private_subtitle)
    /**
     * Any of the three is null when the inflated layout has no view with that id.
     */
    val checkButton: CompoundButton? = container.findViewById(R.id.bookmark_private_check)
}
