package com.library.zomato.ordering.home

import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17

/** Ends a story ring's loading animation: [kind] 0 gives [snippetData] the [state] and redraws the list. */
class ProgressiveImageRunnable(
    private val snippetData: V2ImageTextSnippetDataType17,
    private val kind: Int,
    private val state: ProgressiveImageView.Status,
    private val fragment: HomeListFragment
) : Runnable {
    override fun run() {
        if (kind == 0) {
            snippetData.progressiveImageData?.loadingState = state
            fragment.refreshList()
        }
    }
}
