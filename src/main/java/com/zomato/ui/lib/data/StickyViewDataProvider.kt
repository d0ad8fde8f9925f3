package com.zomato.ui.lib.data

import com.zomato.ui.lib.snippets.SnippetResponseData

/** Snippet data that names the snippet shown in its place while it is stuck at the top. */
interface StickyViewDataProvider {
    val stickyViewData: SnippetResponseData?
}
