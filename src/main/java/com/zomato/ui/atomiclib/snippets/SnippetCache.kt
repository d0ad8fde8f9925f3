package com.zomato.ui.atomiclib.snippets

/**
 * Values snippets keep between binds while a page lives (e.g. measured sizes), keyed by snippet;
 * a page clears it when it goes away.
 */
object SnippetCache {

    private val cache = HashMap<String, Any?>()

    @JvmStatic
    fun clear() = cache.clear()
}
