/*
 * Checks that a horizontal list row, nested as one item of an outer RecyclerView, applies payloads
 * to its inner list without rebuilding it. The outer adapter holds a HorizontalListVR wrapping a
 * title renderer, and the inner RecyclerView is taken from the bound view holder. Both lists are
 * laid out by hand with animators off, so their children reflect each change at once. After b is
 * removed and the ListItemRemoved and ItemUpdated payloads are sent, the inner list should show z
 * then c in the same RecyclerView instance.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapterTest
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.HorizontalListViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HorizontalListVRTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Measures and lays out the list at once with fixed numbers, so its children exist without
     * waiting for a frame.
     */
    private fun RecyclerView.relayout() {
        measure(1000, 2000); layout(0, 0, 1000, 2000)
    }

    @Test
    fun aPayloadChangesOnlyTheInnerRowsItNames() {
        val titles = mutableListOf<UniversalRvData>(
            UniversalAdapterTest.TitleData("a"), UniversalAdapterTest.TitleData("b"), UniversalAdapterTest.TitleData("c"),
        )
        val row = HorizontalListRvData(titles)
        val adapter = UniversalAdapter(ArrayList<Any>(listOf(HorizontalListVR(ArrayList<Any>(listOf(UniversalAdapterTest.TitleVR()))))))
        adapter.setData(listOf(row))
        val rv = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            // With no animator, removed and changed rows go away at layout instead of staying as
            // animating children that would throw off childCount.
            itemAnimator = null
            this.adapter = adapter
            activity.setContentView(this)
            relayout()
        }
        val inner = (rv.getChildViewHolder(rv.getChildAt(0)) as HorizontalListViewHolder).recyclerView
        inner.itemAnimator = null
        inner.relayout()
        assertEquals(listOf("title:a", "title:b", "title:c"), (0 until inner.childCount).map { (inner.getChildAt(it) as TextView).text })

        // Drops b from the backing list; the next payload names position 1 so the inner adapter
        // drops that one row.
        titles.removeAt(1)
        adapter.notifyItemChanged(0, HorizontalListVR.HorizontalVRPayload.ListItemRemoved(1))
        // A second payload on the same outer item replaces the inner row at position 0, a, with z,
        // so a, c become z, c.
        adapter.notifyItemChanged(0, HorizontalListVR.HorizontalVRPayload.ItemUpdated(0, UniversalAdapterTest.TitleData("z")))
        rv.relayout()
        inner.relayout()

        assertEquals(listOf("title:z", "title:c"), (0 until inner.childCount).map { (inner.getChildAt(it) as TextView).text })
        // The outer row still holds the same inner RecyclerView, so the nested list was updated in
        // place rather than rebuilt.
        assertEquals(inner, (rv.getChildViewHolder(rv.getChildAt(0)) as HorizontalListViewHolder).recyclerView)
    }
}
