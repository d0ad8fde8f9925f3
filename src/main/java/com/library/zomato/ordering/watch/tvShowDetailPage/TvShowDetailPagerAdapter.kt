package com.library.zomato.ordering.watch.tvShowDetailPage

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The tabs of the show page's bottom sheet: one page of rows ([snippets]) per title in [tabs]; a tab's
 * cards tell the [viewModel] of their taps.
 */
class TvShowDetailPagerAdapter(
    private val tabs: List<String>,
    private val snippets: List<List<UniversalRvData?>>,
    private val viewModel: TvShowDetailPageViewModel?,
    fm: FragmentManager
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = tabs.size

    override fun getItem(position: Int): Fragment = TvShowDetailTabFragment()

    /** A tab the fragment manager brought back (the page turned) gets its rows and listener again, as a new one does. */
    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        (super.instantiateItem(container, position) as TvShowDetailTabFragment).apply {
            items = snippets.getOrNull(position) ?: emptyList()
            listener = viewModel as? TvShowDetailTabFragment.TvShowDetailTabListener
        }

    override fun getPageTitle(position: Int): CharSequence = tabs[position]
}
