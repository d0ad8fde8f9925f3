package com.application.zomato.bookmarks.views.snippets.data

import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The name field of the bookmark collection sheet: its title, hint and the text typed so far. */
data class BookmarkCollectionTextInputSnippetData(
    val titleData: ZTextData?,
    val hint: String?,
    var text: String?
) : UniversalRvData
