/*
 * Binds two tab items to a ZTabSnippetType6, with the first one selected, and taps the second tab
 * twice. The listener must hear the old tab being unselected and then the click on the new tab
 * with its index, once each, and the selection flags on the item data must move to the new tab.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type6

import android.app.Activity
import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZTabSnippetType6Test {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun tappingATabMovesTheSelectionAndTellsTheScreenOnce() {
        val events = mutableListOf<String>()
        // Only "a" starts selected, and the same data objects are checked afterwards.
        val items = listOf(
            TabSnippetItemData(id = "a", titleData = TextData("All"), isSelected = true),
            TabSnippetItemData(id = "b", titleData = TextData("Veg"))
        )
        val view = ZTabSnippetType6(activity)
        view.setInteraction(object : TabSnippetListener {
            override fun onTabSnippetItemClicked(baseTabSnippetData: BaseTabSnippet, baseTabSnippetItem: BaseTabSnippetItem?, int: Int?) {
                events += "clicked ${baseTabSnippetItem?.id} at $int"
            }
            override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet, baseTabSnippetItem: BaseTabSnippetItem?) {
                events += "unselected ${baseTabSnippetItem?.id}"
            }
            override fun onTabLayoutScrolled(tabPosition: Int) {}
        })
        view.setData(TabSnippetType6Data(items = items))

        // The tab row is the first child of the view's second child, and the row's child at index
        // 1 is the "Veg" tab.
        val row = ((view.getChildAt(1) as ViewGroup).getChildAt(0) as ViewGroup)
        row.getChildAt(1).performClick()
        // A second tap on the tab that is now selected must add no events.
        row.getChildAt(1).performClick()

        // The unselect notice for "a" comes before the click notice for "b" at index 1.
        assertEquals(listOf("unselected a", "clicked b at 1"), events)
        assertEquals(listOf(false, true), items.map { it.isSelected })
    }
}
