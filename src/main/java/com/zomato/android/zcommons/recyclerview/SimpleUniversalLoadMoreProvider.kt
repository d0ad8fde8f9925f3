package com.zomato.android.zcommons.recyclerview

import android.content.Context
import android.view.View
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * Paging for a list: while [hasMoreData], reaching the end asks [onLoadMore] for the next page
 * (the payload says which request to retry after an error).
 */
abstract class SimpleUniversalLoadMoreProvider : UniversalAdapter.LoadMoreCallback {
    abstract fun onLoadMore(payload: Any?)
    abstract fun hasMoreData(): Boolean

    override fun hasMoreItems(): Boolean = hasMoreData()
    override fun loadMore(payload: Any?) = onLoadMore(payload)
    override fun createLoadMoreView(context: Context): View? = null
}
