/*
 * Drives two floating menu buttons in Robolectric, MenuFab and MenuFabV2. In each test a parent
 * FabListData with two children is set, the second child's row is clicked, and the test checks
 * that the menu closes and the listener received only that child's title. With MenuFab, the button
 * toggles a list of rows and changes a label's text. The test also checks that the button can
 * reopen the list after a pick. With MenuFabV2, the menu is opened through its holder and its
 * overlay is checked.
 */
package com.library.zomato.ordering.fab

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.application.zomato.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MenuFabTest {

    @Test
    fun theButtonOpensTheSectionsAndPickingOneClosesThemAndReportsIt() {
        val fab = MenuFab(RuntimeEnvironment.getApplication())
        val picked = mutableListOf<String?>()
        fab.menuClickListener = object : MenuFab.MenuClickListener {
            override fun onMenuClicked(data: MenuFab.FabListData?) {
                picked.add(data?.title)
            }
        }
        // The children become list rows in order, so child index 1 is "Mains".
        fab.setData(MenuFab.FabListData("Menu", listOf(MenuFab.FabListData("Starters"), MenuFab.FabListData("Mains"))))
        val list = fab.findViewById<LinearLayout>(R.id.menu_fab_list)
        val label = fab.findViewById<TextView>(R.id.menu_fab_drawer_text)

        // Opening shows the list and sets the drawer label to "Close".
        fab.findViewById<View>(R.id.fabButton).performClick()
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals("Close", label.text.toString())
        // It keeps the button's inset from the screen's side instead of touching it.
        assertTrue(label.paddingRight > 0)

        list.getChildAt(1).performClick()
        // Closing is not complete until delayed main-looper work runs. Advancing the clock one
        // second lets it finish before the GONE and empty-label checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, list.visibility)
        assertEquals("", label.text.toString())
        assertEquals(listOf("Mains"), picked)
        // A click after a pick opens the list again, which shows the closed state does not block
        // reopening.
        fab.findViewById<View>(R.id.fabButton).performClick()
        assertEquals(View.VISIBLE, list.visibility)
    }

    @Test
    fun aPickedSectionOfTheV2MenuClosesItAndIsReported() {
        val fab = MenuFabV2(RuntimeEnvironment.getApplication())
        val picked = mutableListOf<String?>()
        fab.itemClickListener = MenuFabV2.ItemClickListener { picked.add(it.title) }
        fab.setData(MenuFab.FabListData("Menu", listOf(MenuFab.FabListData("Starters"), MenuFab.FabListData("Mains"))))
        // The menu is opened through the holder, not through a click. No looper idling is needed
        // before the overlay reads GONE.
        fab.holder.open()

        fab.holder.menuContainer.getChildAt(1).performClick()
        assertEquals(View.GONE, fab.holder.overlayView.visibility)
        assertEquals(listOf("Mains"), picked)
    }
}
