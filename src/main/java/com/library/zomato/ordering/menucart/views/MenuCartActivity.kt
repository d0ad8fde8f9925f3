package com.library.zomato.ordering.menucart.views

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.MenuCombosData
import com.library.zomato.ordering.data.MenuStoriesData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.library.zomato.ordering.menucart.repo.CartMode

/**
 * Base of the restaurant's menu and cart pages. Work that needs the page on screen is queued
 * ([runWhenReady], [enqueueAction]) and run in order once the page is resumed
 * ([checkPendingActions]).
 */
abstract class MenuCartActivity : BaseAppCompactActivity() {

    /** Set when the cart is to open once the page can show it. */
    var shouldOpenCart: Boolean = false

    private val pendingActions = ArrayDeque<Runnable>()

    /** Hooks the page's views to its view models; pages extend it. */
    open fun setViewModelObservers() {}

    /** Shows or hides the page's loading overlay. */
    open fun setLoadingOverlay(isLoading: Boolean) {}

    /** The page's layout, list and menu. */
    abstract fun setupLayout()
    abstract fun getRecyclerView(): RecyclerView?
    abstract fun getStickyHeaderView(): View?
    abstract fun getCartHeaderView(): View?
    abstract val subcategoryRailView: View?
    abstract fun getFragmentForPosition(position: Int): Fragment
    abstract fun addMenuFragment()
    abstract fun getCurrentMenuFragment(): MenuFragment
    abstract fun getMenuFragmentInstance(): MenuFragment?
    abstract fun refreshMenuFragment()
    abstract fun showMenuCombos(combosData: MenuCombosData?)
    abstract fun openStories(data: MenuStoriesData?)
    abstract fun onPageReady()

    /** Search, sheets, overlays and the AR view over the menu. */
    abstract fun isSearchActive(): Boolean
    abstract fun closeSearch()
    abstract fun isArFragmentShown(): Boolean
    abstract fun onSheetClosed()
    abstract fun setSnackbarOverlay(showSnackbarOverlay: Boolean)
    abstract fun showFabShadow()
    abstract fun setRecommendationsVisible(visible: Boolean)
    abstract fun setFooterVisible(visible: Boolean)
    abstract fun showTooltipPopup(view: View?, tooltipData: ZTooltipDataContainer?)
    abstract fun onCustomisationHeaderClicked(data: MenuCustomisationHeaderData?)

    /** The cart under the menu. */
    abstract fun refreshCartUi()
    abstract fun clearCartItems()
    abstract fun getShowCheckoutFlag(): Boolean?
    abstract fun setCheckoutButtonData(data: ButtonData?)
    abstract fun createStickyCartLocation(bottomStickySnippetData: BottomStickySnippetData): CartLocationData?

    fun onHeaderBackClicked() {
        @Suppress("DEPRECATION")
        onBackPressed()
    }

    /** Runs [action] now when the page is resumed, otherwise once it is. */
    fun runWhenReady(action: Runnable) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) action.run() else pendingActions.addLast(action)
    }

    /** Queues [action] behind the actions already waiting. */
    fun enqueueAction(action: Runnable) {
        pendingActions.addLast(action)
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) checkPendingActions()
    }

    fun checkPendingActions() {
        while (pendingActions.isNotEmpty()) pendingActions.removeFirst().run()
    }

    /** Shows or hides the loading overlay as a queued action ([show] null hides it). */
    class ShowLoaderTask(private val activity: MenuCartActivity, private val show: Boolean?) : Runnable {
        override fun run() {
            activity.setLoadingOverlay(show == true)
        }
    }

    /** Opens the cart in [cartMode] (BACKGROUND loads it behind the menu); pages that show a cart override it. */
    open fun openCart(cartMode: CartMode, animate: Boolean) {}
}
