/*
 * Wires the bottom bar to a pager holding three tabs. Tapping a tab must move the pager, expose
 * that tab's theme and report the selection to the listener as index and id. A tab-click listener
 * returning true takes the click, so the pager stays put and no selection is reported. The bar
 * reads its tabs and themes through the TabsAdapter interface that the pager's adapter implements.
 */
package com.zomato.android.zcommons.tabbed.bottomnavigationbar

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import com.zomato.android.zcommons.tabbed.data.Tab
import com.zomato.android.zcommons.tabbed.data.TabEnum
import com.zomato.android.zcommons.tabbed.widget.HomeViewPager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BottomNavigationBarTest {

    /**
     * Minimal pager adapter whose pages are empty views; getTabTheme prefixes the theme id so the
     * test can see which tab's theme the bar returned.
     */
    private class Adapter(override val tabs: List<Tab>) : PagerAdapter(), BottomNavigationBar.TabsAdapter {
        override fun getCount() = tabs.size
        override fun isViewFromObject(view: View, obj: Any) = view === obj
        override fun instantiateItem(container: ViewGroup, position: Int): Any = View(container.context).also { container.addView(it) }
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
        override fun getTabTheme(themeId: String): Any? = "theme-$themeId"
    }

    @Test
    fun aTappedTabShowsItsPageAndTellsTheModelUnlessTheClickListenerTakesIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val pager = HomeViewPager(activity).apply { id = View.generateViewId() }
        activity.setContentView(FrameLayout(activity).apply { addView(pager) })
        pager.adapter = Adapter(listOf(Tab("home", "h"), Tab("dineout", "d", themeId = "dark"), Tab("profile", "p")))
        val bar = BottomNavigationBar(activity)
        val selected = ArrayList<String>()
        bar.setOnTabSelectedListener(object : BottomNavigationBar.OnTabSelectedListener {
            override fun selectTab(index: Int, tabId: String) { selected.add("$index:$tabId") }
        })
        bar.setViewPager(pager)

        bar.getChildAt(1).performClick()
        assertEquals(1, pager.currentItem)
        assertEquals("theme-dark", bar.getCurrentTabTheme())

        bar.setOnTabClickListener(object : BottomNavigationBar.OnTabClickListener {
            // Returns true only for the profile tab, so only that tab's clicks are taken by this
            // listener.
            override fun onTabClicked(position: Int, tab: Tab) = tab.tabEnum == TabEnum.TAB_TYPE_PROFILE
        })
        bar.performClickOnTabWithId(TabEnum.TAB_TYPE_PROFILE)
        assertEquals(1, pager.currentItem)
        // Tab 0 is not current, so this click goes through: the pager moves and 0:home is
        // reported, while the profile click added nothing.
        bar.performClickOnTabIfUnselected(0)
        assertEquals(0, pager.currentItem)
        assertEquals(listOf("1:dineout", "0:home"), selected)
    }
}
