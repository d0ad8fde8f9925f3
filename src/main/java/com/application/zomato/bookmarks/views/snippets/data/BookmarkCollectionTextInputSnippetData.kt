package com.application.zomato.bookmarks.views.snippets.data

import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A text field of the bookmark collection sheet (a collection name, a note): its title, hint and the text typed so far. */
data class BookmarkCollectionTextInputSnippetData(
    val titleData: ZTextData?,
    val hint: String?,
    var text: String?
) : UniversalRvData {

    /** The param the typed text is sent under when the bookmark is saved. */
    var key: String? = null
}
