package com.daldelia.blinkitanalytics.screen.pageEntry

/**
 * The snippets already tracked on each open page, by page id, so a snippet's impression is sent
 * once per page. A page's entry lives from its first showing until the page is destroyed. No file
 * in the build tracks a snippet impression yet, so the entries stay empty.
 */
object SnippetTrackingCache {
    private val trackedSnippetsByPage = HashMap<String, MutableSet<String>>()

    /** Starts the page's entry; an entry already there is kept. */
    @JvmStatic
    fun initializeSnippetsCacheForPage(pageId: String) {
        trackedSnippetsByPage.getOrPut(pageId) { HashSet() }
    }

    @JvmStatic
    fun removeSnippetsCacheForPage(pageId: String) {
        trackedSnippetsByPage.remove(pageId)
    }
}
