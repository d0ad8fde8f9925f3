package com.application.zomato.tabbed.home

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.application.zomato.tabbed.data.TabTheme
import com.application.zomato.tabbed.fragment.TabFragmentFactory
import com.application.zomato.tabbed.fragment.TabsFragment
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBar
import com.zomato.android.zcommons.tabbed.data.Tab
import com.zomato.android.zcommons.tabbed.data.TabEnum
import com.zomato.ui.atomiclib.data.text.TextSizeData

/**
 * The pages of the home screen's pager: one page per bottom tab, built by [TabFragmentFactory] (an
 * empty page for a tab it builds none for). A sub tab requested
 * before its tab's page exists ([initialTabId], [subTabTrackId], [queryParams]) is handed to that
 * page when it is created. Each page is kept by its tab (its id), not by its position.
 */
@Suppress("DEPRECATION")
class HomeFragmentPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT),
    BottomNavigationBar.TabsAdapter {

    override var tabs: List<Tab>? = null

    /** The bottom bar's colour themes by id. */
    var tabThemes: Map<String, TabTheme> = emptyMap()

    var selectedFontSizeData: TextSizeData? = null
    var tabFontSizeData: TextSizeData? = null

    var subTabTrackId: String? = null
    var initialTabId: TabEnum? = null
    var queryParams: HashMap<String, String>? = null

    private val fragments = HashMap<Long, Fragment>()

    override fun getCount(): Int = tabs?.size ?: 0

    fun getTab(position: Int): Tab? = tabs?.getOrNull(position)

    override fun getTabTheme(themeId: String): TabTheme? = tabThemes[themeId]

    /** The page at [position] once the pager has created it, else null. */
    fun getFragment(position: Int): Fragment? = fragments[getItemId(position)]

    override fun getItemId(position: Int): Long = getTab(position)?.id?.hashCode()?.toLong() ?: position.toLong()

    override fun getItem(position: Int): Fragment {
        val tab = tabs!![position]
        val pendingSubTab = subTabTrackId?.takeIf { initialTabId != null && initialTabId == tab.tabEnum }
        if (pendingSubTab != null) {
            subTabTrackId = null
            initialTabId = null
        }
        val page = TabFragmentFactory.getTabFragment(tab, pendingSubTab) ?: return Fragment()
        queryParams?.takeIf { pendingSubTab != null }?.let { page.arguments?.putSerializable(TabsFragment.ARG_QUERY_PARAMS, it) }
        return page
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        fragments[getItemId(position)] = fragment
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        fragments.values.remove(`object`)
        super.destroyItem(container, position, `object`)
    }

    /**
     * When the tab list changes, a tab's page moves to the tab's new index and a gone tab's page
     * leaves the pager, so a page never shows another tab.
     */
    override fun getItemPosition(`object`: Any): Int {
        val tabId = (`object` as? TabsFragment)?.tabId
        val index = tabs?.indexOfFirst { it.id == tabId } ?: -1
        return if (index >= 0) index else POSITION_NONE
    }

    /** Same as [getFragment]. */
    fun getItemAt(position: Int): Fragment? = getFragment(position)
}
