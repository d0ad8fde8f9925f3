/*
 * A Runnable that performs one deferred adapter or pager action, chosen by mode. Mode 0 removes
 * the item at position. Mode 1 checks whether position is near the end, to trigger load more and
 * append a footer. Any other value moves an InfoRailType10View's pager to position without
 * animation. target is cast to whatever type the mode needs, so a target of the wrong type throws
 * ClassCastException when the task runs.
 */
package com.daldelia.quickdelivery.ui.screens.feed.utils

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalFooterViewRenderer
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10View

class DeferredAdapterTask(val target: Any, val position: Int, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> (target as UniversalAdapter).removeItem(position)
            1 ->
                (target as UniversalAdapter).apply {
                    // Falls back to 4 items before the end when no prefetch count is given
                    val loadMorePreFetchPagesCount = loadMoreCallback?.getPreFetchPagesCount() ?: 4
                    // Load more fires only when position is within the prefetch window of the end,
                    // more items exist and the state is FINISHED; for example, itemCount 20,
                    // position 17 and window 4 give 3 <= 4, so it fires.
                    loadMoreCallback
                        ?.takeIf { (itemCount - position) <= loadMorePreFetchPagesCount }
                        ?.takeIf { it.hasMoreItems() }
                        ?.takeIf {
                            loadMoreRequestState == UniversalAdapter.LoadMoreRequestState.FINISHED
                        } // Only call load more if the request state is finished
                        ?.run {
                            // Setting STARTED before calling loadMore makes later runs fail the
                            // FINISHED check, so only one request is issued at a time.
                            updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.STARTED)
                            this.loadMore(null)
                        }

                    footerCallback
                        ?.takeIf { (itemCount - position) <= loadMorePreFetchPagesCount }
                        ?.takeIf { it.shouldShowFooter() }
                        ?.takeIf { footerCallback != null }
                        ?.run {
                            // Check if last data is footer, then we don't add again
                            val lastPosition = itemCount.takeIf { it > 0 }
                            // This is true when the adapter is empty or its last item is not
                            // FooterData, so an adapter with itemCount 0 still gets a footer
                            // unless shouldSkipFooter returns true.
                            val isLoadMoreListEmpty =
                                lastPosition
                                    ?.takeIf { getItem(it - 1) is UniversalFooterViewRenderer.FooterData } == null
                            if (isLoadMoreListEmpty) {
                                if (!shouldSkipFooter()) footerCallback?.getFooterData()?.let { addItem(it) }
                            }
                        }
                }
            else -> (target as InfoRailType10View).viewPager?.setCurrentItem(position, false)
        }
    }
}
