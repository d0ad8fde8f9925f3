package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.library.zomato.ordering.menucart.viewmodels.EDVCustomisationViewModel
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout
import com.zomato.zdatakit.utils.Utils

/**
 * The page of a dish's extra value offer (EDV): one customisation page per tab of the "tabs"
 * argument (see [EDVCustomisationPagerAdapter]), sharing [EDVCustomisationViewModel] with its
 * pages. A progress view covers the pager until [EDVPageSelectRunnable] has moved it to the page in
 * view (the view model's selected index, so a recreated page comes back on the same tab).
 */
class EDVFragment : BaseEDVFragment() {

    companion object {
        const val ARG_TABS = "tabs"
    }

    /** The page's loading state: [rootView] covers the pager while it is shown. */
    class ProgressView(val rootView: View?)

    lateinit var viewPager: ViewPager
    lateinit var tabLayout: ZTabsLayout
    var progressView: ProgressView? = null
    val viewModel: EDVCustomisationViewModel? get() = ViewModelProvider(this)[EDVCustomisationViewModel::class.java]

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val customisationViewModel = ViewModelProvider(this)[EDVCustomisationViewModel::class.java]
        viewPager = view.findViewById(R.id.edv_view_pager)
        tabLayout = view.findViewById(R.id.edv_tab_layout)
        progressView = ProgressView(view.findViewById(R.id.edv_progress_container))

        val tabs = arguments?.getStringArrayList(ARG_TABS).orEmpty()
        viewPager.adapter = EDVCustomisationPagerAdapter(childFragmentManager, tabs.size)
        tabLayout.setupWithViewPager(viewPager)
        tabs.forEachIndexed { index, tab -> tabLayout.getTabAt(index)?.text = tab }
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                customisationViewModel.selectedIndex = position
            }
        })
        view.post(EDVPageSelectRunnable(this, customisationViewModel.selectedIndex))
    }

    /** Opens [link] in the app; nothing happens without a link or once detached. */
    fun openLink(link: String?) {
        val context = context ?: return
        if (link.isNullOrEmpty()) return
        Utils.handleDeeplink(context, link, null)
    }
}
