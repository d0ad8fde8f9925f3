package com.zomato.library.locations.search.recyclerview.viewmodel

import com.zomato.library.locations.search.api.TopSearchSnippetV2
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel

/**
 * The second top row form as its click handler sees it: the top snippet it shows.
 */
abstract class TopSnippetVMV2 : ItemViewModel() {
    abstract val topSearchSnippet: TopSearchSnippetV2?
}
