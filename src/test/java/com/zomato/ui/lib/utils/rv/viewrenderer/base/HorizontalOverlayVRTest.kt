/*
 * Tests that the overlay renderer applies item-level payloads to its inner list instead of
 * rebinding the whole row. A row holding items a and b is bound once. Then three payloads go
 * through rebindView, and the inner adapter's items are read after each one.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.base

import android.app.Activity
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType4Data
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HorizontalOverlayVRTest {

    /**
     * A bare item type is enough, because the assertions only compare which item objects the
     * adapter holds and in what order.
     */
    private class Item(val name: String) : UniversalRvData

    @Test
    fun payloadsInsertAndRemoveInnerRowsWithoutRebindingTheRow() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val a = Item("a")
        val b = Item("b")
        val c = Item("c")
        val row = HorizontalOverlayRvData(BGLayoutType4Data(items = listOf(a, b)))
        val renderer = HorizontalOverlayVR(mutableListOf())
        val holder = renderer.createViewHolder(FrameLayout(activity)) as HorizontalListOverlayViewHolder
        renderer.bindView(row, holder)

        // Inserting [c] at index 1 of [a, b] gives [a, c, b].
        renderer.rebindView(row, holder, mutableListOf(HorizontalOverlayVR.OverlayPayload.InsertItems(listOf(c), 1)))
        assertEquals(listOf(a, c, b), holder.adapter.items)
        // Removing index 0 of [a, c, b] leaves [c, b].
        renderer.rebindView(row, holder, mutableListOf(HorizontalOverlayContentVR.HorizontalOverlayVrPayload.OverlayItemRemoved(0)))
        assertEquals(listOf(c, b), holder.adapter.items)
        // A payload of neither kind binds the row from scratch. Getting [a, b] back shows the
        // insert and removal changed only the adapter's list, not the row's items.
        renderer.rebindView(row, holder, mutableListOf("anything else"))
        assertEquals("another payload binds the row's own items again", listOf(a, b), holder.adapter.items)
    }
}
