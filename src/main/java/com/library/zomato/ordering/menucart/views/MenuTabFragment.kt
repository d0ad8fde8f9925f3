package com.library.zomato.ordering.menucart.views

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.rv.data.MenuItemHideSeparatorPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.menucart.viewmodels.MenuTabFragmentViewModelImpl
import com.library.zomato.ordering.menucart.viewmodels.MenuViewModel
import com.zomato.ui.atomiclib.utils.StepperPayload
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5

/**
 * One tab of a restaurant's menu: its dish list ([recyclerView]) under a sticky header
 * ([stickyHeaderContainer]); a dish scrolled to stops [headerOffsetRatio] header heights below the top.
 */
class MenuTabFragment : Fragment() {

    /** The screen hosting the menu's tabs. */
    interface MenuTabFragmentListener {
        fun dismissCustomization()
    }

    /** Told when the search/filter row over the list changes. */
    interface MenuListener {
        fun onFilterViewUpdated()
    }

    var menuListener: MenuListener? = null
    var horizontalPillView: com.zomato.android.zcommons.filters.pills.view.HorizontalPillView? = null
    var stickyHeaderController: com.zomato.android.zcommons.sticky.StickyHeaderController? = null
    var defaultBgColor: Int? = null

    lateinit var recyclerView: RecyclerView
    lateinit var stickyHeaderContainer: View

    /** The sticky tab row over the list, and its measured height once known. */
    lateinit var stickyTabSnippetType5: ZTabSnippetType5
    var stickyTabHeight: Int? = null

    /** Expands and collapses the sticky tab row. */
    var expandCollapseViewUtil: ExpandCollapseViewUtil? = null

    /** The sort/filter row and the search row under the sticky tabs; [searchFilterTopPadding] is the search row's top padding. */
    var sortFilterContainer: View? = null
    lateinit var searchFilterView: View
    var searchFilterTopPadding: Int? = null
    var headerOffsetRatio = 1f
    var adapter: UniversalAdapter? = null
    var coreFeaturesListener: MenuTabFragmentListener? = null
    var viewModelImpl: MenuTabFragmentViewModelImpl? = null
    var isTwoColumn = false

    /** The first dish row of the list (-1 when it has none). */
    var scrollTargetIndex = -1

    /** The first row that starts the menu's items: a top rail/card or a dish. */
    var firstItemIndex: Int? = null

    /** Same as [adapter]. */
    val menuAdapter: UniversalAdapter?
        get() = adapter

    /** Redraws the rows of [payload]'s dish with its new quantity limit. */
    fun onMaxQuantityReached(payload: MenuItemMaxQuantityAllowedPayload) {
        adapter?.items?.forEachIndexed { index, item ->
            if (MenuCartHelper.getMenuItemData(item)?.id == payload.id) adapter?.notifyItemChanged(index, payload)
        }
    }

    /** Scrolls the list to a dish, which stops [headerOffsetRatio] sticky header heights below the top. */
    val smoothScroller: LinearSmoothScroller by lazy {
        object : LinearSmoothScroller(requireContext()) {
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START

            override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
                super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference) +
                    (stickyHeaderContainer.height * headerOffsetRatio).toInt()
        }
    }

    /** Added to the list for one scroll to a dish; it takes itself off once the list comes to rest. */
    val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) recyclerView.removeOnScrollListener(this)
        }
    }

    /** The handler of the fragment's view; null while it has no view. */
    val handler: android.os.Handler?
        get() = view?.handler

    /** Redraws the list's rows with [payload], on which the dish rows with a stepper show its new count. */
    fun handleStepperPayload(payload: StepperPayload) {
        adapter?.let { it.notifyItemRangeChanged(0, it.itemCount, payload) }
    }

    /** Redraws the list's rows with [payload], on which the dish rows hide their separator. */
    fun hideItemSeparator(payload: MenuItemHideSeparatorPayload) {
        adapter?.let { it.notifyItemRangeChanged(0, it.itemCount, payload) }
    }

    /** The menu's view model, which the tab's rows come from; null until the menu hands it over. */
    var viewModel: MenuViewModel? = null

    /** What the tab was opened with. */
    var data: MenuTabFragmentData? = null

    /** The sticky header of this tab's list. */
    var headerDecoration: MenuTabStickyHeaderHelper? = null

    /** The sticky header shared by the menu's tabs, on the list of the selected one. */
    var mCommonRVObject: MenuTabStickyHeaderHelper? = null

    /** The tab's root view. */
    val root: View
        get() = requireView()

    companion object {
        /** While true, the tab's list keeps its bottom padding for the floating button. */
        @JvmStatic
        var forceBlockBottomPadding = false

        /** The menu's event for the tab: the screen hosting it closes the open customisation. */
        @JvmStatic
        fun onEventReceived(fragment: MenuTabFragment) {
            fragment.coreFeaturesListener?.dismissCustomization()
        }

        /** A menu event for the tab: the same as [onEventReceived]. */
        @JvmStatic
        fun handleMenuEvent(fragment: MenuTabFragment) = onEventReceived(fragment)
    }
}

/** The loaded menu's linked dishes and curator model ([MenuViewModel.getMenuData]), as a tab reads them. */
val MenuViewModel.menuRepository: com.library.zomato.ordering.menucart.models.MenuData
    get() = getMenuData()
