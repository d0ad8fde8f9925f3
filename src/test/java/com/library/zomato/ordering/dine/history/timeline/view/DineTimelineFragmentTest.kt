/*
 * Checks, under Robolectric, how the timeline fragment's adapter reacts to page models that carry
 * a load-more status. An ERROR state leaves the adapter with one item, a
 * UniversalAdapter.LoadMoreData row, even though page rows were passed in. A later IDLE state with
 * the same rows puts exactly those rows in the adapter.
 */
package com.library.zomato.ordering.dine.history.timeline.view

import androidx.camera.view.DispatchingObserver
import com.library.zomato.ordering.dine.history.timeline.data.DineTimelinePageModel
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DineTimelineFragmentTest {

    /**
     * A minimal row type. As a data class, two rows with the same title are equal, and the final
     * list comparison relies on that.
     */
    data class RowData(val title: String) : UniversalRvData

    @Test
    fun aFailedLoadMoreKeepsOnlyItsRetryRowAndTheNextPageIsAddedOnceALoadIsDone() {
        val fragment = DineTimelineFragment()
        // Page models reach the fragment only through this observer. The test calls onChanged
        // directly, so no LiveData or lifecycle is involved.
        val observer = DispatchingObserver(fragment, 8)
        val page = listOf(RowData("Order placed"))

        // With ERROR, the given rows do not end up in the adapter. Its single item must be the
        // load-more row.
        observer.onChanged(DineTimelinePageModel(updateLoadMoreRequestStatus = true,
            loadMoreRequestState = UniversalAdapter.LoadMoreRequestState.ERROR, rvItems = page))
        assertTrue(fragment.adapter.items.single() is UniversalAdapter.LoadMoreData)

        // The same rows with IDLE remove the load-more row, and the adapter then holds the page
        // and nothing else.
        observer.onChanged(DineTimelinePageModel(updateLoadMoreRequestStatus = true,
            loadMoreRequestState = UniversalAdapter.LoadMoreRequestState.IDLE, rvItems = page))
        assertEquals(page, fragment.adapter.items)
    }
}
