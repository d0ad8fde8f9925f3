/*
 * Lays out four cells in a RecyclerView with a vertical, two-column StaggeredGridRvLayoutManager
 * and checks where cells are placed. Each StaggeredSpanData gives a column span and a height in
 * units. The expected positions follow from placing each cell under the least filled columns. The
 * RecyclerView is measured and laid out at an exact 400 x 1000 so the positions are fixed.
 */
package com.zomato.ui.lib.organisms.snippets.staggered_horizontal

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StaggeredGridRvLayoutManagerTest {

    @Test
    fun aRowGoesUnderTheLeastFilledColumns() {
        // A full-width row, then a tall and a short one side by side: the fourth row fits under the short one.
        val cells = listOf(StaggeredSpanData(2, 1), StaggeredSpanData(1, 2), StaggeredSpanData(1, 1), StaggeredSpanData(1, 1))
        val manager = StaggeredGridRvLayoutManager(StaggeredGridRvLayoutManager.Orientation.VERTICAL, 2)
        manager.bias = 0.5f
        // The lookup gives the manager each adapter position's span data straight from cells.
        manager.spanSizeLookup = StaggeredGridRvLayoutManager.SpanSizeLookup { cells[it] }
        val recyclerView = RecyclerView(RuntimeEnvironment.getApplication())
        recyclerView.layoutManager = manager
        recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
            override fun getItemCount() = cells.size
        }
        recyclerView.measure(
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        )
        // Layout must happen before findViewHolderForAdapterPosition, which only finds attached
        // holders.
        recyclerView.layout(0, 0, 400, 1000)

        // Columns are 200 px wide, a height unit is 100 px.
        val fourth = recyclerView.findViewHolderForAdapterPosition(3)!!.itemView
        assertEquals(200, fourth.left)
        assertEquals(200, fourth.top)
        val tall = recyclerView.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(0, tall.left)
        // A height of 2 units gives 200 px.
        assertEquals(200, tall.height)
    }
}
