package com.zomato.ui.lib.utils

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Keeps the views of a menu's tab rows: while the rows are cached their views stay attached to the
 * list instead of going back to the pool, so they are not created again on each scroll.
 */
object ViewCacheHelper {

    @JvmStatic
    fun cacheViews(items: MutableList<BaseTabSnippet>, recyclerView: RecyclerView, scope: CoroutineScope) {
        scope.launch {
            if (items.isNotEmpty()) recyclerView.setItemViewCacheSize(DEFAULT_CACHE_SIZE + items.size)
        }
    }

    @JvmStatic
    fun clearCache(items: MutableList<BaseTabSnippet>) {
        items.forEach { it.areChildViewsAlreadyCreated = false }
        items.clear()
    }

    /** RecyclerView's own default cache size. */
    private const val DEFAULT_CACHE_SIZE = 2
}
