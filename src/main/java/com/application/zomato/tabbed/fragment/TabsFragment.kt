package com.application.zomato.tabbed.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.AppBarLayout
import com.zomato.ui.android.utils.StatusBarHelper
import com.application.zomato.R
import com.application.zomato.tabbed.home.HomeTabsCommunicator
import com.application.zomato.tabbed.home.SubTabSelector
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieTask
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.searchv14.SearchV14Activity
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.zcommons.baseClasses.TabFragment
import com.zomato.android.zcommons.tabbed.data.SearchSnippetHeaderData
import com.zomato.android.zcommons.tabbed.data.Tab
import com.zomato.android.zcommons.tabbed.location.LocationSnippet
import com.zomato.library.locations.fragment.ConsumerLocationFragment
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import android.widget.TextView
import com.zomato.ui.atomiclib.data.SearchBarData

/**
 * The page of a bottom tab of the home screen: the row of its sub tabs (their titles) above the
 * frame that shows the selected sub tab's page. The tab comes from the home screen by [tabId]; the sub
 * tab selected first is the one whose track id the screen asked for, else the first. Above the sub
 * tabs stands the header of the home data ([containerLayout], with the banner's animation
 * container), which its curtain hides; header and sub tabs sit in an app bar whose offset
 * [AppBarOffsetListener] follows as the header scrolls away.
 */
open class TabsFragment : ConsumerLocationFragment(), TabFragment, SubTabSelector {

    val tabId: String?
        get() = arguments?.getString(ARG_TAB_ID)

    /** Index of the sub tab shown. */
    var selectedSubTabIndex: Int = 0
        private set

    private var subTabRow: LinearLayout? = null

    private var subTabScroll: HorizontalScrollView? = null

    /** The header above the sub tabs. */
    var containerLayout: FrameLayout? = null
        private set

    /** The container of the header banner's animation, which grows with the banner. */
    var bannerLottieContainer: FrameLayout? = null
        private set

    /** The header data of the home screen shown by the tab. */
    var searchHeaderData: SearchSnippetHeaderData? = null

    /** The sub tabs' top margin below the header at rest; the app bar's offset moves them within it. */
    var defaultTopMargin: Int = 0

    /** The load of the header banner's animation while it runs. */
    var lottieCompositionTask: LottieTask<LottieComposition>? = null

    /** The adapter of the tab's snippets, once the tab shows a list. */
    var adapter2: UniversalAdapter? = null

    private val tab: Tab?
        get() = tabId?.let { (activity as? HomeTabsCommunicator)?.getTabById(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val row = LinearLayout(context).apply {
            id = R.id.tabs_fragment_sub_tabs
            orientation = LinearLayout.HORIZONTAL
        }
        subTabRow = row
        val banner = FrameLayout(context)
        bannerLottieContainer = banner
        containerLayout = FrameLayout(context).apply {
            visibility = View.GONE
            addView(banner, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0))
        }
        subTabScroll = HorizontalScrollView(context).apply { addView(row) }
        val appBar = AppBarLayout(context).apply {
            id = R.id.tabs_fragment_app_bar
            addView(containerLayout, AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, AppBarLayout.LayoutParams.WRAP_CONTENT).apply {
                scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
            })
            addView(subTabScroll, AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, AppBarLayout.LayoutParams.WRAP_CONTENT))
            addOnOffsetChangedListener(AppBarOffsetListener(this@TabsFragment))
        }
        return CoordinatorLayout(context).apply {
            addView(appBar, CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.WRAP_CONTENT))
            addView(
                FrameLayout(context).apply { id = R.id.tabs_fragment_sub_tab_frame },
                CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT).apply {
                    behavior = AppBarLayout.ScrollingViewBehavior()
                },
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val subTabs = tab?.subtabs.orEmpty()
        val requested = arguments?.getString(ARG_SUB_TAB_TRACK_ID)
        val shownIndex = childFragmentManager.findFragmentById(R.id.tabs_fragment_sub_tab_frame)?.tag
            ?.takeIf { it.startsWith(SUB_TAB_PAGE_TAG) }?.removePrefix(SUB_TAB_PAGE_TAG)?.toIntOrNull()
        selectedSubTabIndex = shownIndex ?: subTabs.indexOfFirst { it.extraData?.trackId == requested }.coerceAtLeast(0)
        subTabs.forEachIndexed { index, subTab ->
            val title = ZTextView(requireContext()).apply {
                gravity = Gravity.CENTER
                val padding = resources.getDimensionPixelSize(R.dimen.size_12)
                setPadding(padding, padding, padding, padding)
                setOnClickListener { selectSubTabAt(index) }
            }
            AtomicViewUtils.setTextData(title, ZTextData.create(13, subTab.title))
            title.setTextColor(resources.getColorStateList(R.color.home_sub_tab_title, requireContext().theme))
            subTabRow?.addView(title)
        }
        selectSubTabAt(selectedSubTabIndex)
        (activity as? HomeTabsCommunicator)?.getHeaderData()?.observe(viewLifecycleOwner) {
            searchHeaderData = it
            containerLayout?.isVisible = it != null
        }
    }

    /** Hides the header (its curtain has closed over it). */
    fun hideSearchHeader() {
        containerLayout?.visibility = View.GONE
    }

    /** Unchanged margins are left alone: a new margin asks for a layout, which reports the app bar's offset again. */
    fun setHeaderTopMargin(margin: Int) {
        if ((subTabScroll?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin == margin) return
        AtomicViewUtils.updateMargins(subTabScroll, top = margin)
    }

    /** Drops the header banner's animation whose load failed: its container is hidden. */
    fun resetTabsState() {
        lottieCompositionTask = null
        bannerLottieContainer?.visibility = View.GONE
    }

    private fun selectSubTabAt(index: Int) {
        selectedSubTabIndex = index
        val row = subTabRow ?: return
        for (i in 0 until row.childCount) row.getChildAt(i).isSelected = i == index
        showSubTabPage(index)
    }

    /** Shows in the sub tab frame the page [TabFragmentFactory] builds for the sub tab at [index], unless it shows already. */
    private fun showSubTabPage(index: Int) {
        val subTab = tab?.subtabs?.getOrNull(index) ?: return
        val tag = SUB_TAB_PAGE_TAG + index
        if (childFragmentManager.findFragmentByTag(tag) != null) return
        val page = TabFragmentFactory.getSubTabFragment(subTab, subTab.extraData?.trackId.orEmpty(), index) ?: return
        childFragmentManager.beginTransaction().replace(R.id.tabs_fragment_sub_tab_frame, page, tag).commit()
    }

    /** Carries out a click action of the page (a banner's, a header's...) with the app's click-action helper. */
    fun handleClickAction(clickAction: ActionItemData) {
        ActionClickHelper.handleActionItem(clickAction, activity, this)
    }

    override fun selectSubTab(subTabTrackId: String) {
        val index = tab?.subtabs?.indexOfFirst { it.extraData?.trackId == subTabTrackId } ?: -1
        if (index >= 0) selectSubTabAt(index)
    }

    override fun onDestroyView() {
        subTabRow = null
        subTabScroll = null
        containerLayout = null
        bannerLottieContainer = null
        super.onDestroyView()
    }

    companion object {
        const val ARG_TAB_ID = "tab_id"
        const val ARG_TAB_TRACK_ID = "tab_track_id"
        const val ARG_SUB_TAB_TRACK_ID = "initial_sub_tab_track_id"
        const val ARG_QUERY_PARAMS = "query_params"
        private const val SUB_TAB_PAGE_TAG = "sub_tab_page_"

        @JvmStatic
        @JvmOverloads
        fun newInstance(
            tabId: String?,
            tabTrackId: String?,
            subTabTrackId: String?,
            queryParams: HashMap<String, String>? = null,
        ): TabsFragment = TabsFragment().apply { arguments = args(tabId, tabTrackId, subTabTrackId, queryParams) }

        /** The arguments a tab container is created with (the live tab's container takes the same). */
        @JvmStatic
        fun args(tabId: String?, tabTrackId: String?, subTabTrackId: String?, queryParams: HashMap<String, String>?): Bundle =
            Bundle().apply {
                putString(ARG_TAB_ID, tabId)
                putString(ARG_TAB_TRACK_ID, tabTrackId)
                putString(ARG_SUB_TAB_TRACK_ID, subTabTrackId)
                putSerializable(ARG_QUERY_PARAMS, queryParams)
            }

        /** Adds [view] to [fragment]'s sub tab frame, if its view is up. */
        @JvmStatic
        fun addViewInSubtabFrame(view: View, fragment: TabsFragment) {
            fragment.view?.findViewById<ViewGroup>(R.id.tabs_fragment_sub_tab_frame)?.addView(view)
        }

        /** Marks that [fragment]'s view has been inflated. */
        @JvmStatic
        fun notifyViewInflated(fragment: TabsFragment) {
            fragment.isViewInflated = true
        }

        /** Plays or pauses the video in [container] (a VideoView or a layout holding one). */
        @JvmStatic
        fun setMediaPlayback(container: View?, play: Boolean) {
            val video = container as? android.widget.VideoView
                ?: (container as? ViewGroup)?.let { group -> (0 until group.childCount).map(group::getChildAt).filterIsInstance<android.widget.VideoView>().firstOrNull() }
                ?: return
            if (play) video.start() else video.pause()
        }
    }

    /** Opens the search of the tab: [actionItemData], else the action of the header's search bar. */
    fun launchSearch(actionItemData: ActionItemData?) {
        (actionItemData ?: searchHeaderData?.searchBarData?.actionItemData)?.let { handleClickAction(it) }
    }

    /** Keeps the home screen's header [data] as the tab's header and hands it on unchanged. */
    fun mapSearchHeaderData(data: SearchSnippetHeaderData): SearchSnippetHeaderData {
        searchHeaderData = data
        return data
    }

    /** A tap on the tab's header opens its search ([actionItemData], else the search bar's action). */
    fun handleHeaderClick(actionItemData: ActionItemData?) = launchSearch(actionItemData)

    /** Before the tabs load again: the header hidden by a failed load shows again when the home screen has header data. */
    fun revertTabStyleIfFailed() {
        containerLayout?.isVisible = searchHeaderData != null
    }

    /** The listing of the sub tab shown stops its refresh progress. */
    fun hideListingProgress() {
        (childFragmentManager.findFragmentById(R.id.tabs_fragment_sub_tab_frame) as? HomeListFragment)?.onLoadingFinished()
    }

    /** The pages of the sub tabs, while the tab has its view. */
    val pagerAdapter: SubTabPages?
        get() = if (view != null) SubTabPages() else null

    inner class SubTabPages {
        /** The page in the sub tab frame when [position] is the sub tab shown; null for any other position. */
        fun getFragmentAt(position: Int): Fragment? =
            if (position == selectedSubTabIndex) childFragmentManager.findFragmentById(R.id.tabs_fragment_sub_tab_frame) else null
    }


    /** The location row of the tab's header, styled from the header's location data. */
    var locationSnippet: LocationSnippet? = null

    /** Without location data the location row goes back to its own colours and shows no left image. */
    fun resetLocationSnippet() {
        locationSnippet?.let {
            it.titleColor = null
            it.subtitleColor = null
            it.leftImage = null
        }
    }

    /** Whether the tab's view has been inflated. */
    var isViewInflated: Boolean = false

    /** Set while an update of the tab is waiting; the video container's fade waits for it. */
    var hasPendingUpdate: Boolean = false

    /** The container of the tab's background video. */
    var videoContainer: View? = null

    var fadeAnimator: android.animation.ValueAnimator? = null

    /** Clears [fadeAnimator] once its fade has ended. */
    class FadeAnimatorListener(private val fragment: TabsFragment) : android.animation.AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: android.animation.Animator) {
            fragment.fadeAnimator = null
        }
    }

    /** The search bar of the tab's header data, whose placeholder is the bar's hint. */
    val searchBarData: SearchBarData?
        get() = searchHeaderData?.searchBarData

    /** The header's search bar, once the header shows one. */
    var searchBar: com.zomato.ui.atomiclib.molecules.VSearchBar? = null

    /** Posts the search bar's placeholder auto scroll every [autoScrollInterval] ms. */
    val delayHandler = android.os.Handler(android.os.Looper.getMainLooper())
    val autoScrollInterval = 3000L

    /**
     * The listener of the tooltip shown on the location header's pill: the tooltip's action is handled
     * as the tab's own click action; showing and closing need nothing more of the tab.
     */
    class TooltipClickListener(private val fragment: TabsFragment) :
        com.zomato.ui.lib.utils.TooltipPopupHelper.PopupActionListener {
        override fun onTooltipCreated(h: com.zomato.ui.lib.utils.ViewTrackerHolder?) = Unit

        override fun onTooltipShown() = Unit

        override fun onActionClicked(
            actionItemData: ActionItemData?,
            trackingData: com.zomato.ui.atomiclib.uitracking.BaseTrackingData?
        ) {
            actionItemData?.let { fragment.handleClickAction(it) }
        }

        override fun onTooltipDismissed() = Unit
    }

    /** The header's views that [AppBarOffsetListener] moves, fades and colours; null while the header has none. */
    var swipeRefreshLayout: com.zomato.ui.lib.utils.SwipeRefreshLayout? = null
    var backgroundLayout: View? = null
    var searchHeaderLayout: View? = null
    var frameLayout: View? = null
    var headerBackgroundView: View? = null
    var searchBarTopView: View? = null
    var subTabV2Layout: View? = null
    var loadingAnimation: LottieAnimationView? = null

    /** The row of sub tabs and the tab shown, under the names the offset listener reads. */
    val subTabLayout: View?
        get() = subTabScroll
    val selectedTab: Tab?
        get() = tab
    val searchBarTopData: SearchSnippetHeaderData?
        get() = searchHeaderData

    /** The app bar's last offset and scroll range. */
    var curtainOffset: Int = 0
    var lastOffset: Int = 0

    /** True while the header is scrolled fully away. */
    var isInitialized: Boolean = false
    var isCollapsed: Boolean = false
    var isHeaderPinned: Boolean = false
    var imageHeight: Int = 0
    var headerHeight2: Int = 0

    /** The header's colour once scrolled (its alpha follows the offset) and the background's colour at rest. */
    var layoutFlags: Int = Color.WHITE
    var unsetHeight: Int = Color.TRANSPARENT

    /** The header is scrolled away: its video pauses. */
    fun onTabResumed() = setMediaPlayback(videoContainer, false)

    /** The header shows again: the status bar takes dark icons over it. */
    fun setupStatusBar() = StatusBarHelper.setLightStatusBar(activity)

    fun playLottieAnimations() {
        loadingAnimation?.playAnimation()
    }
}
