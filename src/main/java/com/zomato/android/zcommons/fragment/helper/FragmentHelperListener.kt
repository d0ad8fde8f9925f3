package com.zomato.android.zcommons.fragment.helper

import com.zomato.android.zcommons.zStories.ZStoriesPiggybackWrapper

/** A page that opens the stories page for stories its snippets picked. */
interface FragmentHelperListener {
    fun openZStories(data: ZStoriesPiggybackWrapper) {}
}
