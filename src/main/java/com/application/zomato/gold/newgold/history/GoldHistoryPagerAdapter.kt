/*
 * Builds one tab fragment per server tab, each made from the tab's id and titled by it; only the
 * visible fragment is resumed.
 */
package com.application.zomato.gold.newgold.history

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/** One [GoldHistoryFragment] per tab of the history page, titled as the tab. */
class GoldHistoryPagerAdapter(fragmentManager: FragmentManager, private val response: GenericTabsResponse) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Null tabs give zero pages.
     */
    override fun getCount(): Int = response.getTabs()?.size ?: 0

    /**
     * A null tab id reaches the fragment, which loads it as an empty id.
     */
    override fun getItem(position: Int): Fragment = GoldHistoryFragment.newInstance(response.getTabs()?.get(position)?.getId())

    override fun getPageTitle(position: Int): CharSequence? = response.getTabs()?.get(position)?.getTitle()
}
