package com.zomato.library.locations.search.recyclerview.viewmodel

import com.zomato.library.locations.search.api.TopSearchSnippetV2
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel

/**
 * A top row of the search list as its click handler sees it: the top snippet it shows, whose click
 * action a tap runs.
 */
abstract class TopSnippetViewModel : ItemViewModel() {
    abstract val topSearchSnippet: TopSearchSnippetV2?
}
