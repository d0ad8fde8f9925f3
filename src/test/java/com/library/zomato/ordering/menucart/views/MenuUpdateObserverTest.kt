package com.library.zomato.ordering.menucart.views

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.PreviousOrderRailRVData
import com.library.zomato.ordering.menucart.rv.data.itemscard.ItemsCardRVData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MenuUpdateObserverTest {

    private val testActivity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private var dismissed = 0

    private fun tab() = MenuTabFragment().apply {
        recyclerView = RecyclerView(testActivity).apply { layoutManager = LinearLayoutManager(testActivity) }
        adapter = UniversalAdapter(mutableListOf())
        coreFeaturesListener = object : MenuTabFragment.MenuTabFragmentListener {
            override fun dismissCustomization() { dismissed++ }
        }
    }

    @Test
    fun aLoadedMenuShinesItsFirstDishAndMarksWhereItsItemsStart() {
        val fragment = tab()
        val rail = PreviousOrderRailRVData()
        val first = MenuItemData(id = "d1")
        val second = MenuItemData(id = "d2")
        MenuUpdateObserver(fragment, 0).onChanged(arrayListOf<UniversalRvData>(UniversalAdapter.LoadMoreData(), rail, first, second))

        assertEquals(1, dismissed)
        assertEquals(4, fragment.adapter!!.itemCount)
        assertTrue(first.getToShowShimmer())
        assertFalse(second.getToShowShimmer())
        assertEquals(2, fragment.scrollTargetIndex)
        assertEquals(1, fragment.firstItemIndex)
    }

    @Test
    fun aMenuWithoutDishesHasNoScrollTarget() {
        val fragment = tab()
        MenuUpdateObserver(fragment, 0).onChanged(arrayListOf<UniversalRvData>(UniversalAdapter.LoadMoreData()))

        assertEquals(-1, fragment.scrollTargetIndex)
        assertEquals(-1, fragment.firstItemIndex)
    }

    @Test
    fun addedAndRemovedStatesFlipOnlyTheCardWithTheGivenId() {
        val fragment = tab()
        val other = ItemsCardRVData(id = "c1")
        val card = ItemsCardRVData(id = "c2")
        fragment.adapter!!.setData(listOf(other, card))
        val observer = MenuUpdateObserver(fragment, 1)

        observer.onChanged(Pair(2, "c2"))
        assertTrue(card.itemsAdded)
        assertFalse(other.itemsAdded)

        observer.onChanged(Pair(5, "c2"))
        assertTrue(card.itemsAdded)

        observer.onChanged(Pair(3, "c2"))
        assertFalse(card.itemsAdded)
    }
}
