package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.Lifecycle
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity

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
}
