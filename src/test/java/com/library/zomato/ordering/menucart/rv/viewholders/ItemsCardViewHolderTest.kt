/*
 * Checks that ItemsCardViewHolder gives its adapter only the first collapseCount items of a card,
 * or every item when the count is 0.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.app.Activity
import android.widget.FrameLayout
import com.library.zomato.ordering.menucart.rv.data.itemscard.ItemsCardRVData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ItemsCardViewHolderTest {

    /**
     * A bare marker row type. It uses identity equality, so comparing lists checks that the
     * adapter got the same item instances.
     */
    private class Item : UniversalRvData

    @Test
    fun aCollapsedCardListsOnlyItsFirstItemsAndZeroListsAll() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = UniversalAdapter(mutableListOf<Any>())
        val holder = ItemsCardViewHolder(FrameLayout(activity), adapter)
        val card = ItemsCardRVData(id = "card", items = List(5) { Item() }, cardCollapseConfig = ItemsCardRVData.CardCollapseConfig(2))

        // The card's collapse count is 2, so the adapter gets items 0 and 1 of the five.
        holder.updateVisibleItems(card, card.cardCollapseConfig?.collapseCount ?: 0)
        assertEquals(card.items!!.take(2), adapter.items)

        // A count of 0 means no collapsing, so all five items are listed.
        holder.updateVisibleItems(card, 0)
        assertEquals(5, adapter.items.size)
    }
}
