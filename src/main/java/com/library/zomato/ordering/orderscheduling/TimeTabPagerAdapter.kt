/*
 * Supplies one OrderSchedulingTabFragment per day tab to a ViewPager. Each page is built from that
 * tab's rows, the shared item config and the position callback. New pages come from getItem. Pages
 * that the fragment manager restores skip getItem, so instantiateItem passes the same data to them
 * again.
 */
package com.library.zomato.ordering.orderscheduling

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.library.zomato.ordering.orderscheduling.data.SchedulingItemConfig
import com.library.zomato.ordering.orderscheduling.data.SchedulingTimeTabData
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class TimeTabPagerAdapter(
    fragmentManager: FragmentManager,
    private val tabDataList: List<SchedulingTimeTabData>,
    private val itemConfig: SchedulingItemConfig?,
    private val onPositionChanged: (Int, Int) -> Unit
): FragmentStatePagerAdapter(fragmentManager, 1) { // 1: only the current fragment is resumed
    /**
     * There is one page per tab entry, so an empty tab list gives a pager with no pages.
     */
    override fun getCount(): Int = tabDataList.size

    override fun getItem(position: Int): Fragment {
        // A null tab or a null list becomes an empty list, so the page shows no rows instead of
        // failing.
        val tabData = ListUtils2.getElementSafely<SchedulingTimeTabData>(position, tabDataList)
        val list: List<UniversalRvData> = tabData?.list ?: arrayListOf()
        return OrderSchedulingTabFragment (list, onPositionChanged, itemConfig, position, position,)
    }

    /** A day page the fragment manager brought back (a turn, a process death) gets what getItem gives a new one. */
    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        (super.instantiateItem(container, position) as OrderSchedulingTabFragment).apply {
            handOn(ListUtils2.getElementSafely<SchedulingTimeTabData>(position, tabDataList)?.list ?: arrayListOf(), onPositionChanged, itemConfig, position)
        }
}
