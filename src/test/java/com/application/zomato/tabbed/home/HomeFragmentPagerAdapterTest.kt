/*
 * Checks that the home pager adapter builds one page per entry in its tabs list. It also checks
 * that the requested sub-tab track id reaches only the page whose tab matches initialTabId, and
 * only on the first build of that page. The adapter is fully configured before any getItem call,
 * and the test then reads each page's tabId and arguments.
 */
package com.application.zomato.tabbed.home

import androidx.fragment.app.FragmentActivity
import com.application.zomato.tabbed.fragment.TabsFragment
import com.zomato.android.zcommons.tabbed.data.Tab
import com.zomato.android.zcommons.tabbed.data.TabEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeFragmentPagerAdapterTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun aRequestedSubTabGoesOnlyToThePageOfItsTabAndOnce() {
        val adapter = HomeFragmentPagerAdapter(activity.supportFragmentManager).apply {
            // Both tabs share the same one-sub-tab list, so the pages differ only by tab id and by
            // the sub-tab argument.
            val pages = listOf(Tab.SubTab())
            tabs = listOf(Tab(id = "home", trackId = "delivery", subtabs = pages), Tab(id = "dineout", trackId = "dining", subtabs = pages))
            initialTabId = TabEnum.from("dineout")
            subTabTrackId = "nightlife"
        }

        val home = adapter.getItem(0) as TabsFragment
        val dining = adapter.getItem(1) as TabsFragment
        // A second getItem(1) must not carry the sub-tab again, because the first build of that
        // page uses up the request.
        val diningAgain = adapter.getItem(1) as TabsFragment

        assertEquals("home", home.tabId)
        // The !! asserts that a bundle is set even when no sub-tab is requested for the page.
        assertNull(home.arguments!!.getString(TabsFragment.ARG_SUB_TAB_TRACK_ID))
        assertEquals("dineout", dining.tabId)
        assertEquals("nightlife", dining.arguments!!.getString(TabsFragment.ARG_SUB_TAB_TRACK_ID))
        assertNull(diningAgain.arguments!!.getString(TabsFragment.ARG_SUB_TAB_TRACK_ID))
    }
}
