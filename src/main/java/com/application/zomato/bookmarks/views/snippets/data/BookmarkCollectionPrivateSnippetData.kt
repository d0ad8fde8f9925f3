package com.application.zomato.bookmarks.views.snippets.data

import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The switch of the bookmark collection sheet that keeps the collection private, sent under [key]. */
data class BookmarkCollectionPrivateSnippetData(
    val title: ZTextData?,
    val subtitle: ZTextData?,
    var isSelected: Boolean,
    val key: String?
) : UniversalRvData
