/*
 * Supplies one DineTableReviewTabFragment for each entry of tabDataList, with that entry's items
 * and title. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed.
 * instantiateItem and destroyItem keep fragments in step with the pages the pager holds.
 * getItemPosition returns POSITION_NONE, so each notifyDataSetChanged rebuilds every page.
 */
package com.library.zomato.ordering.dine.tableReview.view

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.library.zomato.ordering.dine.tableReview.data.DineTableReviewTabData

/** The tabs of the table review page; [fragments] holds the tab pages created so far, by position. */
class DineTableReviewPagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Setting this does not refresh the pager by itself; notifyDataSetChanged must follow.
     */
    var tabDataList: List<DineTableReviewTabData> = emptyList()
    val fragments = SparseArray<DineTableReviewTabFragment>()

    override fun getCount(): Int = tabDataList.size

    /**
     * Null items become an empty list.
     */
    override fun getItem(position: Int): Fragment =
        DineTableReviewTabFragment().apply { items = tabDataList[position].items ?: emptyList() }

    override fun getPageTitle(position: Int): CharSequence? = tabDataList[position].title

    /**
     * super returns the fragment already held for the position, or makes one through getItem;
     * either way it is recorded under that position.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        super.instantiateItem(container, position).also { fragments.put(position, it as DineTableReviewTabFragment) }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        // Removed before super runs, so fragments never keeps a page the pager has dropped.
        fragments.remove(position)
        super.destroyItem(container, position, item)
    }

    override fun getItemPosition(item: Any): Int = POSITION_NONE
}
