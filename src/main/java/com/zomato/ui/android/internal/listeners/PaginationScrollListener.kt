package com.zomato.ui.android.internal.listeners

import androidx.recyclerview.widget.RecyclerView

/** A paged list's scroll listener; once the list cannot scroll further down it asks [loadMoreHandler] for more. */
class PaginationScrollListener(@JvmField var loadMoreHandler: LoadMoreHandler?) : RecyclerView.OnScrollListener() {

    fun interface LoadMoreHandler {
        fun onLoadMore()
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0 && !recyclerView.canScrollVertically(1)) recyclerView.post(androidx.camera.camera2.internal.ReceiverPayloadRunnable(10, this, null))
    }
}
