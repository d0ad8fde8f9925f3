package com.daldelia.blinkitanalytics.utils

import com.daldelia.blinkitanalytics.screen.ScreenType

/** Builds the page meta sent with a page's events. */
object PageMetaUtils {
    const val PAGE_NAME = "page_name"

    /**
     * The screen's name under [PAGE_NAME], then the page meta the server sent (which may name the
     * page otherwise), then the meta of the page's snippets.
     */
    @JvmStatic
    fun getPageMeta(pageMeta: Map<String, Any?>?, screenType: ScreenType, snippetMeta: Map<String, Any?>?): Map<String, Any?> {
        val meta = LinkedHashMap<String, Any?>()
        meta[PAGE_NAME] = screenType.screenName
        pageMeta?.let { meta.putAll(it) }
        snippetMeta?.let { meta.putAll(it) }
        return meta
    }
}
