/*
 * Fills the name field row from its data: the title through the text data helper, then the field's
 * hint and its current text.
 */
package com.application.zomato.bookmarks.views.snippets.viewholders

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionTextInputSnippetData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The holder of the bookmark collection sheet's name field ([containerView]). */
class BookmarkCollectionTextInputViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

    /**
     * The views are looked up on every bind. setText replaces whatever a recycled field last
     * showed, so each row shows its own data's text.
     */
    fun bindData(data: BookmarkCollectionTextInputSnippetData) {
        AtomicViewUtils.setTextData(containerView.findViewById(R.id.bookmark_text_input_title), data.titleData)
        containerView.findViewById<EditText>(R.id.bookmark_text_input_field).apply {
            hint = data.hint
            setText(data.text)
        }
    }
}
