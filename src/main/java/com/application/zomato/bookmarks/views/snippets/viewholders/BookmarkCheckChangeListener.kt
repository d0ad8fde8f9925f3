package com.application.zomato.bookmarks.views.snippets.viewholders

import android.widget.CompoundButton
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionPrivateSnippetData

/** The keep-private switch's listener; kind 0 stores the switch state on [data] ([holder] is its row). */
class BookmarkCheckChangeListener(private val type: Int, private val data: Any?, private val holder: Any?) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (type == 0) (data as? BookmarkCollectionPrivateSnippetData)?.isSelected = isChecked
    }
}
